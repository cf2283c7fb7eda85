// Stand-in for the maker's picture-select library: the grid of media, each with its tick mark.
package com.stark.picselect.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qshfc.zajyq.R;
import com.stark.picselect.entity.SelectMediaEntity;

import java.util.List;

import listener.ItemClickListener;
import media.SelectMediaHolder;

public class PictureSelectItemAdapter extends RecyclerView.Adapter<PictureSelectItemAdapter.Holder> {

    /** Told after a tick mark is tapped. */
    public View.OnClickListener clickListener;
    /** Told when an item itself is tapped. */
    public ItemClickListener<SelectMediaEntity> itemClickListener;
    private final Context mContext;
    private final List<SelectMediaEntity> mDataList;

    public PictureSelectItemAdapter(Context context, List<SelectMediaEntity> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.ps_item_media, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SelectMediaEntity entity = mDataList.get(position);
        holder.bind(entity);
        holder.ivTick.setOnClickListener(v -> {
            SelectMediaHolder.toggle(entity);
            if (clickListener != null) clickListener.onClick(v);
        });
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemClick(mDataList.indexOf(entity), entity);
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvName;
        final ImageView ivTick;

        Holder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivPsImage);
            tvName = itemView.findViewById(R.id.tvPsName);
            ivTick = itemView.findViewById(R.id.ivPsTick);
        }

        /** Images show themselves; videos show their name. */
        void bind(SelectMediaEntity entity) {
            boolean image = entity.getType() == SelectMediaEntity.MediaType.IMAGE;
            ivImage.setImageURI(image ? Uri.parse(entity.getUri()) : null);
            tvName.setText(image ? "" : entity.getMediaName());
            ivTick.setImageResource(SelectMediaHolder.selectedList.contains(entity) ? R.drawable.ps_checked : R.drawable.ps_unchecked);
        }
    }
}
