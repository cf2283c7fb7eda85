// Stand-in for the maker's file transfer library: the sending screen. Writes every transferable that
// TransferableSendManager holds to the receiver that came, in TransferProtocol's format, and shows the progress.
package com.stark.file.transfer;

import android.content.ContentResolver;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qshfc.zajyq.R;
import com.stark.file.transfer.core.TransferProtocol;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.util.List;

public class FileSendActivity extends AppCompatActivity {

    private TextView mTextView;
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ft_activity_file_send);
        mTextView = findViewById(R.id.ftSendText);
        mProgressBar = findViewById(R.id.ftSendProgress);
        TransferableSendManager manager = TransferableSendManager.getInstance();
        List<Transferable> transferables = manager.getTransferables();
        Socket client = manager.getClient();
        mProgressBar.setMax(transferables.size());
        showProgress(0, transferables.size());
        ContentResolver resolver = getContentResolver();
        new Thread(() -> send(client, transferables, resolver)).start();
    }

    private void send(Socket client, List<Transferable> transferables, ContentResolver resolver) {
        try {
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(client.getOutputStream()));
            out.writeInt(transferables.size());
            for (int i = 0; i < transferables.size(); i++) {
                TransferProtocol.write(out, transferables.get(i), resolver);
                out.flush();
                int sent = i + 1;
                runOnUiThread(() -> showProgress(sent, transferables.size()));
            }
            runOnUiThread(() -> mTextView.setText(R.string.ft_send_done));
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(() -> mTextView.setText(R.string.ft_send_failed));
        } finally {
            TransferableSendManager.getInstance().clear();
        }
    }

    private void showProgress(int sent, int total) {
        mProgressBar.setProgress(sent);
        mTextView.setText(getString(R.string.ft_sending, sent, total));
    }

    @Override
    protected void onDestroy() {
        TransferableSendManager.getInstance().clear();
        super.onDestroy();
    }
}
