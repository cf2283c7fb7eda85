package flc.ast.adapter;

import android.text.format.Formatter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qshfc.zajyq.R;

import stark.common.basic.media.bean.AudioBean;

/**
 * Audio files to pick for sending: name, size and a tick that shows whether the row is selected.
 */
public class AudioAdapter extends BaseQuickAdapter<AudioBean, BaseViewHolder> {

    public AudioAdapter() {
        super(R.layout.tr_item_audio);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AudioBean item) {
        holder.setText(R.id.tvName, item.getName());
        // Sizes are formatted in the device's locale and units, so 1536 bytes shows as about "1.5
        // kB".
        holder.setText(R.id.tvSize, Formatter.formatFileSize(getContext(), item.getSize()));
        // The tick reads the item's flag only at bind time. A row must be rebound after its
        // selection changes.
        holder.getView(R.id.ivSel).setSelected(item.isSelected());
    }
}
