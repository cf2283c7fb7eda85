/*
 * Holds the views of the audio transfer screen as final fields, assigned once by the constructor
 * so screen code can use them without lookups. The generated subclass resolves each view from the
 * layout and passes them in positional order, so any change to this parameter list must be matched
 * in that subclass call.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

public abstract class ActivityAudioTransferBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout eventLayout;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final StkTextView sendText;

    public ActivityAudioTransferBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout eventLayout, ImageView backIcon, RecyclerView listView, TextView dateText, StkTextView sendText){
        super(_bindingComponent, _root, _localFieldCount);
        this.eventLayout = eventLayout;
        this.backIcon = backIcon;
        this.listView = listView;
        this.dateText = dateText;
        this.sendText = sendText;

    }
}
