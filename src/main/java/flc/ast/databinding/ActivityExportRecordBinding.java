/*
 * Holds the views of the export record screen, a header layout, back icon, list and no-data label,
 * as final fields set once by the constructor. Parameters are positional, so the generated
 * subclass call must keep this order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityExportRecordBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout eventLayout;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView noDataText;

    public ActivityExportRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout eventLayout, ImageView backIcon, RecyclerView listView, TextView noDataText){
        super(_bindingComponent, _root, _localFieldCount);
        this.eventLayout = eventLayout;
        this.backIcon = backIcon;
        this.listView = listView;
        this.noDataText = noDataText;

    }
}
