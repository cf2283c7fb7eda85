// Stand-in for the maker's file transfer library: the receiver's scan screen. The camera is a device, so
// the scanned text (the sender's address) comes in the starting intent's EXTRA_SCAN_TEXT extra. The
// sender is checked on port 8898 (FileSendShowQrDialog listens there); then the received files go to the
// app's work folder, PathUtils.getInternalAppFilesPath() + "/work".
package com.stark.file.transfer.base;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.PathUtils;
import com.qshfc.zajyq.R;

import java.net.InetSocketAddress;
import java.net.Socket;

public abstract class BaseReceiveScanQrActivity1 extends AppCompatActivity {

    public static final String EXTRA_SCAN_TEXT = "scan_text";
    private static final int CHECK_PORT = 8898;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
        String text = getIntent().getStringExtra(EXTRA_SCAN_TEXT);
        new Thread(() -> check(text)).start();
    }

    public abstract int getLayoutId();

    public void initUI() {
        ((TextView) findViewById(R.id.ftScanText)).setText(getString(R.string.ft_scan_checking, getIntent().getStringExtra(EXTRA_SCAN_TEXT)));
    }

    private void check(String text) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(text, CHECK_PORT), 3000);
        } catch (Exception e) {
            runOnUiThread(() -> {
                ((TextView) findViewById(R.id.ftScanText)).setText(R.string.ft_scan_fail);
                onScanResultFailure();
            });
            return;
        }
        runOnUiThread(() -> {
            BaseReceiveFragment.sSenderIp = text;
            goFileReceiveActivity(PathUtils.getInternalAppFilesPath() + "/work");
            finish();
        });
    }

    public abstract void onScanResultFailure();

    public abstract void goFileReceiveActivity(String saveDir);
}
