/*
 * Tab labels of the record screen, with the tab at selectedPosition drawn in its selected state.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qshfc.zajyq.R;

/**
 * The record tabs (send, receive); the tab at selectedPosition shows as selected.
 */
public class TabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * An index into the tab list; because only convert reads it, rows show a change only after
     * they are rebound.
     */
    public int selectedPosition;

    public TabAdapter() {
        super(R.layout.item_rec_tab);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tvRecTab, item);
        holder.getView(R.id.tvRecTab).setSelected(holder.getAdapterPosition() == selectedPosition);
    }
}
