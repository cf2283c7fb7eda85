/*
 * Screen for receiving a transfer: it shows progress and, once every item has arrived, saves one
 * record of what was received. onGetTotalReceiveCount sizes the progress bar,
 * onReceivedTransferable turns each arriving file or contact list into entries of mChildBeans and
 * sets mCurrentType, and onCompleteCount updates the percentage and count. When the completed
 * count equals the total, addReceiverData builds a SendBean from the collected entries and stores
 * it in ReceiveRecordRepository. Files that exist only as content uris are first copied into the
 * app cache directory.
 */
package flc.ast.fragment;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.qshfc.zajyq.R;
import com.stark.file.transfer.base.BaseReceiveFragment;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableType;
import com.stark.file.transfer.databinding.FragmentFtFileReceiveBinding;

import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;
import stark.common.basic.event.EventStatProxy;

import record.ReceiveRecordRepository;

public class FileReceiveFragment extends BaseReceiveFragment<FragmentFtFileReceiveBinding> {

    /**
     * Collects one entry per received item, either a file path or a contact name and phone, and is
     * passed to the saved record.
     */
    private List<ChildBean> mChildBeans = new ArrayList<>();

    /**
     * Record type: 1 image, 2 video, 3 audio, 4 apk, 5 contacts. Each file overwrites it, so a
     * mixed batch is saved with the type of its last matching file; other file types keep the
     * earlier value, which starts at 0.
     */
    private int mCurrentType;

    @Override
    public int onCreate() {
        return R.layout.fragment_ft_file_receive;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.ftReceiveEvent);
    }

    @Override
    public void onCompleteCount(int total, int completeCount) {
        // The percentage is computed in float and truncated, e.g. 2 of 3 gives 66.66 and shows
        // 66%.
        mDataBinding.ftReceivePercent.setText((int) ((completeCount * 1.0f / total) * 100) + "%");
        mDataBinding.ftReceiveProgress.setProgress(completeCount);
        mDataBinding.ftReceiveCount.setText(completeCount + "");
        // Reaching the total saves the record and swaps the receiving view for the done view.
        if (completeCount == total) {
            addReceiverData();
            mDataBinding.ftReceiving.setVisibility(View.GONE);
            mDataBinding.ftReceiveDone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetTotalReceiveCount(int totalCount) {
        // Using the total as the maximum lets onCompleteCount pass its raw count as the progress.
        mDataBinding.ftReceiveProgress.setMax(totalCount);
        mDataBinding.ftReceiveProgress.setProgress(0);
        mDataBinding.ftReceiveTotal.setText("/" + totalCount);
    }

    @Override
    public void onReceivedTransferable(@NonNull Transferable t) {
        TransferableType transferType = t.getTransferType();
        if (transferType == TransferableType.FILE) {
            FileInfo fileInfo = (FileInfo) t;
            if (fileInfo.getFileType() == FileType.IMAGE) {
                mCurrentType = 1;
            } else if (fileInfo.getFileType() == FileType.VIDEO) {
                mCurrentType = 2;
            } else if (fileInfo.getFileType() == FileType.AUDIO) {
                mCurrentType = 3;
            } else if (fileInfo.getFileType() == FileType.APK) {
                mCurrentType = 4;
            }
            Uri uri = Uri.parse(fileInfo.getUriStr());
            File file = null;
            if (uri != null) {
                file = UriUtils.uri2File(uri);
                if (file == null) {
                    // No real file behind the uri: copy its content into the cache directory
                    file = copyUriToCache(uri);
                }
            }
            // file stays null when the uri fails to parse or copyUriToCache returns null; such an
            // item has nothing to keep and is left out of the record.
            if (file != null) mChildBeans.add(new ChildBean(file.getPath()));
            Log.i("fileTransfer", "onSend : fileInfo = " + fileInfo.toString());
        } else if (transferType == TransferableType.CONTACT) {
            // Clearing first means a contact list replaces any entries gathered so far, so the
            // record holds only these contacts.
            mChildBeans.clear();
            mCurrentType = 5;
            TfContactInfo tfContactInfo = (TfContactInfo) t;
            Log.e("test", "onReceivedTransferable: " + tfContactInfo.getContactInfoList().size());
            for (ContactInfo contactInfo : tfContactInfo.getContactInfoList()) {
                mChildBeans.add(new ChildBean(contactInfo.getName(), contactInfo.getPhone()));
            }
        }
    }

    /**
     * Opens the uri through the app's content resolver and writes its bytes into a new cache file;
     * any IOException gives null, and the stream is closed whether or not the copy worked.
     */
    private static File copyUriToCache(Uri uri) {
        Log.d("UriUtils", "copyUri2Cache() called");
        InputStream stream = null;
        try {
            stream = Utils.getApp().getContentResolver().openInputStream(uri);
            File cacheDir = Utils.getApp().getCacheDir();
            // The cache file is named by the current time in milliseconds plus a unique suffix, so
            // two copies made in the same millisecond get their own files.
            File file = File.createTempFile("" + System.currentTimeMillis(), null, cacheDir);
            FileIOUtils.writeFileFromIS(file.getAbsolutePath(), stream);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void addReceiverData() {
        // Nothing is saved when no entries were collected. The total size sums FileUtils.getLength
        // over every entry path.
        if (!CollectionUtils.isEmpty(mChildBeans)) {
            long totalSize = 0;
            for (ChildBean bean : mChildBeans) {
                totalSize += FileUtils.getLength(bean.getPath());
            }
            SendBean sendBean = new SendBean();
            sendBean.setType(mCurrentType);
            // The creation time is formatted to the minute as year/month/day hour:minute.
            sendBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
            // The description is the item count, a label string, then the total size formatted by
            // ConvertUtils.
            sendBean.setDesc(mChildBeans.size() + getContext().getString(R.string.file_size_text) + ConvertUtils.byte2FitMemorySize(totalSize, 0));
            sendBean.setBeans(mChildBeans);
            new ReceiveRecordRepository().add(sendBean);
        }
    }
}
