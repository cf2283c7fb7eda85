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
    public final FrameLayout a;
    @NonNull
    public final ProgressBar b;
    /** Received count. */
    @NonNull
    public final TextView c;
    /** Percent. */
    @NonNull
    public final TextView d;
    /** Shown when all have come. */
    @NonNull
    public final TextView e;
    /** Shown while receiving. */
    @NonNull
    public final TextView f;
    /** "/total". */
    @NonNull
    public final TextView g;

    public FragmentFtFileReceiveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        a = root.findViewById(R.id.ftReceiveEvent);
        b = root.findViewById(R.id.ftReceiveProgress);
        c = root.findViewById(R.id.ftReceiveCount);
        d = root.findViewById(R.id.ftReceivePercent);
        e = root.findViewById(R.id.ftReceiveDone);
        f = root.findViewById(R.id.ftReceiving);
        g = root.findViewById(R.id.ftReceiveTotal);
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

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
