package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.qshfc.zajyq.R;

import flc.ast.bean.ChildBean;
import flc.ast.databinding.ItemRvChildAudioStyleBinding;

import util.FileUtil2;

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
        dataBinding.b.setText(FileUtil2.getFileName(item.getPath()));
        dataBinding.c.setText(FileUtil2.getFileInfo(item.getPath()));
        dataBinding.d.setVisibility(selectedPosition != holder.getAdapterPosition() ? View.VISIBLE : View.GONE);
        if (selectMode) {
            dataBinding.a.setSelected(item.isSelected());
            dataBinding.a.setVisibility(View.VISIBLE);
            if (allSelected) {
                dataBinding.a.setSelected(true);
            }
        } else {
            dataBinding.a.setVisibility(View.GONE);
        }
    }
}
