/*
 * Shows the entries directly inside the folder named by the static sFilePath, which the caller
 * must set before starting this screen. getData turns the folder listing into MediaInfo rows.
 * Tapping a row opens it in another app, using a MIME type chosen from its extension. Tapping a
 * row's selection icon stores its path and position and opens a popup for share, rename, delete
 * and copy to Downloads. mSelFilePath and mPos are the state shared between the tap handler and
 * those popup actions.
 */
package flc.ast.activity;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qshfc.zajyq.R;

import flc.ast.BaseAc;
import flc.ast.adapter.FileAdapter;
import flc.ast.databinding.ActivityFileDetailsBinding;
import flc.ast.dialog.FileRenameDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import popup.MenuPopup;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

public class FileDetailsActivity extends BaseAc<ActivityFileDetailsBinding> {

    /**
     * Static, so the caller sets it before starting the activity; it supplies both the title and
     * the folder that is listed.
     */
    public static String sFilePath;

    private FileAdapter mFileAdapter;
    private TextView tvShare, tvDel, tvRename, tvSave;
    private MenuPopup mPopup;
    /**
     * Path of the last tapped row; both the popup actions and the preview read it.
     */
    private String mSelFilePath;
    /**
     * Row index used to remove the row after a delete; it is set only on selection-icon taps.
     */
    private int mPos;

    private void getData() {
        // The listing is not recursive, and the filter accepts every entry.
        List<File> files = FileUtils.listFilesInDirWithFilter(FileUtils.getFileByPath(sFilePath), file -> true, false);

        ArrayList<MediaInfo> mediaInfos = new ArrayList<>();
        for (File file : files) {
            // lastModified is divided by 1000 to give seconds, so 5000 ms becomes 5. The content
            // URI is kept for opening the file in other apps.
            mediaInfos.add(new MediaInfo(file.getPath(), file.getName(), file.length()
                    , file.lastModified() / 1000, UriUtil.file2Uri(mContext, file).toString(), null));
        }

        mFileAdapter.setList(mediaInfos);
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
    public int onCreate() {
        return R.layout.activity_file_details;
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        mDataBinding.titleText.setText(FileUtils.getFileName(sFilePath));
        mDataBinding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        mFileAdapter = new FileAdapter();
        // Edit mode is turned off before the adapter is attached to the list.
        mFileAdapter.editMode = false;
        mDataBinding.listView.setAdapter(mFileAdapter);
        mFileAdapter.addChildClickViewIds(R.id.ivSel);
        mFileAdapter.setOnItemChildClickListener(this);
        mFileAdapter.setOnItemClickListener(this);

        initPopMenu();
        tvShare.setOnClickListener(this);
        tvDel.setOnClickListener(this);
        tvRename.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        mDataBinding.backIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (!FastClickUtil.isFastClick()) {
            if (view.getId() != R.id.ivBack) {
                super.onClick(view);
            } else {
                onBackPressed();
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MediaInfo mediaInfo = mFileAdapter.getItem(position);
        mSelFilePath = mediaInfo.getPath();
        // Row taps and icon taps both arrive here and are told apart by the clicked view's id.
        if (view.getId() == R.id.ivSel) {
            mPos = position;
            mPopup.showAtAnchorView(view, 3, 1);
        } else {
            String uri = mediaInfo.getUri();
            // An extension with no known type yields "", and gotoPreviewDoc then returns without
            // any feedback.
            String type = getType(mSelFilePath);
            gotoPreviewDoc(uri, type);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.llFileZip:
            case R.id.llFileUnZip:
                // The static flag tells FileZipActivity which mode to use, so it must be set
                // before that activity starts.
                FileZipActivity.sIsZip = (v.getId() == R.id.llFileZip);
                startActivity(FileZipActivity.class);
                break;
            case R.id.tvShare:
                mPopup.dismiss();
                IntentUtil.shareFile(mContext, mSelFilePath);
                break;
            case R.id.tvRename:
                mPopup.dismiss();
                // The file is renamed in place and the whole list is reloaded, so the row shows
                // the new name.
                new FileRenameDialog(this, new FileRenameDialog.RenameListener() {
                    @Override
                    public void onRename(String newName) {
                        FileUtils.rename(mSelFilePath, newName);
                        getData();
                    }
                }, FileUtils.getFileName(mSelFilePath)).show();
                break;
            case R.id.tvDel:
                mPopup.dismiss();
                // The file is deleted and its row is removed at mPos, without reloading the
                // folder.
                FileUtils.delete(mSelFilePath);
                mFileAdapter.removeAt(mPos);
                break;
            case R.id.tvSave:
                mPopup.dismiss();
                // The copy runs only after the manage-storage grant. It goes to the public
                // Downloads folder under the same file name.
                StkPermissionHelper.reqManageExternalStoragePermission()
                        .reqPermissionDesc(getString(R.string.get_save_file_per))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                File downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                                String downloadFile = downloadPath.getAbsolutePath() + File.separator + FileUtils.getFileName(mSelFilePath);
                                FileUtils.copy(mSelFilePath, downloadFile);
                            }
                        })
                        .request();
                break;
        }
    }

    /**
     * The first query checks, by MIME type alone, whether any app can view this kind of file. Only
     * then is the real intent built with the file's URI and a read grant, so the receiving app can
     * open it.
     */
    private void gotoPreviewDoc(String uri, String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        Intent preview = new Intent(Intent.ACTION_VIEW);
        preview.setType(type);
        List<ResolveInfo> activities = getPackageManager().queryIntentActivities(preview, 0);
        if (activities == null || activities.isEmpty()) {
            ToastUtils.showShort(R.string.no_preveiw_app);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(uri), type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }
    }

    /**
     * Extensions are compared ignoring case, so "Report.DOCX" maps to the Word document type. Any
     * other extension, including none, gives "".
     */
    private String getType(String path) {
        String type;

        String ext = FileUtils.getFileExtension(path);

        if (ext.equalsIgnoreCase("pdf")) {
            type = "application/pdf";
        } else if (ext.equalsIgnoreCase("ppt")) {
            type = "application/vnd.ms-powerpoint";
        } else if (ext.equalsIgnoreCase("pptx")) {
            type = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
        } else if (ext.equalsIgnoreCase("txt")) {
            type = "text/plain";
        } else if (ext.equalsIgnoreCase("doc")) {
            type = "application/msword";
        } else if (ext.equalsIgnoreCase("docx")) {
            type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        } else if (ext.equalsIgnoreCase("xls")) {
            type = "application/vnd.ms-excel";
        } else if (ext.equalsIgnoreCase("xlsx")) {
            type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        } else if (ext.equalsIgnoreCase("rar")) {
            type = "application/rar";
        } else if (ext.equalsIgnoreCase("zip")) {
            type = "application/zip";
        } else {
            type = "";
        }

        return type;
    }
}
