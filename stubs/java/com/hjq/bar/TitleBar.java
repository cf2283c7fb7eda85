// Stand-in for the TitleBar library (com.hjq.bar, not served): a back button, a title and a right view.
package com.hjq.bar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qshfc.zajyq.R;

public class TitleBar extends LinearLayout {

    private final TextView mLeftView, mTitleView, mRightView;

    /**
     * This stub reads nothing from attrs beyond passing them to LinearLayout, unlike the library's
     * TitleBar, which takes its title, side texts and icons from XML attributes.
     */
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        mLeftView = addText(context.getString(R.string.stk_back), 0);
        mTitleView = addText("", 1);
        mTitleView.setGravity(Gravity.CENTER);
        mRightView = addText("", 0);
    }

    private TextView addText(String text, float weight) {
        TextView view = new TextView(getContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextColor(Color.BLACK);
        view.setTextSize(16);
        view.setText(text);
        addView(view, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    /** Sets the title. */
    public void setTitle(int resId) {
        mTitleView.setText(resId);
    }

    /** Sets the listener of the left, title and right views. */
    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mLeftView.setOnClickListener(listener::onLeftClick);
        mTitleView.setOnClickListener(listener::onTitleClick);
        mRightView.setOnClickListener(listener::onRightClick);
    }
}
