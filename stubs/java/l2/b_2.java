// Stand-in for the TitleBar library (not served): the listener of com.hjq.bar.TitleBar's views.
package l2;

import android.view.View;

public interface b_2 {
    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
