// Stand-in for the maker's picture-select library: the strip of ticked media; tapping one unticks it.
package com.stark.picselect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.qshfc.zajyq.R;
import com.stark.picselect.entity.SelectMediaEntity;

import java.util.List;

import listener.ItemClickListener;
import media.SelectMediaHolder;

public class PictureBottomPreviewItemAdapter extends RecyclerView.Adapter<PictureSelectItemAdapter.Holder> {

    public List<SelectMediaEntity> dataList;
    /** Told after an item was unticked. */
    public ItemClickListener<SelectMediaEntity> itemClickListener;
    private final Context mContext;

    public PictureBottomPreviewItemAdapter(Context context, List<SelectMediaEntity> dataList) {
        mContext = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public PictureSelectItemAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PictureSelectItemAdapter.Holder holder = new PictureSelectItemAdapter.Holder(
                LayoutInflater.from(mContext).inflate(R.layout.ps_item_media, parent, false));
        holder.itemView.getLayoutParams().width = holder.itemView.getLayoutParams().height = SizeUtils.dp2px(64);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PictureSelectItemAdapter.Holder holder, int position) {
        SelectMediaEntity entity = dataList.get(position);
        holder.bind(entity);
        holder.itemView.setOnClickListener(v -> {
            SelectMediaHolder.toggle(entity);
            if (itemClickListener != null) itemClickListener.onItemClick(position, entity);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
