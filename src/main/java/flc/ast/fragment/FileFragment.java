/*
 * Lists the files directly inside the app's internal "work" folder, newest first, and reloads that
 * list every time the fragment resumes. Tapping a row opens the details screen for an existing
 * file, while tapping its select icon opens a popup to share, delete, rename or copy the file to
 * the public Downloads folder. The zip and unzip entries request the manage-external-storage
 * permission and open FileZipActivity in the chosen mode. The selected path and row index are kept
 * in fields between opening the popup and choosing an entry.
 */
package flc.ast.fragment;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qshfc.zajyq.R;

import flc.ast.activity.FileDetailsActivity;
import flc.ast.activity.FileZipActivity;
import flc.ast.adapter.FileAdapter;
import flc.ast.databinding.FragmentFileBinding;
import flc.ast.dialog.FileRenameDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import popup.MenuPopup;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class FileFragment extends BaseNoModelFragment<FragmentFileBinding> {

    private FileAdapter mFileAdapter;
    /**
     * Rebuilt by getData() on each resume and after each rename.
     */
    private List<MediaInfo> mMediaInfo;
    /**
     * Row index recorded when the popup opens; delete removes the row at this index.
     */
    private int mPos;
    private MenuPopup mPopup;
    private TextView tvShare;
    private TextView tvDel;
    private TextView tvRename;
    private TextView tvSave;
    /**
     * Path of the last tapped file, set for both row and select-icon taps and used by every popup
     * entry.
     */
    private String mSelFilePath;


    private void getData() {
        if (!CollectionUtils.isEmpty(mMediaInfo)) {
            mMediaInfo.clear();
        }
        File rootFile = FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/work");
        // Non-recursive listing that accepts every file, sorted by last-modified time in ascending
        // order.
        List<File> files = FileUtils.listFilesInDirWithFilter(rootFile, file -> true, false, Comparator.comparingLong(File::lastModified));
        if (files.size() == 0) {
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvList.setVisibility(View.GONE);
        } else {
            mDataBinding.tvNoData.setVisibility(View.GONE);
            mDataBinding.rvList.setVisibility(View.VISIBLE);
            for (File file : files) {
                // Size in bytes, with the time converted from milliseconds to seconds, e.g. 5500
                // ms becomes 5.
                mMediaInfo.add(new MediaInfo(file.getPath(), file.getName(), file.length(), file.lastModified() / 1000, null, null));
            }
            // The files come back oldest first; the list is shown newest first.
            Collections.reverse(mMediaInfo);
            mFileAdapter.setList(mMediaInfo);
        }
    }

    private void initPopMenu() {
        mPopup = new MenuPopup();
        mPopup.setContentView(mContext, R.layout.dialog_more2);
        mPopup.focusAndOutsideEnable = true;
        mPopup.apply();
        tvShare = (TextView) mPopup.findViewById(R.id.tvShare);
        tvDel = (TextView) mPopup.findViewById(R.id.tvDel);
        tvRename = (TextView) mPopup.findViewById(R.id.tvRename);
        tvSave = (TextView) mPopup.findViewById(R.id.tvSave);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5);
        mMediaInfo = new ArrayList<>();
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mFileAdapter = new FileAdapter();
        mFileAdapter.editMode = false;
        mDataBinding.rvList.setAdapter(mFileAdapter);
        mFileAdapter.addChildClickViewIds(R.id.ivSel);
        mFileAdapter.setOnItemChildClickListener(this);
        mFileAdapter.setOnItemClickListener(this);
        mDataBinding.llFileZip.setOnClickListener(this);
        mDataBinding.llFileUnZip.setOnClickListener(this);
        initPopMenu();
        tvShare.setOnClickListener(this);
        tvDel.setOnClickListener(this);
        tvRename.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MediaInfo mediaInfo = mFileAdapter.getItem(position);
        mSelFilePath = mediaInfo.getPath();
        // Both row taps and select-icon taps arrive here, told apart by the view's id.
        if (view.getId() == R.id.ivSel) {
            mPos = position;
            mPopup.showAtAnchorView(view, 3, 1);
        } else {
            File selectedFile = FileUtils.getFileByPath(mSelFilePath);
            // The path reaches the details screen through a static field set before the screen
            // starts; a file deleted since the last reload opens nothing.
            if (FileUtils.isFileExists(selectedFile)) {
                FileDetailsActivity.sFilePath = mSelFilePath;
                startActivity(FileDetailsActivity.class);
            }
        }
    }

    private void startAct(boolean isZip) {
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.get_per_file))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // The mode is handed over through a static field set just before the
                        // activity starts.
                        FileZipActivity.sIsZip = isZip;
                        startActivity(FileZipActivity.class);
                    }
                }).request();
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.llFileUnZip:
                // Unzip passes false as the zip flag and zip passes true; both open the same
                // activity.
                startAct(false);
                break;
            case R.id.llFileZip:
                startAct(true);
                break;
            case R.id.tvDel:
                mPopup.dismiss();
                // The file is deleted and its row removed without reloading the list; the
                // empty-state view appears when the last row goes.
                FileUtils.delete(mSelFilePath);
                mFileAdapter.removeAt(mPos);
                if (mFileAdapter.getData().size() == 0) {
                    mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                    mDataBinding.rvList.setVisibility(View.GONE);
                }
                break;
            case R.id.tvRename:
                mPopup.dismiss();
                new FileRenameDialog(getActivity(), new FileRenameDialog.RenameListener() {
                    @Override
                    public void onRename(String reName) {
                        // Renames to the typed name, then reloads, which re-sorts the list by
                        // modification time.
                        FileUtils.rename(mSelFilePath, reName);
                        getData();
                    }
                }, FileUtils.getFileName(mSelFilePath)).show();
                break;
            case R.id.tvSave:
                mPopup.dismiss();
                StkPermissionHelper.reqManageExternalStoragePermission()
                        .reqPermissionDesc(getString(R.string.get_save_file_per))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                String downloadsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                                // Copies the file to the public Downloads folder under the same
                                // name, once the permission is granted.
                                String destPath = downloadsPath + File.separator + FileUtils.getFileName(mSelFilePath);
                                FileUtils.copy(mSelFilePath, destPath);
                            }
                        }).request();
                break;
            case R.id.tvShare:
                mPopup.dismiss();
                IntentUtil.shareFile(mContext, mSelFilePath);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_file;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here picks up files added, renamed or removed while another screen was in
        // front.
        getData();
    }
}
