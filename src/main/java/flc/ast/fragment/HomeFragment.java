/*
 * Home page of the launcher, page type 1. initView wires eight entry views to this fragment's
 * click callback and shows the current avatar, and onClickCallback opens the matching screen or
 * the avatar dialog. The dialog receives showTx, so it can refresh the avatar text. The image and
 * video entries open the same screen, told apart only by the title stored in its static sTitle
 * before it starts.
 */
package flc.ast.fragment;

import android.view.View;

import com.qshfc.zajyq.R;

import flc.ast.activity.ApkTransferActivity;
import flc.ast.activity.AudioTransferActivity;
import flc.ast.activity.ContactTransferActivity;
import flc.ast.activity.FileReceiveScanQrActivity1;
import flc.ast.activity.FileTransferRecordActivity;
import flc.ast.activity.PicVideoTransferActivity;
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
        // HomeActivity.showPage compares this with 1 to select the home tab.
        return 1;
    }

    @Override
    protected void initView() {
        // Listeners are set through the root by id, so the binding needs no field for each entry.
        for (int id : new int[]{R.id.tvTx, R.id.tvRecord, R.id.tvAudio, R.id.tvReceive, R.id.tvImage, R.id.tvVideo,
                R.id.tvApk, R.id.tvContact}) {
            mDataBinding.getRoot().findViewById(id).setOnClickListener(this);
        }
        showTx();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvTx:
                // showTx is handed over as the callback, so the dialog can refresh tvTxValue.
                new TxSwitchDialog(mContext, this::showTx).show();
                break;
            case R.id.tvRecord:
                startActivity(FileTransferRecordActivity.class);
                break;
            case R.id.tvAudio:
                startActivity(AudioTransferActivity.class);
                break;
            case R.id.tvReceive:
                startActivity(FileReceiveScanQrActivity1.class);
                break;
            case R.id.tvImage:
            case R.id.tvVideo:
                // sTitle is static and shared by both entries, so it is written before each start:
                // tvImage sets the image title, and tvVideo sets the video one.
                PicVideoTransferActivity.sTitle = getString(v.getId() == R.id.tvImage ? R.string.image_transmission : R.string.video_transmission);
                startActivity(PicVideoTransferActivity.class);
                break;
            case R.id.tvApk:
                startActivity(ApkTransferActivity.class);
                break;
            case R.id.tvContact:
                startActivity(ContactTransferActivity.class);
                break;
        }
    }

    /** Shows the avatar kept under "TX": 1 man, else woman. */
    private void showTx() {
        // Defaults to 1 (man) when nothing is stored; any other stored value shows woman.
        int tx = TxSpUtil.getInstance().prefs.getInt("TX", 1);
        mDataBinding.tvTxValue.setText(getString(R.string.home_tx_value,
                getString(tx == 1 ? R.string.tx_man : R.string.tx_woman)));
    }
}
