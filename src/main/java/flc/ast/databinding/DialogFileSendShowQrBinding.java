/*
 * Holds the QR dialog's device text and QR image, found by id when the binding is built.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qshfc.zajyq.R;

/**
 * View references for the send QR dialog: the device line and the QR image.
 */
public class DialogFileSendShowQrBinding extends NoVariableBinding {
    @NonNull
    public final TextView tvDevice;
    @NonNull
    public final ImageView ivQr;

    public DialogFileSendShowQrBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        tvDevice = root.findViewById(R.id.tvDevice);
        ivQr = root.findViewById(R.id.ivQr);
    }
}
