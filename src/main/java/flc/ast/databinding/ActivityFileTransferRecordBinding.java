/*
 * Holds the nine views of the file transfer record screen as final fields set once by the
 * constructor: back and edit icons, a bottom bar, two StkRecycleView lists, and labels for cancel,
 * delete, no data and select all. Parameters are positional and several share a type, two
 * ImageView, two StkRecycleView and three TextView, so the generated subclass must pass each view
 * in exactly this order for the names to point at the right views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityFileTransferRecordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final StkRecycleView listView;
    @NonNull
    public final StkRecycleView titleList;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final StkTextView deleteText;
    @NonNull
    public final TextView noDataText;
    @NonNull
    public final TextView selectAllText;

    public ActivityFileTransferRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, ImageView editIcon, LinearLayout bottomLayout, StkRecycleView listView, StkRecycleView titleList, TextView cancelText, StkTextView deleteText, TextView noDataText, TextView selectAllText){
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.editIcon = editIcon;
        this.bottomLayout = bottomLayout;
        this.listView = listView;
        this.titleList = titleList;
        this.cancelText = cancelText;
        this.deleteText = deleteText;
        this.noDataText = noDataText;
        this.selectAllText = selectAllText;

    }
}
