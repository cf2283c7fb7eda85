/*
 * Shared row binding for the image and video items of a record: convert sets the thumbnail through
 * the subclass's showThumb, and it shows the tick only in select mode.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qshfc.zajyq.R;

import flc.ast.bean.ChildBean;

/**
 * The images or videos of a record: a thumbnail each and, in select mode, its tick mark.
 */
public abstract class MediaChildAdapter extends BaseQuickAdapter<ChildBean, BaseViewHolder> {

    /**
     * Read only in convert, so a change shows only on rows bound after it.
     */
    public boolean selectMode;
    public boolean allSelected;

    public MediaChildAdapter() {
        super(R.layout.item_rec_media);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChildBean item) {
        showThumb(holder.getView(R.id.ivRecThumb), item.getPath());
        holder.setGone(R.id.ivRecSel, !selectMode);
        // While allSelected is true, every tick shows as selected, whatever each item's own flag
        // says.
        holder.getView(R.id.ivRecSel).setSelected(item.isSelected() || allSelected);
    }

    protected abstract void showThumb(ImageView view, String path);
}
