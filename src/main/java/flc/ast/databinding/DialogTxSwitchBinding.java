/*
 * Holds the avatar dialog's views, all found by id at construction: ivCancel, a row and an icon
 * for each of the two choices, and tvSetting.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.qshfc.zajyq.R;

/**
 * View references for the avatar choice dialog (dialog_tx_switch).
 */
public class DialogTxSwitchBinding extends NoVariableBinding {
    public final View ivCancel;
    public final View llMan;
    public final View ivMan;
    public final View llWoman;
    public final View ivWoman;
    public final View tvSetting;

    /**
     * All six are typed as plain View; an id the layout lacks leaves its field null.
     */
    public DialogTxSwitchBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivCancel = root.findViewById(R.id.ivCancel);
        llMan = root.findViewById(R.id.llMan);
        ivMan = root.findViewById(R.id.ivMan);
        llWoman = root.findViewById(R.id.llWoman);
        ivWoman = root.findViewById(R.id.ivWoman);
        tvSetting = root.findViewById(R.id.tvSetting);
    }
}
