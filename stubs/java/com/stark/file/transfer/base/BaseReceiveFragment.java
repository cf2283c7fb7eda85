// Stand-in for the maker's file transfer library: the receiving page. Connects to the sender that
// BaseReceiveScanQrActivity1 checked, reads TransferProtocol's items, saves files into the save folder
// and hands the total, each item and the count so far to the subclass on the main thread.
package com.stark.file.transfer.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.qshfc.zajyq.R;
import com.stark.file.transfer.core.TransferProtocol;
import com.stark.file.transfer.core.Transferable;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.IOUtil;

public abstract class BaseReceiveFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {

    private static final String KEY_SAVE_DIR = "saveDir";
    /** The sender's address, set by BaseReceiveScanQrActivity1 once its check succeeded. */
    static String sSenderIp;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Socket mSocket = new Socket();
    private volatile boolean mClosed;

    public static <T extends BaseReceiveFragment<?>> T newInstance(Class<T> clazz, String saveDir) {
        try {
            T fragment = clazz.getDeclaredConstructor().newInstance();
            Bundle args = new Bundle();
            args.putString(KEY_SAVE_DIR, saveDir);
            fragment.setArguments(args);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    protected void initData() {
        File saveDir = new File(requireArguments().getString(KEY_SAVE_DIR, ""));
        String ip = sSenderIp;
        new Thread(() -> receive(ip, saveDir)).start();
    }

    private void receive(String ip, File saveDir) {
        try {
            mSocket.connect(new InetSocketAddress(ip, TransferProtocol.PORT), 5000);
            DataInputStream in = new DataInputStream(new BufferedInputStream(mSocket.getInputStream()));
            int total = in.readInt();
            post(() -> onGetTotalReceiveCount(total));
            for (int i = 1; i <= total; i++) {
                Transferable t = TransferProtocol.read(in, saveDir);
                int count = i;
                post(() -> {
                    onReceivedTransferable(t);
                    onCompleteCount(total, count);
                });
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            post(() -> ToastUtils.showShort(R.string.ft_receive_failed));
        } finally {
            IOUtil.close(mSocket);
        }
    }

    private void post(Runnable runnable) {
        mHandler.post(() -> {
            if (!mClosed) runnable.run();
        });
    }

    @Override
    public void onDestroyView() {
        mClosed = true;
        IOUtil.close(mSocket);
        super.onDestroyView();
    }

    public abstract void onGetTotalReceiveCount(int totalCount);

    public abstract void onReceivedTransferable(@NonNull Transferable t);

    public abstract void onCompleteCount(int total, int completeCount);
}
