/*
 * Bottom sheet for choosing between two options, stored as the int "TX" preference: 1 for the man
 * row and 0 for the woman row, with a default of 1. Taps only move the check mark; the choice is
 * saved and reported only through the setting button.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.qshfc.zajyq.R;

import flc.ast.databinding.DialogTxSwitchBinding;

import util.TxSpUtil;

import stark.common.basic.base.BaseSmartDialog;

public class TxSwitchDialog extends BaseSmartDialog<DialogTxSwitchBinding> {

    private int mIndex;

    public interface SwitchListener {
        void onTxSwitched();
    }

    private SwitchListener mListener;

    public TxSwitchDialog(@NonNull Context context, SwitchListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tx_switch;
    }

    @Override
    public void initView(View view) {
        TxSpUtil sp = TxSpUtil.getInstance();
        // Any stored value other than 1 shows the woman mark; a missing key shows the man mark
        // because of the default.
        mIndex = sp.prefs.getInt("TX", 1);
        if (mIndex == 1) {
            mDataBinding.ivMan.setVisibility(View.VISIBLE);
            mDataBinding.ivWoman.setVisibility(View.INVISIBLE);
        } else {
            mDataBinding.ivWoman.setVisibility(View.VISIBLE);
            mDataBinding.ivMan.setVisibility(View.INVISIBLE);
        }
        mDataBinding.ivCancel.setOnClickListener(v -> dismiss());
        mDataBinding.llMan.setOnClickListener(v -> {
            mIndex = 1;
            mDataBinding.ivMan.setVisibility(View.VISIBLE);
            mDataBinding.ivWoman.setVisibility(View.INVISIBLE);
        });
        mDataBinding.llWoman.setOnClickListener(v -> {
            mIndex = 0;
            mDataBinding.ivWoman.setVisibility(View.VISIBLE);
            mDataBinding.ivMan.setVisibility(View.INVISIBLE);
        });
        // The new index is written with apply() and the listener is told only when a listener
        // exists; with a null listener the dialog closes without saving, as cancel does.
        mDataBinding.tvSetting.setOnClickListener(v -> {
            dismiss();
            if (null != mListener) {
                sp.prefs.edit().putInt("TX", mIndex).apply();
                mListener.onTxSwitched();
            }
        });
    }
}
