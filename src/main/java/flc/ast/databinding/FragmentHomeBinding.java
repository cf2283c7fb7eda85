/*
 * Holds the home page's avatar entry tvTx and its value text tvTxValue; HomeFragment finds the
 * other entries through the root by id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.qshfc.zajyq.R;

/**
 * View references for the home page (fragment_home): its entries.
 */
public class FragmentHomeBinding extends NoVariableBinding {
    public final TextView tvTx;
    public final TextView tvTxValue;

    /**
     * HomeFragment.showTx rewrites tvTxValue each time it runs.
     */
    public FragmentHomeBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvTx = root.findViewById(R.id.tvTx);
        tvTxValue = root.findViewById(R.id.tvTxValue);
    }
}
