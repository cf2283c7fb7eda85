/*
 * Holds the views of the file details screen, a back icon, list and title label, as final fields
 * set once by the constructor in the positional order the generated subclass uses.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityFileDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView titleText;

    public ActivityFileDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, RecyclerView listView, TextView titleText){
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.listView = listView;
        this.titleText = titleText;

    }
}
