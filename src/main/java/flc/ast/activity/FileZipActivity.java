/*
 * Lists documents on the device and either compresses each selected one into its own zip file or
 * extracts each selected zip archive, depending on the static sIsZip flag. That flag must be set
 * before this screen starts, because the title, button text and loaded MIME types all read it.
 * Files come from MediaLoader in a background task, and taps toggle them into mSelMediaInfos. The
 * start button launches one background task per selected file. mTaskCount counts the tasks still
 * running, and the last one to report closes the progress dialog and finishes the screen.
 */
package flc.ast.activity;

import android.text.format.Formatter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qshfc.zajyq.R;

import flc.ast.BaseAc;
import flc.ast.adapter.FileAdapter;
import flc.ast.databinding.ActivityFileZipBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class FileZipActivity extends BaseAc<ActivityFileZipBinding> {

    /**
     * True selects compress mode, which lists office, PDF and text files; false selects extract
     * mode, which lists zip archives.
     */
    public static boolean sIsZip;

    private FileAdapter mFileAdapter;
    /**
     * 选中的文件列表
     */
    private List<MediaInfo> mSelMediaInfos = new ArrayList<>();
    /**
     * 尚未完成的压缩/解压任务数，最后一个完成时关闭页面
     */
    private int mTaskCount;

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rootLayout);
        mDataBinding.titleText.setText(sIsZip ? R.string.file_compression : R.string.file_decompression);
        mDataBinding.sendText.setText(sIsZip ? R.string.start_compression : R.string.start_decompression);

        mDataBinding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        mFileAdapter = new FileAdapter();
        mFileAdapter.editMode = true;
        mDataBinding.listView.setAdapter(mFileAdapter);
        mFileAdapter.setOnItemClickListener(this);

        mDataBinding.backIcon.setOnClickListener(this);
        mDataBinding.sendText.setOnClickListener(this);
    }

    /**
     * 添加/删除媒体信息列表
     */
    private void addOrDelMediaInfo(MediaInfo mediaInfo) {
        // Called after the item's flag has been toggled, so isSelected already holds the new
        // state; the contains check keeps a file from being added twice.
        if (mediaInfo.isSelected()) { //被选中
            //如果列表中不包含，则新增
            if (!mSelMediaInfos.contains(mediaInfo)) {
                mSelMediaInfos.add(mediaInfo);
            }
        } else {
            // Removal relies on MediaInfo.equals; removing a file that is not in the list leaves
            // it unchanged.
            mSelMediaInfos.remove(mediaInfo);
        }
        //显示选择的信息
        mDataBinding.selInfoText.setText("" + mSelMediaInfos.size() + "个文件，大小" + getSize(mSelMediaInfos));
    }

    /**
     * 压缩文件
     *
     * @param filePath 文件路径
     */
    private void compress(String filePath) {
        // Zips in the background and reports one Boolean. done stays false when either File is
        // null or zipFile throws, and a partly written archive is deleted after an IOException.
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // The output name is the source name without its extension plus .zip (report.docx
                // becomes report.zip), built through FileUtil.generateFilePathByName with /work.
                String desPath = FileUtil.generateFilePathByName("/work", FileUtils.getFileNameNoExtension(filePath) + ".zip");
                boolean done = false;
                try {
                    File srcFile = FileUtils.getFileByPath(filePath);
                    File dstFile = FileUtils.getFileByPath(desPath);
                    if (srcFile != null && dstFile != null) {
                        done = ZipUtils.zipFile(srcFile, dstFile);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    FileUtils.delete(desPath);
                }
                // Emitted on both the success and the IOException path, because accept must run
                // once per task for mTaskCount to reach zero.
                emitter.onNext(done);
            }

            @Override
            public void accept(Boolean flag) {
                if (!flag) ToastUtils.showShort(R.string.handle_failure);
                // Each finished task counts down, and only the last dismisses the dialog and
                // finishes. With three files, the first two results can only show a failure toast.
                if (--mTaskCount > 0) return;
                dismissDialog();
                finish();
            }
        });
    }

    /**
     * 解压文件
     *
     * @param filePath 文件路径
     */
    private void disCompress(String filePath) {
        // Extracts into a folder named after the archive without its extension, under work in the
        // app's internal files directory; photos.zip goes to work/photos.
        String desPath = PathUtils.getInternalAppFilesPath() + "/work/" + FileUtils.getFileNameNoExtension(filePath);
        File srcFile = FileUtils.getFileByPath(filePath);
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                boolean done = false;
                try {
                    // Success means unzipFile returned a non-null result.
                    done = ZipUtils.unzipFile(srcFile.getPath(), desPath) != null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                emitter.onNext(done);
            }

            @Override
            public void accept(Boolean flag) {
                if (!flag) ToastUtils.showShort(R.string.handle_failure);
                if (--mTaskCount > 0) return;
                dismissDialog();
                finish();
            }
        });
    }

    /**
     * 获取文件总大小
     *
     * @param list 文件列表
     * @return 返回文件总大小
     */
    private String getSize(List<MediaInfo> list) {
        // A null or empty list gives an empty string, so the label shows no size when nothing is
        // selected.
        if (CollectionUtils.isEmpty(list)) return "";
        long size = 0L;
        for (MediaInfo mediaInfo : list) {
            size += mediaInfo.getSize();
        }
        // For example, sizes 1024 and 2048 sum to 3072 bytes before Formatter turns the total into
        // a readable size string.
        return Formatter.formatFileSize(mContext, size);
    }

    private void loadFiles() {
        showDialog(getString(R.string.loading));

        List<String> typeList = new ArrayList<>();
        // Extract mode lists only zip archives; compress mode lists plain text, PDF, and Word,
        // Excel and PowerPoint files in both the older and OOXML formats.
        if (!sIsZip) {
            typeList.add("application/zip");
        } else {
            typeList.add("text/plain");
            typeList.add("application/pdf");
            typeList.add("application/msword");
            typeList.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
            typeList.add("application/vnd.ms-excel");
            typeList.add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            typeList.add("application/vnd.ms-powerpoint");
            typeList.add("application/vnd.openxmlformats-officedocument.presentationml.presentation");
        }
        RxUtil.create(new RxUtil.Callback<List<MediaInfo>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MediaInfo>> emitter) {
                List<MediaInfo> list = MediaLoader.loadDoc(typeList);
                if (list != null) {
                    //移除无效的文件
                    for (int i = 0; i < list.size(); i++) {
                        File file = FileUtils.getFileByPath(list.get(i).getPath());
                        if (!FileUtils.isFileExists(file)) {
                            list.remove(i);
                            i--;
                        }
                    }
                } else {
                    // A null result is replaced by an empty list so the adapter always receives a
                    // list.
                    list = new ArrayList<>();
                }
                emitter.onNext(list);
            }

            @Override
            public void accept(List<MediaInfo> files) {
                dismissDialog();
                mFileAdapter.setList(files);
            }
        });
    }

    @Override
    public void initData() {
        loadFiles();
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvStart) {
            // With nothing selected, no task starts; a zero count would leave the dialog open with
            // no task to close it.
            if (mSelMediaInfos.size() == 0) {
                ToastUtils.showShort(R.string.please_sel_send_file);
                return;
            }
            showDialog(getString(R.string.handling));
            // The count covers all files before any task starts, so a task that finishes early
            // cannot reach zero while others are still being launched.
            mTaskCount = mSelMediaInfos.size();
            for (MediaInfo mediaInfo : mSelMediaInfos) {
                String filePath = mediaInfo.getPath();
                if (sIsZip) {
                    compress(filePath);
                } else {
                    disCompress(filePath);
                }
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_file_zip;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Toggles the tapped file, rebinds its row, then syncs the selection list, which reads the
        // new flag.
        MediaInfo mediaInfo = mFileAdapter.getItem(position);
        mediaInfo.setSelected(!mediaInfo.isSelected());
        mFileAdapter.notifyItemChanged(position);
        addOrDelMediaInfo(mediaInfo);
    }
}
