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
 * View references for the zip file screen; rootLayout comes first, and noDataText and dateText are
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
    public final TextView noDataText;
    @NonNull
    public final StkTextView sendText;
    @NonNull
    public final TextView dateText;

    /**
     * noDataText and dateText share a type, so their order must match the subclass mapping
     * exactly.
     */
    public ActivityFileZipBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, ImageView backIcon, RecyclerView listView, TextView noDataText, StkTextView sendText, TextView dateText){
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backIcon = backIcon;
        this.listView = listView;
        this.noDataText = noDataText;
        this.sendText = sendText;
        this.dateText = dateText;

    }
}
