/*
 * Holds the rename dialog's name field and its cancel and save views, found by id when the binding
 * is built.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import com.qshfc.zajyq.R;

/**
 * View references for the rename dialog (dialog_file_rename).
 */
public class DialogFileRenameBinding extends NoVariableBinding {
    public final EditText etName;
    public final View ivCancel;
    public final View ivSave;

    /**
     * ivCancel and ivSave are kept as plain View, so only View methods are available on them
     * without a cast.
     */
    public DialogFileRenameBinding(DataBindingComponent component, View root) {
        super(component, root);
        etName = root.findViewById(R.id.etName);
        ivCancel = root.findViewById(R.id.ivCancel);
        ivSave = root.findViewById(R.id.ivSave);
    }
}
