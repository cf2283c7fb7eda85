/*
 * Concrete binding for activity_file_zip, which DataBinderMapperImpl tries before the abstract
 * ActivityFileZipBinding. It hands the views found by id to that superclass and binds no
 * variables.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.qshfc.zajyq.R;

/**
 * Binds activity_file_zip: its root is rootLayout.
 */
public class ActivityFileZipBindingImpl extends ActivityFileZipBinding {

    public ActivityFileZipBindingImpl(DataBindingComponent component, View root) {
        // The views are passed in the order the superclass constructor takes them; an id the
        // layout lacks yields null for that view.
        super(component, root, 0, root.findViewById(R.id.rootLayout), root.findViewById(R.id.ivBack),
                root.findViewById(R.id.rvList), root.findViewById(R.id.tvSelInfo),
                root.findViewById(R.id.tvStart), root.findViewById(R.id.tvTitle));
    }

    /**
     * No variable is accepted, so any id returns false.
     */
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
