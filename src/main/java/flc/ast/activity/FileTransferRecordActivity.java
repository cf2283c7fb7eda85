/*
 * Shows the send and receive transfer history as grouped records: a horizontal tab strip picks
 * which history is listed, and a vertical list shows SendBean groups, each holding ChildBean
 * items. The static hasOnePage flag records the active tab and decides which store is read,
 * SendRecordManager or ReceiveRecordRepository, and which one deleteRecord rewrites. An edit mode
 * lets the user select children, select all, and delete. Deletions change the adapter's list in
 * place, then the active store is rewritten from it and reloaded. Outside edit mode, taps on child
 * items open, install or copy them; inside it they toggle selection.
 */
package flc.ast.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.qshfc.zajyq.R;

import flc.ast.BaseAc;
import flc.ast.adapter.ApkChildAdapter;
import flc.ast.adapter.AudioChildAdapter;
import flc.ast.adapter.ContactsChildAdapter;
import flc.ast.adapter.ImageAdapter;
import flc.ast.adapter.RecordAdapter;
import flc.ast.adapter.TabAdapter;
import flc.ast.adapter.VideoAdapter;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.ActivityFileTransferRecordBinding;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

import sort.RecordSorter;
import record.ReceiveRecordRepository;
import record.SendRecordManager;

public class FileTransferRecordActivity extends BaseAc<ActivityFileTransferRecordBinding> {

    /**
     * Tab strip fed from the record_classify string array. Its selectedPosition is set by hand on
     * clicks and by getReceiverPager; position 0 means send history and any other position means
     * receive history.
     */
    private TabAdapter mTabAdapter;
    private RecordAdapter mRecordAdapter;
    /**
     * True means the next select-all tap selects every child; false means it clears them. It
     * starts true and is reset to true whenever edit mode is cancelled.
     */
    private boolean hasClickAll;
    /**
     * Static, so it outlives this screen. True lists and edits send history, false receive
     * history, and onResume reads it to choose which history to reload.
     */
    public static boolean hasOnePage;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mDataBinding.titleList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mTabAdapter = new TabAdapter();
        mDataBinding.titleList.setAdapter(mTabAdapter);
        mTabAdapter.setOnItemClickListener(this);
        mTabAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.record_classify)));

        mDataBinding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecordAdapter = new RecordAdapter();
        // Starts in send mode; onResume can switch it to false through getReceiverPager when
        // hasOnePage is false.
        mRecordAdapter.sendMode = true;
        mDataBinding.listView.setAdapter(mRecordAdapter);
        mRecordAdapter.setOnItemClickListener(this);

        mDataBinding.editIcon.setOnClickListener(this);
        mDataBinding.cancelText.setOnClickListener(this);
        mDataBinding.deleteText.setOnClickListener(this);
        mDataBinding.selectAllText.setOnClickListener(this);
        mDataBinding.backIcon.setOnClickListener(this);

        hasClickAll = true;
    }

    @Override
    public void onClick(View v) {
        // Ignores taps that FastClickUtil judges too close to the previous one, so a quick double
        // tap does not run an action twice.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivEdit:
                // Edit mode is entered only when there is at least one group to select from; an
                // empty list shows a hint instead.
                if (!CollectionUtils.isEmpty(mRecordAdapter.getData())) {
                    clickModifyRecord();
                } else {
                    ToastUtils.showShort(getString(R.string.no_data_modify_hint));
                }
                break;
            case R.id.tvCancel:
                cancelModifyRecord();
                break;
            case R.id.tvDelete:
                deleteRecord();
                break;
            case R.id.tvSelectAll:
                // Alternates between selecting and clearing everything, and the selected state of
                // selectAllText mirrors whichever was applied last.
                if (hasClickAll) {
                    hasClickAll = false;
                    hasSelectAll(true);
                    mDataBinding.selectAllText.setSelected(true);
                } else {
                    hasClickAll = true;
                    hasSelectAll(false);
                    mDataBinding.selectAllText.setSelected(false);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Enters edit mode: sets the adapter's selectMode and rebinds the whole list, swaps the edit
     * icon for the cancel text, and shows the bottom bar with delete and select-all.
     */
    private void clickModifyRecord() {
        mRecordAdapter.selectMode = true;
        mRecordAdapter.notifyDataSetChanged();
        mDataBinding.cancelText.setVisibility(View.VISIBLE);
        mDataBinding.editIcon.setVisibility(View.GONE);
        mDataBinding.bottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves edit mode and clears every selection so a later edit starts empty. It is also called
     * after a delete and when the tab changes while editing.
     */
    private void cancelModifyRecord() {
        mRecordAdapter.selectMode = false;
        mRecordAdapter.allSelected = false;
        hasClickAll = true;
        mDataBinding.selectAllText.setSelected(false);
        mRecordAdapter.notifyDataSetChanged();
        // Child flags are cleared one by one because deleteRecord decides what to remove from
        // ChildBean.isSelected, not from the adapter's allSelected flag.
        List<SendBean> beanList = mRecordAdapter.getData();
        for (SendBean sendBean : beanList) {
            List<ChildBean> beans = sendBean.getBeans();
            for (ChildBean bean : beans) {
                if (bean.isSelected()) {
                    bean.setSelected(false);
                }
            }
        }

        mRecordAdapter.notifyDataSetChanged();
        mDataBinding.cancelText.setVisibility(View.GONE);
        mDataBinding.editIcon.setVisibility(View.VISIBLE);
        mDataBinding.bottomLayout.setVisibility(View.GONE);
    }

    /**
     * Deletes the selected children of the visible history after confirmation. For example, groups
     * A{x, y} and B{z} with y and z selected leave just A{x}; B is dropped because it became
     * empty, so the store then holds only A.
     */
    public void deleteRecord() {
        // Scans every child first so that, with nothing selected, a hint is shown and no dialog
        // opens.
        boolean flag = false;
        List<SendBean> beanList = mRecordAdapter.getData();
        for (SendBean sendBean : beanList) {
            List<ChildBean> childs = sendBean.getBeans();
            for (ChildBean bean : childs) {
                if (bean.isSelected()) {
                    flag = true;
                }
            }
        }

        if (flag) {
            DialogUtil.asConfirm(mContext, getString(R.string.prompt), getString(R.string.delete_tips), new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    List<SendBean> sendBeanList = mRecordAdapter.getData();
                    for (SendBean sendBean : sendBeanList) {
                        List<ChildBean> beans = sendBean.getBeans();
                        // Removes through the iterator because the list changes while it is
                        // walked; removing from the list inside a for-each loop would throw
                        // ConcurrentModificationException.
                        for (Iterator<ChildBean> iterator = beans.iterator(); iterator.hasNext(); ) {
                            ChildBean bean = iterator.next();
                            if (bean.isSelected()) {
                                iterator.remove();
                            }
                        }
                    }

                    // A second pass drops groups left with no children, so no empty group stays in
                    // the list or gets written back to the store.
                    for (Iterator<SendBean> iterator = sendBeanList.iterator(); iterator.hasNext(); ) {
                        SendBean sendBean = iterator.next();
                        if (CollectionUtils.isEmpty(sendBean.getBeans())) {
                            iterator.remove();
                        }
                    }
                    mRecordAdapter.notifyDataSetChanged();

                    // The active tab's store has delAll called, then receives each remaining group
                    // through add, so what is persisted matches the edited list.
                    if (hasOnePage) {
                        new SendRecordManager().delAll();
                    } else {
                        new ReceiveRecordRepository().delAll();
                    }


                    if (!CollectionUtils.isEmpty(mRecordAdapter.getData())) {
                        for (SendBean bean : mRecordAdapter.getData()) {
                            if (hasOnePage) {
                                new SendRecordManager().add(bean);
                            } else {
                                new ReceiveRecordRepository().add(bean);
                            }

                        }
                    }

                    // Reloads from the store, which re-applies the descending sort;
                    // cancelModifyRecord then leaves edit mode and clears the flags.
                    if (hasOnePage) {
                        getSendRecordData();
                    } else {
                        getReceiverRecordData();
                    }

                    cancelModifyRecord();
                }
            }).show();
        } else {
            ToastUtils.showShort(getString(R.string.no_delete_hint));
        }

    }

    /**
     * Single click handler for the tab strip and every child adapter type; the branch is chosen by
     * the adapter's runtime class.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof TabAdapter) {
            mTabAdapter.selectedPosition = position;
            mTabAdapter.notifyDataSetChanged();
            // Switching tabs while editing first leaves edit mode, so selections from one history
            // do not carry over to the other.
            if (mRecordAdapter != null && mRecordAdapter.selectMode) {
                mRecordAdapter.selectMode = false;
                mRecordAdapter.allSelected = false;
                mRecordAdapter.notifyDataSetChanged();
                cancelModifyRecord();
            }
            // Position 0 is send history; every other position falls through to receive history.
            if (position == 0) {
                hasOnePage = true;
                mRecordAdapter.sendMode = true;
                mRecordAdapter.notifyDataSetChanged();
                getSendRecordData();
            } else {
                hasOnePage = false;
                mRecordAdapter.sendMode = false;
                mRecordAdapter.notifyDataSetChanged();
                getReceiverRecordData();
            }
        } else if (adapter instanceof ImageAdapter) {
            ImageAdapter imageAdapter = (ImageAdapter) adapter;
            // Outside edit mode the item is opened by its path; inside it the tap only toggles
            // selection and rebinds that one row. The video and audio branches below follow the
            // same rule.
            if (!imageAdapter.selectMode) {
                IntentUtil.openDoc(mContext, imageAdapter.getItem(position).getPath());
            } else {
                if (imageAdapter.getItem(position).isSelected()) {
                    imageAdapter.getItem(position).setSelected(false);
                } else {
                    imageAdapter.getItem(position).setSelected(true);
                }
                imageAdapter.notifyItemChanged(position);
            }
        } else if (adapter instanceof VideoAdapter) {
            VideoAdapter videoAdapter = (VideoAdapter) adapter;
            if (!videoAdapter.selectMode) {
                IntentUtil.openDoc(mContext, videoAdapter.getItem(position).getPath());
            } else {
                if (videoAdapter.getItem(position).isSelected()) {
                    videoAdapter.getItem(position).setSelected(false);
                } else {
                    videoAdapter.getItem(position).setSelected(true);
                }
                videoAdapter.notifyItemChanged(position);
            }
        } else if (adapter instanceof AudioChildAdapter) {
            AudioChildAdapter audioChildAdapter = (AudioChildAdapter) adapter;
            if (!audioChildAdapter.selectMode) {
                IntentUtil.openDoc(mContext, audioChildAdapter.getItem(position).getPath());
            } else {
                if (audioChildAdapter.getItem(position).isSelected()) {
                    audioChildAdapter.getItem(position).setSelected(false);
                } else {
                    audioChildAdapter.getItem(position).setSelected(true);
                }
                audioChildAdapter.notifyItemChanged(position);
            }
        } else if (adapter instanceof ApkChildAdapter) {
            ApkChildAdapter apkChildAdapter = (ApkChildAdapter) adapter;
            if (!apkChildAdapter.selectMode) {
                // When pathMode is set, the APK is not installed from here and only a hint is
                // shown; otherwise the system install intent for the path is started.
                if (!apkChildAdapter.pathMode)
                    startActivity(IntentUtils.getInstallAppIntent(apkChildAdapter.getItem(position).getPath()));
                else
                    ToastUtils.showShort(R.string.install_hint);
            } else {
                if (apkChildAdapter.getItem(position).isSelected()) {
                    apkChildAdapter.getItem(position).setSelected(false);
                } else {
                    apkChildAdapter.getItem(position).setSelected(true);
                }
                apkChildAdapter.notifyItemChanged(position);
            }
        } else if (adapter instanceof ContactsChildAdapter) {
            ContactsChildAdapter contactsChildAdapter = (ContactsChildAdapter) adapter;
            if (!contactsChildAdapter.selectMode) {
                // The copied text is the name label, name, phone label and number joined with no
                // separator, put on the clipboard as plain text labelled with the package name.
                String copyText = getString(R.string.name_text) + contactsChildAdapter.getItem(position).getName() + getString(R.string.tell_text) + contactsChildAdapter.getItem(position).getTell();
                ClipboardManager manager = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText(Utils.getApp().getPackageName(), copyText);
                manager.setPrimaryClip(clipData);
                ToastUtils.showShort(R.string.name_tell_copy_success);
            } else {
                if (contactsChildAdapter.getItem(position).isSelected()) {
                    contactsChildAdapter.getItem(position).setSelected(false);
                } else {
                    contactsChildAdapter.getItem(position).setSelected(true);
                }
                contactsChildAdapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Switches to the receive tab without a tab click: highlights position 1, puts the adapter in
     * receive mode, clears hasOnePage and loads the receive history.
     */
    public void getReceiverPager() {
        mTabAdapter.selectedPosition = 1;
        mTabAdapter.notifyDataSetChanged();
        mRecordAdapter.sendMode = false;
        mRecordAdapter.notifyDataSetChanged();
        hasOnePage = false;
        getReceiverRecordData();
    }

    /**
     * Loads send history from SendRecordManager. A non-empty result is shown in the list; an empty
     * one swaps in the no-data text.
     */
    private void getSendRecordData() {
        List<SendBean> sendRecordEntities = new SendRecordManager().getCollectList();
        if (!CollectionUtils.isEmpty(sendRecordEntities)) {
            mDataBinding.listView.setVisibility(View.VISIBLE);
            mDataBinding.noDataText.setVisibility(View.GONE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // List.sort and Comparator.comparing need API 24, so on older devices the records
                // keep the order the store returns. reversed() gives descending order of the
                // bySendTime key.
                sendRecordEntities.sort(Comparator.comparing(RecordSorter.bySendTime).reversed());
            }

            mRecordAdapter.setList(sendRecordEntities);
        } else {
            mDataBinding.noDataText.setVisibility(View.VISIBLE);
            mDataBinding.listView.setVisibility(View.GONE);
            // The empty result is still passed to setList so rows from the previously shown
            // history are cleared.
            mRecordAdapter.setList(sendRecordEntities);
        }
    }

    /**
     * Same as getSendRecordData but reads ReceiveRecordRepository, sorted descending by the
     * byReceiveTime key on API 24 and up.
     */
    private void getReceiverRecordData() {
        List<SendBean> receiverRecordEntities = new ReceiveRecordRepository().getCollectList();
        if (!CollectionUtils.isEmpty(receiverRecordEntities)) {
            mDataBinding.listView.setVisibility(View.VISIBLE);
            mDataBinding.noDataText.setVisibility(View.GONE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                receiverRecordEntities.sort(Comparator.comparing(RecordSorter.byReceiveTime).reversed());
            }
            mRecordAdapter.setList(receiverRecordEntities);
        } else {
            mDataBinding.noDataText.setVisibility(View.VISIBLE);
            mDataBinding.listView.setVisibility(View.GONE);
            mRecordAdapter.setList(receiverRecordEntities);
        }
    }

    /**
     * Sets or clears the adapter's allSelected flag and every ChildBean selection together. The
     * flag drives the rebind, while the child flags are what deleteRecord reads.
     */
    public void hasSelectAll(boolean hasSelect) {
        if (hasSelect) {
            mRecordAdapter.allSelected = true;
            mRecordAdapter.notifyDataSetChanged();
            if (!CollectionUtils.isEmpty(mRecordAdapter.getData())) {
                for (SendBean sendBean : mRecordAdapter.getData()) {
                    List<ChildBean> beans = sendBean.getBeans();
                    for (ChildBean bean : beans) {
                        if (!bean.isSelected()) {
                            bean.setSelected(true);
                        }
                    }
                }
            }
        } else {
            mRecordAdapter.allSelected = false;
            mRecordAdapter.notifyDataSetChanged();
            if (!CollectionUtils.isEmpty(mRecordAdapter.getData())) {
                for (SendBean sendBean : mRecordAdapter.getData()) {
                    List<ChildBean> beans = sendBean.getBeans();
                    for (ChildBean bean : beans) {
                        if (bean.isSelected()) {
                            bean.setSelected(false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_file_transfer_record;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen so newly written records appear. When hasOnePage
        // is false, the full switch in getReceiverPager runs, which also highlights the receive
        // tab.
        if (hasOnePage) {
            getSendRecordData();
        } else {
            getReceiverPager();
        }
    }
}
