/*
 * Holds the views of the contact transfer screen: a back icon, a letter list, a contacts list, a
 * date label, a no-data label and a start text, all final and set once by the constructor.
 * Parameters are positional, and the two RecyclerView and two TextView parameters share types, so
 * the generated subclass must pass them in exactly this order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

public abstract class ActivityContactTransferBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final RecyclerView letterList;
    @NonNull
    public final RecyclerView contactsList;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView noDataText;
    @NonNull
    public final StkTextView startText;

    public ActivityContactTransferBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, RecyclerView letterList, RecyclerView contactsList, TextView dateText, TextView noDataText, StkTextView startText){
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.letterList = letterList;
        this.contactsList = contactsList;
        this.dateText = dateText;
        this.noDataText = noDataText;
        this.startText = startText;

    }
}
