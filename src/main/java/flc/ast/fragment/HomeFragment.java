package flc.ast.fragment;

import android.view.View;

import com.qshfc.zajyq.R;

import flc.ast.databinding.FragmentHomeBinding;
import flc.ast.dialog.TxSwitchDialog;

import stark.common.basic.base.BaseNoModelFragment;

import util.TxSpUtil;

/**
 * Page 1: one entry for each screen or dialog that nothing else opens.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {

    @Override
    protected int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    protected void initView() {
        // The transfer screens, the receive scan and the records get their entries here with
        // the issues that make them compile.
        mDataBinding.tvTx.setOnClickListener(this);
        showTx();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvTx) {
            new TxSwitchDialog(mContext, this::showTx).show();
        }
    }

    /** Shows the avatar kept under "TX": 1 man, else woman. */
    private void showTx() {
        int tx = TxSpUtil.getInstance().prefs.getInt("TX", 1);
        mDataBinding.tvTxValue.setText(getString(R.string.home_tx_value,
                getString(tx == 1 ? R.string.tx_man : R.string.tx_woman)));
    }
}
