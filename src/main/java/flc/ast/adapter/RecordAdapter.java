package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qshfc.zajyq.R;

import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;

/**
 * The send or receive records: a row per SendBean with its time, its description and its items in
 * the child adapter of its type. The child adapters follow selectMode/allSelected and hand their
 * item clicks to this adapter's item click listener.
 */
public class RecordAdapter extends BaseQuickAdapter<SendBean, BaseViewHolder> {

    /** Send records: their apps are package names. */
    public boolean sendMode;
    public boolean selectMode;
    public boolean allSelected;

    public RecordAdapter() {
        super(R.layout.item_rec_record);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SendBean item) {
        holder.setText(R.id.tvRecTime, item.getCreateTime());
        holder.setText(R.id.tvRecDesc, item.getDesc());
        // A new child adapter is built on every bind and copies the flags as they are at that
        // moment. Changing selectMode or allSelected takes effect only when the rows are rebound.
        BaseQuickAdapter<ChildBean, ?> child;
        int type = item.getType();
        // 1 image, 2 video, 3 audio, 4 apk. Any other type, 5 included, is shown as contacts.
        if (type == 1 || type == 2) {
            MediaChildAdapter media = type == 1 ? new ImageAdapter() : new VideoAdapter();
            media.selectMode = selectMode;
            media.allSelected = allSelected;
            child = media;
        } else if (type == 3) {
            AudioChildAdapter audio = new AudioChildAdapter();
            audio.selectMode = selectMode;
            audio.allSelected = allSelected;
            child = audio;
        } else if (type == 4) {
            ApkChildAdapter apk = new ApkChildAdapter();
            apk.selectMode = selectMode;
            apk.allSelected = allSelected;
            // Send records hold package names, so apk children show them as paths.
            apk.pathMode = sendMode;
            child = apk;
        } else {
            ContactsChildAdapter contacts = new ContactsChildAdapter();
            contacts.selectMode = selectMode;
            contacts.allSelected = allSelected;
            child = contacts;
        }
        // The listener is read at bind time, so it must be set on this adapter before rows bind.
        // Children report their own adapter and position.
        child.setOnItemClickListener(getOnItemClickListener());
        child.setList(item.getBeans());
        RecyclerView rv = holder.getView(R.id.rvRecChild);
        // Types 1 and 2 show a 4-column grid, and all other types a single-column list.
        rv.setLayoutManager(type <= 2 ? new GridLayoutManager(getContext(), 4) : new LinearLayoutManager(getContext()));
        rv.setAdapter(child);
    }
}
