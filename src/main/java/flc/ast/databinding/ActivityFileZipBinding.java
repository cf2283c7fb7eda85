package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

/**
 * View references for the zip file screen; rootLayout comes first, and selInfoText and titleText are
 * both TextView.
 */
public abstract class ActivityFileZipBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView selInfoText;
    @NonNull
    public final StkTextView sendText;
    @NonNull
    public final TextView titleText;

    /**
     * selInfoText and titleText share a type, so their order must match the subclass mapping
     * exactly.
     */
    public ActivityFileZipBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, ImageView backIcon, RecyclerView listView, TextView selInfoText, StkTextView sendText, TextView titleText){
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backIcon = backIcon;
        this.listView = listView;
        this.selInfoText = selInfoText;
        this.sendText = sendText;
        this.titleText = titleText;

    }
}
