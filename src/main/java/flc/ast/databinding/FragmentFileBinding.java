/*
 * Holds the Files page's views, found by id at construction: the event5 view, the zip and unzip
 * entries, the file list and tvNoData.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.qshfc.zajyq.R;

/**
 * View references for the Files page (fragment_file).
 */
public class FragmentFileBinding extends NoVariableBinding {
    public final View event5;
    public final LinearLayout llFileZip;
    public final LinearLayout llFileUnZip;
    public final RecyclerView rvList;
    public final TextView tvNoData;

    /**
     * Each field is looked up once, here; a view the layout lacks stays null.
     */
    public FragmentFileBinding(DataBindingComponent component, View root) {
        super(component, root);
        event5 = root.findViewById(R.id.event5);
        llFileZip = root.findViewById(R.id.llFileZip);
        llFileUnZip = root.findViewById(R.id.llFileUnZip);
        rvList = root.findViewById(R.id.rvList);
        tvNoData = root.findViewById(R.id.tvNoData);
    }
}
