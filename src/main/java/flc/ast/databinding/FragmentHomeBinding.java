package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qshfc.zajyq.R;

/**
 * View references for the home page (fragment_home): its entries.
 */
public class FragmentHomeBinding extends ViewDataBinding {
    public final TextView tvTx;
    public final TextView tvTxValue;

    public FragmentHomeBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tvTx = root.findViewById(R.id.tvTx);
        tvTxValue = root.findViewById(R.id.tvTxValue);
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
