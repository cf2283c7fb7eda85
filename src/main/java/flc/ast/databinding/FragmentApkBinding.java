/*
 * Holds the apps page's views, found by id when the binding is built: the event1 container, the
 * list, the record icon and the search field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.qshfc.zajyq.R;

/**
 * View references for the apps page (fragment_apk); nothing is bound by expression.
 */
public class FragmentApkBinding extends NoVariableBinding {
    @NonNull
    public final FrameLayout event1;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final ImageView ivRecord;
    @NonNull
    public final EditText etSearch;

    public FragmentApkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        event1 = root.findViewById(R.id.event1);
        rvList = root.findViewById(R.id.rvList);
        ivRecord = root.findViewById(R.id.ivRecord);
        etSearch = root.findViewById(R.id.etSearch);
        // Records this binding on the root view, so the binding can be looked up from that view.
        setRootTag(root);
    }
}
