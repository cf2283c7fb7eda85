package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qshfc.zajyq.R;

/**
 * View references for the apps page (fragment_apk); nothing is bound by expression.
 */
public class FragmentApkBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout event1;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final ImageView ivRecord;
    @NonNull
    public final EditText etSearch;

    public FragmentApkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        event1 = root.findViewById(R.id.event1);
        rvList = root.findViewById(R.id.rvList);
        ivRecord = root.findViewById(R.id.ivRecord);
        etSearch = root.findViewById(R.id.etSearch);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
