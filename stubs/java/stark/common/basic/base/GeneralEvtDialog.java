// Stand-in for the maker's base library: a prompt dialog with a title, a text and two buttons.
package stark.common.basic.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.qshfc.zajyq.R;

public class GeneralEvtDialog extends Dialog {

    private GeneralEvtDialog(Builder builder) {
        super(builder.mActivity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.stk_dialog_general);
        ((TextView) findViewById(R.id.stkDialogTitle)).setText(builder.mTitle);
        ((TextView) findViewById(R.id.stkDialogContent)).setText(builder.mContent);
        initButton(R.id.stkDialogLeft, builder.mLeftText, builder.mLeftListener);
        TextView right = initButton(R.id.stkDialogRight, builder.mRightText, builder.mRightListener);
        if (builder.mRightTextColor != null) right.setTextColor(builder.mRightTextColor);
    }

    private TextView initButton(int id, String text, View.OnClickListener listener) {
        TextView button = findViewById(id);
        if (text != null) button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dismiss();
        });
        return button;
    }

    public static class Builder {
        private final Activity mActivity;
        private String mTitle, mContent, mLeftText, mRightText;
        private View.OnClickListener mLeftListener, mRightListener;
        private Integer mRightTextColor;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder title(String title) {
            mTitle = title;
            return this;
        }

        public Builder content(String content) {
            mContent = content;
            return this;
        }

        public Builder leftBtnText(String text) {
            mLeftText = text;
            return this;
        }

        public Builder leftBtnListener(View.OnClickListener listener) {
            mLeftListener = listener;
            return this;
        }

        public Builder rightBtnText(String text) {
            mRightText = text;
            return this;
        }

        public Builder rightBtnListener(View.OnClickListener listener) {
            mRightListener = listener;
            return this;
        }

        public Builder rightBtnTextColor(int color) {
            mRightTextColor = color;
            return this;
        }

        public GeneralEvtDialog build() {
            return new GeneralEvtDialog(this);
        }
    }
}
