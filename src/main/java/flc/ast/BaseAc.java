package flc.ast;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;

/**
 * Base of the app's screens; getStartEvent1/getStartEvent5 hand a container to the ad/statistics proxy.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

    /**
     * Both methods pass this activity together with the container to EventStatProxy. What gets
     * shown there is left to the proxy.
     */
    protected void getStartEvent1(View view) {
        EventStatProxy.getInstance().statEvent1(this, view);
    }

    protected void getStartEvent5(View view) {
        EventStatProxy.getInstance().statEvent5(this, view);
    }
}
