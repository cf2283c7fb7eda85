/*
 * Scan-QR screen built on the library's receive base class, supplying its layout, back navigation
 * on the title bar's left button and the next step. When the base class hands over a save
 * directory, goFileReceiveActivity forwards it to FileReceiveActivity.start.
 */
package flc.ast.activity;

import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.qshfc.zajyq.R;
import com.stark.file.transfer.base.BaseReceiveScanQrActivity1;

public class FileReceiveScanQrActivity1 extends BaseReceiveScanQrActivity1 {

    @Override
    public int getLayoutId() {
        return R.layout.activity_ft_scan_qr;
    }

    @Override
    public void initUI() {
        // The base setup runs first, and then the title bar gets its listener.
        super.initUI();
        TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onRightClick(View v) {
            }

            @Override
            public void onTitleClick(View v) {
            }
        });
    }

    /**
     * A failed scan triggers nothing here.
     */
    @Override
    public void onScanResultFailure() {

    }

    @Override
    public void goFileReceiveActivity(String saveDir) {
        FileReceiveActivity.start(this, saveDir);
    }
}
