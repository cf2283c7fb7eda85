/*
 * Builds the pick screen's view references in one pass. The public constructor has mapBindings
 * walk the root and fill an array slot for each id in sViewsWithIds. The private constructor then
 * casts each slot into its field. Slot 0 holds the root.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.qshfc.zajyq.R;

/**
 * View references for the image/video pick screen; the layout binds no variables.
 */
public class ActivityPicVideoTransferBinding extends NoVariableBinding {
    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 6 match the casts in the
     * private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.rvBottom, 2);
        sViewsWithIds.put(R.id.rvList, 3);
        sViewsWithIds.put(R.id.tvDate, 4);
        sViewsWithIds.put(R.id.tvSend, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
    }

    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final RecyclerView bottomList;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView sendText;
    @NonNull
    public final TextView titleText;

    public ActivityPicVideoTransferBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: slot 0 for the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityPicVideoTransferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        backIcon = (ImageView) bindings[1];
        bottomList = (RecyclerView) bindings[2];
        listView = (RecyclerView) bindings[3];
        dateText = (TextView) bindings[4];
        sendText = (TextView) bindings[5];
        titleText = (TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
