/*
 * Holds the three tab views of activity_home, looked up by id once when the binding is built.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.qshfc.zajyq.R;

/**
 * View references for the launcher (activity_home): the page tabs.
 */
public class ActivityHomeBinding extends NoVariableBinding {
    public final TextView tvTabHome;
    public final TextView tvTabApp;
    public final TextView tvTabFile;

    /**
     * The lookups run here, so root must already hold the inflated layout; a missing id leaves its
     * field null.
     */
    public ActivityHomeBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvTabHome = root.findViewById(R.id.tvTabHome);
        tvTabApp = root.findViewById(R.id.tvTabApp);
        tvTabFile = root.findViewById(R.id.tvTabFile);
    }
}
