/*
 * Lists device audio files for sending in a vertical list. Each tap toggles an item, keeps
 * mSelAudioBeans in step with the item flags, and refreshes the count-and-size summary. Send turns
 * the selection into FileInfo transferables for the shared TransferableSendManager, adds a
 * send-history record of type 3, and opens the QR dialog. Loading runs in the background and drops
 * entries whose file no longer exists.
 */
package flc.ast.activity;

import android.text.format.Formatter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qshfc.zajyq.R;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.BaseAc;
import flc.ast.adapter.AudioAdapter;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.ActivityAudioTransferBinding;
import flc.ast.dialog.FileSendShowQrDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

import stark.common.basic.constant.FileType;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import record.SendRecordManager;

public class AudioTransferActivity extends BaseAc<ActivityAudioTransferBinding> {

    /**
     * Holds the selected items in tap order; the contains check prevents duplicates.
     */
    private List<AudioBean> mSelAudioBeans = new ArrayList<>();
    private AudioAdapter mAudioAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_audio_transfer;
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.eventLayout);
        mDataBinding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        mAudioAdapter = new AudioAdapter();
        mDataBinding.listView.setAdapter(mAudioAdapter);
        mAudioAdapter.setOnItemClickListener(this);
        mDataBinding.backIcon.setOnClickListener(this);
        mDataBinding.sendText.setOnClickListener(this);
    }

    /**
     * Sums the sizes stored on the beans and formats them with Formatter. The history record
     * instead measures the files and uses ConvertUtils, so the two figures can differ.
     */
    private String getSize(List<AudioBean> beans) {
        if (CollectionUtils.isEmpty(beans)) return "";
        long size = 0;
        for (AudioBean audioBean : beans) {
            size += audioBean.getSize();
        }
        return Formatter.formatFileSize(mContext, size);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        AudioBean audioBean = mAudioAdapter.getItem(position);
        // Toggles the flag and redraws that row before syncing the selection list.
        audioBean.setSelected(!audioBean.isSelected());
        mAudioAdapter.notifyItemChanged(position);
        addOrDelAudioBean(audioBean);
    }

    /**
     * Besides building transferables, each call records a history entry.
     */
    private List<Transferable> convert(List<AudioBean> data) {
        List<Transferable> transferables = new ArrayList<>();
        List<ChildBean> sendBeans = new ArrayList<>();
        for (AudioBean audioBean : data) {
            FileInfo fileInfo = new FileInfo();
            fileInfo.setFileName(audioBean.getName());
            fileInfo.setFileType(FileType.AUDIO);
            fileInfo.setUriStr(audioBean.getUri());
            fileInfo.setSize(audioBean.getSize());
            transferables.add(fileInfo);
            // Unlike the APK screen, the record keeps the file path itself.
            sendBeans.add(new ChildBean(audioBean.getPath()));
        }
        addSendRecordData(sendBeans);
        return transferables;
    }

    private void addOrDelAudioBean(AudioBean audioBean) {
        if (audioBean.isSelected()) {
            if (!mSelAudioBeans.contains(audioBean)) mSelAudioBeans.add(audioBean);
        } else {
            mSelAudioBeans.remove(audioBean);
        }
        mDataBinding.dateText.setText("" + mSelAudioBeans.size() + "个文件，大小" + getSize(mSelAudioBeans));
    }

    @Override
    public void initData() {
        loadAudios();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated clicks are ignored.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvSend) {
            // Sending with nothing selected only shows a toast.
            if (mSelAudioBeans.size() == 0) {
                ToastUtils.showShort(R.string.please_sel_send_file);
                return;
            }
            List<Transferable> transferables = convert(mSelAudioBeans);
            // The transferables are stored in the shared manager before the QR dialog is shown.
            TransferableSendManager.getInstance().setTransferables(transferables);
            new FileSendShowQrDialog(mContext).show();
        }
    }

    private void loadAudios() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                List<AudioBean> audioBeans = MediaLoader.loadAudio();
                if (audioBeans != null) {
                    // After a removal, i-- makes the loop recheck the same index. Example:
                    // removing index 2 shifts the old index 3 into slot 2, and the next pass tests
                    // it.
                    for (int i = 0; i < audioBeans.size(); i++) {
                        File file = FileUtils.getFileByPath(audioBeans.get(i).getPath());
                        if (!FileUtils.isFileExists(file)) {
                            audioBeans.remove(i);
                            i--;
                        }
                    }
                } else {
                    // A null load becomes an empty list, because RxJava 3 does not accept null in
                    // onNext.
                    audioBeans = new ArrayList<>();
                }
                emitter.onNext(audioBeans);
            }

            @Override
            public void accept(List<AudioBean> audioBeans) {
                dismissDialog();
                // An empty result leaves whatever the list already shows.
                if (!CollectionUtils.isEmpty(audioBeans)) {
                    mAudioAdapter.setList(audioBeans);
                }
            }
        });
    }

    private void addSendRecordData(List<ChildBean> childBeans) {
        if (CollectionUtils.isEmpty(childBeans)) return;
        long totalSize = 0;
        for (ChildBean childBean : childBeans) {
            // Each size is read from the file at record time, not from the bean.
            totalSize += FileUtils.getLength(childBean.getPath());
        }
        SendBean sendBean = new SendBean();
        sendBean.setType(3);
        sendBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
        sendBean.setDesc(childBeans.size() + getString(R.string.file_size_text) + ConvertUtils.byte2FitMemorySize(totalSize, 0));
        sendBean.setBeans(childBeans);
        new SendRecordManager().add(sendBean);
    }
}
