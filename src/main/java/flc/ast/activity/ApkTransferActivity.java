/*
 * Lists installed non-system apps in a two-column grid for sending. Each tap toggles an item,
 * keeps mSelApkBeans in step with the item flags, and refreshes the count-and-size summary. Send
 * turns the selection into FileInfo transferables, stores them in the shared
 * TransferableSendManager, writes a send-history record as a side effect, and opens the QR dialog.
 * Package names load on a background task behind a loading dialog.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qshfc.zajyq.R;
import com.stark.apkextract.lib.model.AeUtil;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.BaseAc;
import flc.ast.adapter.ApkSelAdapter;
import flc.ast.bean.ApkBean;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.ActivityApkTransferBinding;
import flc.ast.dialog.FileSendShowQrDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.constant.FileType;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import record.SendRecordManager;

public class ApkTransferActivity extends BaseAc<ActivityApkTransferBinding> {
    private ApkSelAdapter mApkSelAdapter;
    /**
     * Holds the selected items in tap order; the contains check keeps an item from appearing
     * twice.
     */
    private List<ApkBean> mSelApkBeans = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_apk_transfer;
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.eventLayout);
        mDataBinding.listView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mApkSelAdapter = new ApkSelAdapter();
        mDataBinding.listView.setAdapter(mApkSelAdapter);
        // Taps on the back and send views reach onClick, which handles back itself and passes
        // everything else to super.onClick.
        mApkSelAdapter.setOnItemClickListener(this);
        mDataBinding.backIcon.setOnClickListener(this);
        mDataBinding.sendText.setOnClickListener(this);
    }

    /**
     * Re-sums the on-disk size of every selected app's package file on each toggle and formats the
     * total to one decimal place.
     */
    private String getSize(List<ApkBean> beans) {
        // With nothing selected the size part is empty, so the summary shows a count of 0 and no
        // size.
        if (CollectionUtils.isEmpty(beans)) return "";
        long size = 0;
        for (ApkBean bean : beans) {
            AppUtils.AppInfo appInfo = AppUtils.getAppInfo(bean.packageName);
            File file = new File(appInfo.getPackagePath());
            size += file.length();
        }
        return ConvertUtils.byte2FitMemorySize(size, 1);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        ApkBean apkBean = mApkSelAdapter.getItem(position);
        apkBean.setSelected(!apkBean.isSelected());
        // Refreshes only the tapped cell before the selection list is synced.
        mApkSelAdapter.notifyItemChanged(position);
        addOrDelApkBean(apkBean);
    }

    /**
     * Each call also adds a history record, so sending the same selection twice records it twice.
     */
    private List<Transferable> convert(List<ApkBean> data) {
        List<Transferable> transferables = new ArrayList<>();
        List<ChildBean> sendBeans = new ArrayList<>();
        for (ApkBean apkBean : data) {
            AppUtils.AppInfo appInfo = AppUtils.getAppInfo(apkBean.packageName);
            FileInfo fileInfo = new FileInfo();
            fileInfo.setFileName(appInfo.getName() + ".apk");
            fileInfo.setFileType(FileType.APK);
            File file = new File(appInfo.getPackagePath());
            fileInfo.setUriStr(AeUtil.file2Uri(file).toString());
            fileInfo.setSize(file.length());
            transferables.add(fileInfo);
            // The record stores the package name, not a file path; addSendRecordData resolves it
            // back to the path through AppUtils.getAppPath.
            sendBeans.add(new ChildBean(apkBean.packageName));
        }
        addSendRecordData(sendBeans);
        return transferables;
    }

    private void addOrDelApkBean(ApkBean apkBean) {
        if (apkBean.isSelected()) {
            if (!mSelApkBeans.contains(apkBean)) mSelApkBeans.add(apkBean);
        } else {
            mSelApkBeans.remove(apkBean);
        }
        mDataBinding.dateText.setText("" + mSelApkBeans.size() + "个文件，大小" + getSize(mSelApkBeans));
    }

    @Override
    public void initData() {
        loadApks();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated clicks are dropped before any view is handled.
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
            // An empty selection shows a toast and creates neither transferables nor a record.
            if (mSelApkBeans.size() == 0) {
                ToastUtils.showShort(R.string.please_sel_send_file);
                return;
            }
            List<Transferable> transferables = convert(mSelApkBeans);
            // The list goes into the shared send manager before the dialog opens.
            TransferableSendManager.getInstance().setTransferables(transferables);
            new FileSendShowQrDialog(mContext).show();
        }
    }

    private void loadApks() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                List<String> packageNames = AeUtil.getNoSystemInstalledPackageNames();
                emitter.onNext(packageNames);
            }

            @Override
            public void accept(List<String> apks) {
                dismissDialog();
                // A null or empty result leaves the grid unchanged, but the loading dialog is
                // dismissed either way.
                if (apks != null && apks.size() > 0) {
                    List<ApkBean> apkBeans = new ArrayList<>();
                    for (String packageName : apks) {
                        ApkBean apkBean = new ApkBean();
                        apkBean.packageName = packageName;
                        apkBeans.add(apkBean);
                    }
                    mApkSelAdapter.setNewInstance(apkBeans);
                }
            }
        });
    }

    private void addSendRecordData(List<ChildBean> childBeans) {
        if (CollectionUtils.isEmpty(childBeans)) return;
        long totalSize = 0;
        for (ChildBean childBean : childBeans) {
            totalSize += FileUtils.getLength(AppUtils.getAppPath(childBean.getPath()));
        }
        LogUtils.d(totalSize + "");
        SendBean sendBean = new SendBean();
        // This screen records type 4; the audio screen uses 3.
        sendBean.setType(4);
        sendBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
        // The description is the item count, a string resource and the total size formatted
        // without decimals.
        sendBean.setDesc(childBeans.size() + getString(R.string.file_size_text) + ConvertUtils.byte2FitMemorySize(totalSize, 0));
        sendBean.setBeans(childBeans);
        new SendRecordManager().add(sendBean);
    }
}
