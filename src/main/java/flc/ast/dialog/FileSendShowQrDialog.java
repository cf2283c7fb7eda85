/*
 * Shows this device's name and a QR code of its local IP address so another device can connect and
 * receive files. Showing the view starts three things: the transfer manager's server socket, a
 * receiver that redraws the QR code on each connectivity broadcast, and a background listener on
 * port 8898. When the first transfer client arrives, the file-send screen opens and the dialog
 * closes. dismiss() then unregisters the receiver and closes the listener, and it stops the
 * transfer server unless that screen was opened.
 */
package flc.ast.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.qshfc.zajyq.R;
import com.stark.file.transfer.FileSendActivity;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.databinding.DialogFileSendShowQrBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.net.ServerSocket;

import com.blankj.utilcode.util.SizeUtils;

import qrcode.QrCodeUtil;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.device.DeviceInfoUtil;
import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.RxUtil;

public class FileSendShowQrDialog extends BaseSmartDialog<DialogFileSendShowQrBinding> {

    private BroadcastReceiver mNetReceiver;

    /**
     * Set just before the dismiss() that follows the first client, so dismiss() keeps the transfer
     * server running for the file-send screen; it stays false when the user closes the dialog.
     */
    private boolean hasGoFileSend = false;

    /**
     * Written by the background task and closed from dismiss() on another thread, so it is
     * volatile.
     */
    private volatile ServerSocket mServerSocket;

    /** Set by dismiss(), so that a socket bound after it is closed at once. */
    private volatile boolean mCheckDestroyed;

    public FileSendShowQrDialog(@NonNull Context context) {
        super(context);
    }

    private void createCheckConnectTask() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                try {
                    mServerSocket = new ServerSocket(8898);
                    // If dismiss() ran before the socket was bound, closing it here makes accept()
                    // below throw at once, so the background thread does not wait.
                    if (mCheckDestroyed) mServerSocket.close();
                    // Blocks the background thread until one client connects or the socket is
                    // closed from dismiss(); the client's connection is closed at once.
                    IOUtil.close(mServerSocket.accept());
                    mServerSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Reached on success and after any IOException alike, so true is emitted either
                // way; the result callback ignores it.
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {

            }
        });
    }

    private void destroyCheckConnectTask() {
        mCheckDestroyed = true;
        IOUtil.close(mServerSocket);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_file_send_show_qr;
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvDevice.setText(getContext().getString(R.string.my_device) + ":" + DeviceInfoUtil.getDeviceDevice());
        updateQrView(mDataBinding.ivQr);
        registerNetReceiver();
        // 此处可开启服务端和客户端通信相关的内容；
        TransferableSendManager.getInstance().createServerSocket(new TransferableSendManager.IServerCallback() {
            @Override
            public void onFirstClientCome() {
                // 当第一个客户端连进来后我们可以选择是否关闭二维码显示之类的然后跳转到文件选择页面；
                ActivityUtils.startActivity(FileSendActivity.class);
                hasGoFileSend = true;
                dismiss();
            }
        });
        createCheckConnectTask();
    }

    private String getIp() {
        String ipv4 = NetworkUtils.getIPAddress(true);
        try {
            String wifiIp = NetworkUtils.getIpAddressByWifi();
            if (!TextUtils.isEmpty(wifiIp) && wifiIp.startsWith("192")) {
                return wifiIp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ipv4;
    }

    private void registerNetReceiver() {
        // The null check keeps repeat calls from registering a second receiver;
        // unregisterNetReceiver() resets the field to null.
        if (mNetReceiver == null) {
            mNetReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    updateQrView(mDataBinding.ivQr);
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            getContext().registerReceiver(mNetReceiver, filter);
        }
    }

    private void unregisterNetReceiver() {
        if (mNetReceiver != null) {
            getContext().unregisterReceiver(mNetReceiver);
            mNetReceiver = null;
        }
    }

    private void updateQrView(ImageView qrView) {
        int dp300 = SizeUtils.dp2px(300.0F);
        String ip = getIp();
        String invalidIp = "invalid_ip";
        // The size is 300 dp in pixels, e.g. 600 on a density-2.0 screen; an empty address encodes
        // the "invalid_ip" text instead of an empty code.
        qrView.setImageBitmap(QrCodeUtil.createQrBitmap(TextUtils.isEmpty(ip) ? invalidIp : ip, dp300));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (!hasGoFileSend) {
            // 如果通过弹窗选择关闭最后一路IO也会关闭服务；
            TransferableSendManager.getInstance().clear();
        }
        unregisterNetReceiver();
        destroyCheckConnectTask();
    }
}
