/*
 * Binds audio file rows from ChildBean paths, showing the file name and on-disk size. The owner
 * controls the checkmark and divider through the public fields selectMode, allSelected and
 * selectedPosition.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.qshfc.zajyq.R;

import flc.ast.bean.ChildBean;
import flc.ast.databinding.ItemRvChildAudioStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class AudioChildAdapter extends BaseDBRVAdapter<ChildBean, ItemRvChildAudioStyleBinding> {

    public boolean selectMode;
    public boolean allSelected;
    public int selectedPosition;

    public AudioChildAdapter() {
        super(R.layout.item_rv_child_audio_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvChildAudioStyleBinding> holder, ChildBean item) {
        super.convert(holder, item);
        ItemRvChildAudioStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.tvName.setText(FileUtils.getFileName(item.getPath()));
        dataBinding.tvSize.setText(FileUtils.getSize(item.getPath()));
        // Only the row at selectedPosition hides its divider line.
        dataBinding.vLine.setVisibility(selectedPosition != holder.getAdapterPosition() ? View.VISIBLE : View.GONE);
        // Outside select mode the checkmark is hidden. Inside it, allSelected marks every row
        // whatever the item's own flag is.
        if (selectMode) {
            dataBinding.ivSel.setSelected(item.isSelected());
            dataBinding.ivSel.setVisibility(View.VISIBLE);
            if (allSelected) {
                dataBinding.ivSel.setSelected(true);
            }
        } else {
            dataBinding.ivSel.setVisibility(View.GONE);
        }
    }
}
