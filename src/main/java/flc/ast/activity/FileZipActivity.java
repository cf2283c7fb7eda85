package flc.ast.activity;

import android.text.format.Formatter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qshfc.zajyq.R;

import flc.ast.BaseAc;
import flc.ast.adapter.FileAdapter;
import flc.ast.databinding.ActivityFileZipBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipOutputStream;

import utils.CollectionUtil;
import utils.FileUtil2;
import utils.StoragePathUtils;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class FileZipActivity extends BaseAc<ActivityFileZipBinding> {

    public static boolean sIsZip;

    private FileAdapter mFileAdapter;
    /**
     * 选中的文件列表
     */
    private List<MediaInfo> mSelMediaInfos = new ArrayList<>();

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.a);
        mDataBinding.f.setText(sIsZip ? R.string.file_compression : R.string.file_decompression);
        mDataBinding.e.setText(sIsZip ? R.string.start_compression : R.string.start_decompression);

        mDataBinding.c.setLayoutManager(new LinearLayoutManager(mContext));
        mFileAdapter = new FileAdapter();
        mFileAdapter.editMode = true;
        mDataBinding.c.setAdapter(mFileAdapter);
        mFileAdapter.setOnItemClickListener(this);

        mDataBinding.b.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
    }

    /**
     * 添加/删除媒体信息列表
     */
    private void addOrDelMediaInfo(MediaInfo mediaInfo) {
        if (mediaInfo.isSelected()) { //被选中
            //如果列表中不包含，则新增
            if (!mSelMediaInfos.contains(mediaInfo)) {
                mSelMediaInfos.add(mediaInfo);
            }
        } else {
            mSelMediaInfos.remove(mediaInfo);
        }
        //显示选择的信息
        mDataBinding.d.setText("" + mSelMediaInfos.size() + "个文件，大小" + getSize(mSelMediaInfos));
    }

    /**
     * 压缩文件
     *
     * @param filePath 文件路径
     */
    private void compress(String filePath) {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                String desPath = FileUtil.generateFilePathByName("/work", FileUtil2.getNameNoExtension(filePath) + ".zip");
                try {
                    File srcFile = FileUtil2.getFile(filePath);
                    File dstFile = FileUtil2.getFile(desPath);
                    if (srcFile != null && dstFile != null) {
                        ZipOutputStream zos = null;
                        try {
                            zos = new ZipOutputStream(new FileOutputStream(dstFile));
                            CollectionUtil.zipFile(srcFile, "", zos, null);
                        } finally {
                            if (zos != null) {
                                zos.close();
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean flag) {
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
        String desPath = StoragePathUtils.getRootPath() + "/work/" + FileUtil2.getNameNoExtension(filePath);
        File srcFile = FileUtil2.getFile(filePath);
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                try {
                    CollectionUtil.unzipFile(srcFile.getPath(), desPath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean flag) {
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
        if (CollectionUtil.isEmpty(list)) return "";
        long size = 0L;
        for (MediaInfo mediaInfo : list) {
            size += mediaInfo.getSize();
        }
        String totalSize = Formatter.formatFileSize(mContext, size);
        return totalSize;
    }

    private void loadFiles() {
        showDialog(getString(R.string.loading));

        List<String> typeList = new ArrayList<>();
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
                        File file = FileUtil2.getFile(list.get(i).getPath());
                        if (!FileUtil2.isFileValid(file)) {
                            list.remove(i);
                            i--;
                        }
                    }
                } else {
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
            if (mSelMediaInfos.size() == 0) {
                ToastUtils.b(R.string.please_sel_send_file);
                return;
            }
            showDialog(getString(R.string.handling));
            for (MediaInfo mediaInfo : mSelMediaInfos) {
                boolean isZip = sIsZip;
                String filePath = mediaInfo.getPath();
                if (isZip) {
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
        MediaInfo mediaInfo = mFileAdapter.getItem(position);
        mediaInfo.setSelected(!mediaInfo.isSelected());
        mFileAdapter.notifyItemChanged(position);
        addOrDelMediaInfo(mediaInfo);
    }
}
