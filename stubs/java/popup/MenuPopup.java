// Stand-in for a popup-window library (not served): a PopupWindow placed beside an anchor view.
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class MenuPopup {

    /** Focusable and dismissed by a touch outside. */
    public boolean focusAndOutsideEnable;
    private View mContentView;
    private PopupWindow mWindow;

    public void setContentView(Context context, int layoutId) {
        mContentView = LayoutInflater.from(context).inflate(layoutId, null);
    }

    public void apply() {
        mWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, focusAndOutsideEnable);
        mWindow.setOutsideTouchable(focusAndOutsideEnable);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public View findViewById(int id) {
        return mContentView.findViewById(id);
    }

    /**
     * verticalPos: 0 centre, 1 above, 2 below, 3 top edges aligned, 4 bottom edges aligned;
     * horizontalPos: 0 centre, 1 left of, 2 right of, 3 left edges aligned, 4 right edges aligned.
     */
    public void showAtAnchorView(View anchor, int verticalPos, int horizontalPos) {
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = mContentView.getMeasuredWidth(), h = mContentView.getMeasuredHeight();
        int aw = anchor.getWidth(), ah = anchor.getHeight();
        int[] ys = {-(ah + h) / 2, -(ah + h), 0, -ah, -h};
        int[] xs = {(aw - w) / 2, -w, aw, 0, aw - w};
        mWindow.showAsDropDown(anchor, xs[horizontalPos], ys[verticalPos]);
    }

    public void dismiss() {
        mWindow.dismiss();
    }
}
