package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qshfc.zajyq.R;

/**
 * View references for the avatar choice dialog (dialog_tx_switch).
 */
public class DialogTxSwitchBinding extends ViewDataBinding {
    public final View ivCancel;
    public final View llMan;
    public final View ivMan;
    public final View llWoman;
    public final View ivWoman;
    public final View tvSetting;

    public DialogTxSwitchBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        ivCancel = root.findViewById(R.id.ivCancel);
        llMan = root.findViewById(R.id.llMan);
        ivMan = root.findViewById(R.id.ivMan);
        llWoman = root.findViewById(R.id.llWoman);
        ivWoman = root.findViewById(R.id.ivWoman);
        tvSetting = root.findViewById(R.id.tvSetting);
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
