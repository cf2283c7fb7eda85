package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qshfc.zajyq.R;

/**
 * View references for the rename dialog (dialog_file_rename).
 */
public class DialogFileRenameBinding extends ViewDataBinding {
    public final EditText etName;
    public final View ivCancel;
    public final View ivSave;

    public DialogFileRenameBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        etName = root.findViewById(R.id.etName);
        ivCancel = root.findViewById(R.id.ivCancel);
        ivSave = root.findViewById(R.id.ivSave);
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
