package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qshfc.zajyq.R;

/**
 * View references for the launcher (activity_home): the page tabs.
 */
public class ActivityHomeBinding extends ViewDataBinding {
    public final TextView tvTabHome;
    public final TextView tvTabApp;
    public final TextView tvTabFile;

    public ActivityHomeBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tvTabHome = root.findViewById(R.id.tvTabHome);
        tvTabApp = root.findViewById(R.id.tvTabApp);
        tvTabFile = root.findViewById(R.id.tvTabFile);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
