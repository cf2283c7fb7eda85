// Stand-in for the maker's file transfer library: the binding of fragment_ft_file_receive.
package com.stark.file.transfer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qshfc.zajyq.R;

public class FragmentFtFileReceiveBinding extends ViewDataBinding {
    /** The ad/statistics container. */
    @NonNull
    public final FrameLayout ftReceiveEvent;
    @NonNull
    public final ProgressBar ftReceiveProgress;
    /** Received count. */
    @NonNull
    public final TextView ftReceiveCount;
    /** Percent. */
    @NonNull
    public final TextView ftReceivePercent;
    /** Shown when all have come. */
    @NonNull
    public final TextView ftReceiveDone;
    /** Shown while receiving. */
    @NonNull
    public final TextView ftReceiving;
    /** "/total". */
    @NonNull
    public final TextView ftReceiveTotal;

    public FragmentFtFileReceiveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ftReceiveEvent = root.findViewById(R.id.ftReceiveEvent);
        ftReceiveProgress = root.findViewById(R.id.ftReceiveProgress);
        ftReceiveCount = root.findViewById(R.id.ftReceiveCount);
        ftReceivePercent = root.findViewById(R.id.ftReceivePercent);
        ftReceiveDone = root.findViewById(R.id.ftReceiveDone);
        ftReceiving = root.findViewById(R.id.ftReceiving);
        ftReceiveTotal = root.findViewById(R.id.ftReceiveTotal);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    /**
     * Does nothing in this stub, unlike a binding class that data binding generates for a layout,
     * which marks its bindings dirty and requests a rebind; hasPendingBindings below likewise
     * always gives false.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
