// Stand-in for the maker's file transfer library: holds what is to be sent and the server socket the
// receiver connects to on TransferProtocol.PORT; FileSendActivity then writes to the client that came.
package com.stark.file.transfer.core;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.IOUtil;

public class TransferableSendManager {

    private static final TransferableSendManager INSTANCE = new TransferableSendManager();

    private List<Transferable> mTransferables = new ArrayList<>();
    private ServerSocket mServerSocket;
    private Socket mClient;

    public static TransferableSendManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setTransferables(List<Transferable> transferables) {
        mTransferables = new ArrayList<>(transferables);
    }

    public synchronized List<Transferable> getTransferables() {
        return mTransferables;
    }

    /** The receiver that came, or null. */
    public synchronized Socket getClient() {
        return mClient;
    }

    /** Listens for one receiver; callback.onFirstClientCome runs on the main thread when it connects. */
    public synchronized void createServerSocket(IServerCallback callback) {
        IOUtil.close(mServerSocket, mClient);
        ServerSocket server;
        try {
            server = new ServerSocket(TransferProtocol.PORT);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        mServerSocket = server;
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Socket client = server.accept();
                synchronized (this) {
                    mClient = client;
                }
                server.close();
                handler.post(callback::onFirstClientCome);
            } catch (IOException e) {
                // Closed by clear() before anyone came.
            }
        }).start();
    }

    /** Closes the server and the client and forgets the transferables. */
    public synchronized void clear() {
        IOUtil.close(mServerSocket, mClient);
        mServerSocket = null;
        mClient = null;
        mTransferables = new ArrayList<>();
    }

    public interface IServerCallback {
        void onFirstClientCome();
    }
}
