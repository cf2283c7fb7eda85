package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qshfc.zajyq.R;

/**
 * View references for the send QR dialog: the device line and the QR image.
 */
public class DialogFileSendShowQrBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDevice;
    @NonNull
    public final ImageView ivQr;

    public DialogFileSendShowQrBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvDevice = root.findViewById(R.id.tvDevice);
        ivQr = root.findViewById(R.id.ivQr);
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
