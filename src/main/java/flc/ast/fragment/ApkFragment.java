/*
 * Lists the installed non-system apps in a two-column grid, loaded on a background thread, and
 * filters them as the search text changes. Tapping an item's more button records its package name
 * and opens a popup whose share, export and details entries act on that name; the install and
 * delete entries are hidden. Export first asks for the manage-external-storage permission. It then
 * confirms with a dialog whose wording depends on whether an export of the package already exists,
 * and runs the export in the background behind a progress dialog. The record icon opens the export
 * history screen.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qshfc.zajyq.R;
import com.stark.apkextract.lib.model.AeAppSearcher;
import com.stark.apkextract.lib.model.AeExporter;
import com.stark.apkextract.lib.model.AeUtil;

import flc.ast.activity.ExportRecordActivity;
import flc.ast.adapter.ApkAdapter;
import flc.ast.databinding.FragmentApkBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import popup.MenuPopup;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class ApkFragment extends BaseNoModelFragment<FragmentApkBinding> {

    private ApkAdapter mApkAdapter;
    /**
     * Full unfiltered list, empty until the background load in initData delivers; search results
     * fall back to it.
     */
    private List<String> mPackageNames;
    private MenuPopup mPopup;
    /**
     * Package of the last tapped item; every popup entry reads it, so it must be set before the
     * popup is shown.
     */
    private String mPackageName;
    private TextView tvShare;
    private TextView tvExportLocal;
    private TextView tvDetails;


    private void initPopMenu() {
        mPopup = new MenuPopup();
        mPopup.setContentView(mContext, R.layout.dialog_more);
        mPopup.focusAndOutsideEnable = true;
        mPopup.apply();
        tvShare = (TextView) mPopup.findViewById(R.id.tvShare);
        tvExportLocal = (TextView) mPopup.findViewById(R.id.tvExportLocal);
        tvDetails = (TextView) mPopup.findViewById(R.id.tvDetails);
        mPopup.findViewById(R.id.tvInstall).setVisibility(View.GONE);
        mPopup.findViewById(R.id.tvDel).setVisibility(View.GONE);
    }

    private void exportAfterGetPermission(String pkgName) {
        GeneralEvtDialog.Builder builder;
        // When an export of the package already exists, the left button overwrites it and the
        // right button cancels; otherwise only the right button starts the export. Either way the
        // right button's text is drawn blue.
        if (AeExporter.getInstance().isExportExist(pkgName)) {
            String tipMsg = getString(R.string.ae_apk_exist_tip_fmt, AeExporter.getExportFileName(pkgName), AeExporter.getExportRootDir());
            builder = new GeneralEvtDialog.Builder(getActivity())
                    .title(getString(R.string.prompt))
                    .content(tipMsg)
                    .leftBtnText(getString(R.string.cover))
                    .leftBtnListener(v -> startExport(pkgName))
                    .rightBtnText(getString(R.string.no_cover));
        } else {
            String tipMsg = getString(R.string.ae_apk_not_exist_tip_fmt, AppUtils.getAppName(pkgName), AeExporter.getExportRootDir());
            builder = new GeneralEvtDialog.Builder(getActivity())
                    .title(getString(R.string.prompt))
                    .content(tipMsg)
                    .rightBtnListener(v -> startExport(pkgName));
        }
        builder.rightBtnTextColor(Color.parseColor("#0000FF")).build().show();
    }

    private void handleExport(final String pkgName) {
        // Export starts only once the permission is granted; nothing here runs when it is denied.
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.get_permission_tips))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        exportAfterGetPermission(pkgName);
                    }
                })
                .request();
    }

    private void lookAppDetail(String pkgName) {
        Intent details = IntentUtils.getLaunchAppDetailsSettingsIntent(pkgName);
        // A failure to open the app-details settings screen, such as no activity for the intent,
        // is printed and otherwise ignored.
        try {
            startActivity(details);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void search(String text) {
        AeAppSearcher.getInstance().search(text, new AeAppSearcher.SearchListener() {
            @Override
            public void onSearchResult(List<String> packageNames) {
                // An empty or null result restores the full list, so search text that matches
                // nothing shows every app rather than an empty grid.
                if (CollectionUtils.isEmpty(packageNames)) {
                    mApkAdapter.setList(mPackageNames);
                } else {
                    mApkAdapter.setList(packageNames);
                }
            }
        });
    }

    private void startExport(String pkgName) {
        showDialog(getString(R.string.exporting));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                emitter.onNext(AeExporter.getInstance().export(pkgName));
            }

            @Override
            public void accept(Boolean success) {
                // A null result counts as failure; in both cases the progress dialog opened in
                // startExport is closed after the toast.
                ToastUtils.showShort(success != null && success ? getString(R.string.export_success) : getString(R.string.export_failure));
                dismissDialog();
            }
        });
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initData() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            //耗时任务
            @Override
            public void doBackground(ObservableEmitter<List<String>> emitter) {
                emitter.onNext(AeUtil.getNoSystemInstalledPackageNames());
            }

            //任务结果
            @Override
            public void accept(List<String> pkgNames) {
                dismissDialog();
                // Keeps the loaded list as the fallback for later searches before showing it.
                mPackageNames = pkgNames;
                mApkAdapter.setList(pkgNames);
            }
        });
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1);
        mPackageNames = new ArrayList<>();
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mApkAdapter = new ApkAdapter();
        mDataBinding.rvList.setAdapter(mApkAdapter);
        mApkAdapter.addChildClickViewIds(R.id.ivMore);
        mApkAdapter.setOnItemChildClickListener(this);
        // initPopMenu() must run before the listeners below because it assigns the three popup
        // text views.
        initPopMenu();
        tvShare.setOnClickListener(this);
        tvExportLocal.setOnClickListener(this);
        tvDetails.setOnClickListener(this);
        mDataBinding.ivRecord.setOnClickListener(this);
        mDataBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches on every edit, including clearing the field; each search result
                // replaces the adapter list.
                search(s.toString());
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        // Each popup entry dismisses the popup before acting on mPackageName.
        switch (v.getId()) {
            case R.id.ivRecord:
                startActivity(ExportRecordActivity.class);
                break;
            case R.id.tvDetails:
                mPopup.dismiss();
                lookAppDetail(mPackageName);
                break;
            case R.id.tvExportLocal:
                mPopup.dismiss();
                handleExport(mPackageName);
                break;
            case R.id.tvShare:
                mPopup.dismiss();
                AeUtil.shareInstalledApk(mPackageName);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Stores the package before showing the popup so the popup's entries act on this item.
        mPackageName = mApkAdapter.getItem(position);
        mPopup.showAtAnchorView(view, 3, 1);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_apk;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared searcher that search() obtains through getInstance().
        AeAppSearcher.getInstance().release();
    }
}
