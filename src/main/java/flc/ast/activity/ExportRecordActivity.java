/*
 * Shows the exported APK records held by the shared AeExporter singleton in a two-column grid,
 * with share, install and delete offered from a popup menu. The activity registers as an exporter
 * listener in initData and unregisters in onDestroy. While registered, an add reloads the whole
 * list and a delete removes one item, and both then re-run the empty-state check. A tap stores the
 * tapped record in mExportInfo and opens the popup, whose actions all act on that record.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.IntentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qshfc.zajyq.R;
import com.stark.apkextract.lib.model.AeExportInfo;
import com.stark.apkextract.lib.model.AeExporter;
import com.stark.apkextract.lib.model.AeUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.ApkExportAdapter;
import flc.ast.databinding.ActivityExportRecordBinding;

import popup.MenuPopup;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.utils.FastClickUtil;

public class ExportRecordActivity extends BaseAc<ActivityExportRecordBinding> implements AeExporter.Listener {

    private ApkExportAdapter mApkAdapter;
    private TextView tvShare, tvInstall, tvDel;
    private MenuPopup mPopup;
    /**
     * The record the popup acts on. It is overwritten on every tap before the popup shows, so the
     * menu handlers see the last tapped entry.
     */
    private AeExportInfo mExportInfo;

    /**
     * The popup is built once and reused. The export-local and details entries are hidden, so only
     * share, install and delete remain reachable.
     */
    private void initPopMenu() {
        mPopup = new MenuPopup();
        mPopup.setContentView(mContext, R.layout.dialog_more);
        mPopup.focusAndOutsideEnable = true;
        mPopup.apply();
        tvShare = (TextView) mPopup.findViewById(R.id.tvShare);
        tvInstall = (TextView) mPopup.findViewById(R.id.tvInstall);
        tvDel = (TextView) mPopup.findViewById(R.id.tvDel);
        mPopup.findViewById(R.id.tvExportLocal).setVisibility(View.GONE);
        mPopup.findViewById(R.id.tvDetails).setVisibility(View.GONE);
    }

    /**
     * Guarded so a call made before the adapter exists does nothing.
     */
    private void checkToShowNoData() {
        if (mApkAdapter == null) return;
        if (mApkAdapter.getItemCount() > 0) {
            mDataBinding.noDataText.setVisibility(View.GONE);
        } else {
            mDataBinding.noDataText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only asks the exporter to delete; the list itself changes when onDelExportInfo is called
     * back.
     */
    private static void onDeleteConfirmClick(AeExportInfo exportInfo, View view) {
        AeExporter.getInstance().delExport(exportInfo);
    }

    /**
     * The delete happens only when the confirm dialog's right button is pressed.
     */
    private void showDelDialog(AeExportInfo exportInfo) {
        String msg = getString(R.string.ae_del_apk_tip_fmt, exportInfo.appName);
        new GeneralEvtDialog.Builder(this)
                .title(getString(R.string.prompt))
                .content(msg)
                .rightBtnListener(view -> onDeleteConfirmClick(exportInfo, view))
                .rightBtnTextColor(Color.parseColor("#0000FF"))
                .build().show();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_export_record;
    }

    @Override
    public void initData() {
        // Registration here is paired with delListener in onDestroy, so the singleton stops
        // calling back into this activity once it is destroyed.
        AeExporter.getInstance().addListener(this);
        checkToShowNoData();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.eventLayout);
        mDataBinding.backIcon.setOnClickListener(this);

        mDataBinding.listView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mApkAdapter = new ApkExportAdapter();
        mDataBinding.listView.setAdapter(mApkAdapter);
        // The initial contents are the exporter's current list of exports.
        mApkAdapter.setList(AeExporter.getInstance().getExportInfos());

        mApkAdapter.addChildClickViewIds(R.id.ivMore);
        mApkAdapter.setOnItemChildClickListener(this);

        initPopMenu();
        tvShare.setOnClickListener(this);
        tvInstall.setOnClickListener(this);
        tvDel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks arriving too fast are dropped. The back id triggers back navigation, and every
        // other click goes to the base class's handling.
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.ivBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mExportInfo = mApkAdapter.getItem(position);
        mPopup.showAtAnchorView(view, 3, 1);
    }

    @Override
    public void onClickCallback(View v) {
        // The popup is dismissed first, for every click that reaches here.
        mPopup.dismiss();
        switch (v.getId()) {
            case R.id.tvShare:
                // Sharing goes by package name, while installing uses the exported file path.
                AeUtil.shareInstalledApk(mExportInfo.packageName);
                break;
            case R.id.tvInstall:
                Intent intent = IntentUtils.getInstallAppIntent(mExportInfo.exportFilePath);
                startActivity(intent);
                break;
            case R.id.tvDel:
                showDelDialog(mExportInfo);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AeExporter.getInstance().delListener(this);
    }

    @Override
    public void onAddExportInfo(AeExportInfo exportInfo) {
        // The whole list is reloaded from the exporter rather than inserting the one record.
        mApkAdapter.setList(AeExporter.getInstance().getExportInfos());
        checkToShowNoData();
    }

    @Override
    public void onDelExportInfo(AeExportInfo exportInfo) {
        // Only the deleted record is removed, then the empty-state text is updated.
        mApkAdapter.remove(exportInfo);
        checkToShowNoData();
    }
}
