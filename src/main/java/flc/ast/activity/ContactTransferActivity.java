/*
 * Lets the user pick phone contacts and hand them to the file-transfer sender. initView wires both
 * lists to this activity. initData fills the letter index and then asks for contact permissions;
 * contacts load only after a grant, when getData fetches, sorts and shows them. Tapping a contact
 * toggles it in listInfo, and tapping a letter scrolls the contact list. The start button turns
 * listInfo into a send-history record and a single TfContactInfo transferable, then shows the QR
 * dialog.
 */
package flc.ast.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qshfc.zajyq.R;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.BaseAc;
import flc.ast.adapter.ContactAdapter;
import flc.ast.adapter.LetterAdapter;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.ActivityContactTransferBinding;
import flc.ast.dialog.FileSendShowQrDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import letters.LetterData;

import model.LetterItem;

import pinyin.PinyinUtil;

import record.SendRecordManager;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.utils.ContactUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import util.LetterUtils;

public class ContactTransferActivity extends BaseAc<ActivityContactTransferBinding> {

    /**
     * Contacts currently ticked, in tap order. onItemClickCallback keeps it in step with each
     * ContactInfo's selected flag, and sendFile reads it; nothing in this class empties it after a
     * send.
     */
    private List<ContactInfo> listInfo = new ArrayList<>();
    private ContactAdapter contactAdapter;
    private LetterAdapter letterAdapter;
    /**
     * Index of the highlighted letter. It starts at 0 to match the item initData preselects, so
     * the first letter tap can clear that highlight.
     */
    private int oldPosition = 0;

    /**
     * Saves one history entry for a send: the lengths of every ChildBean path are summed, and the
     * description joins the item count, a localized suffix and that total as a readable size. The
     * entry is tagged with type 5 and carries the list itself. A null or empty list records
     * nothing.
     */
    private void addSendRecordData(List<ChildBean> sendFileList) {
        if (!CollectionUtils.isEmpty(sendFileList)) {
            long total = 0;
            for (ChildBean info : sendFileList) {
                total += FileUtils.getLength(info.getPath());
            }
            SendBean bean = new SendBean();
            bean.setType(5);
            // Creation time is formatted to the minute, with no seconds.
            bean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
            String fileCount = sendFileList.size() + getString(R.string.file_size_text);
            // Zero decimal places, so the size shows as a whole number with a unit chosen by
            // magnitude.
            String fileSize = ConvertUtils.byte2FitMemorySize(total, 0);
            bean.setDesc(fileCount + fileSize);
            bean.setBeans(sendFileList);
            new SendRecordManager().add(bean);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_contact_transfer;
    }

    @Override
    public void initView() {
        // The back icon finishes directly. Both adapters share this activity as item-click
        // listener, so onItemClickCallback tells them apart by comparing the adapter reference.
        mDataBinding.backIcon.setOnClickListener(v -> finish());
        mDataBinding.startText.setOnClickListener(this);
        mDataBinding.contactsList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        contactAdapter = new ContactAdapter();
        mDataBinding.contactsList.setAdapter(contactAdapter);
        contactAdapter.setOnItemClickListener(this);

        mDataBinding.letterList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        letterAdapter = new LetterAdapter();
        mDataBinding.letterList.setAdapter(letterAdapter);
        letterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        List<LetterItem> list = new ArrayList<>();
        // Every letter starts unselected; index 0 is then marked to agree with oldPosition. An
        // empty LETTERS array would make get(0) throw.
        for (String item : LetterData.LETTERS) {
            list.add(new LetterItem(item, false));
        }
        list.get(0).selected = true;
        letterAdapter.setList(list);
        // The permission request comes after both adapters are filled or created, so getData can
        // safely fill contactAdapter from its callback.
        getPermission();
    }

    private void getData() {
        // doBackground builds the sorted list and emits it once. accept then shows it, or hides
        // the list and shows the empty-state text when the list is null or empty.
        RxUtil.Callback<List<ContactInfo>> callback = new RxUtil.Callback<List<ContactInfo>>() {
            @Override
            @SuppressLint("MissingPermission")
            public void doBackground(ObservableEmitter<List<ContactInfo>> emitter) {
                List<ContactInfo> contact = ContactUtil.getAllContact();
                // Contacts are compared only by the pinyin of the first character of the name, so
                // names with the same first sound keep no further order. An empty name sorts first.
                Collections.sort(contact, (preInfo, currInfo) -> {
                    //按姓名首字的拼音排序
                    String preStr = PinyinUtil.getPinyin(preInfo.getName().isEmpty() ? "" : preInfo.getName().charAt(0) + "");
                    String nextStr = PinyinUtil.getPinyin(currInfo.getName().isEmpty() ? "" : currInfo.getName().charAt(0) + "");
                    // Plain string comparison of the pinyin, so for example "li" sorts before
                    // "wang".
                    return preStr.compareTo(nextStr);
                });
                emitter.onNext(contact);
            }

            @Override
            public void accept(List<ContactInfo> list) {
                if (list != null && list.size() > 0) {
                    contactAdapter.setList(list);
                    mDataBinding.contactsList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                } else {
                    mDataBinding.contactsList.setVisibility(View.GONE);
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                }
            }
        };
        RxUtil.create(callback);
    }

    private void getPermission() {
        // Read and write contact permissions are requested together. A grant triggers the contact
        // load. A denial hides the letter index and shows the empty text, so no contacts are ever
        // loaded.
        StkPermissionHelper.permission(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS).reqPermissionDesc(getString(R.string.get_contacts_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                getData();
            }

            @Override
            public void onDenied(boolean isAlwaysDenied) {
                mDataBinding.letterList.setVisibility(View.GONE);
                mDataBinding.noDataText.setVisibility(View.VISIBLE);
            }
        }).request();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A contact tap flips its flag and mirrors the change in listInfo. Removal depends on
        // ContactInfo equality to find the object added earlier.
        if (adapter == contactAdapter) {
            ContactInfo contactInfo = contactAdapter.getItem(position);
            if (contactInfo.isSelected()) {
                contactInfo.setSelected(false);
                listInfo.remove(contactInfo);
            } else {
                contactInfo.setSelected(true);
                listInfo.add(contactInfo);
            }
            // Only the tapped row is rebound to show its new selection state.
            contactAdapter.notifyItemChanged(position);
            int size = listInfo.size();
            // The status label is rebuilt from the selection count on every toggle.
            mDataBinding.dateText.setText("已选择" + size + "个文件，大小" + size + "KB");
        } else if (adapter == letterAdapter) {
            // The old highlight is cleared before the new one is set. Tapping the already
            // highlighted letter therefore clears it and then re-marks the same item, so it stays
            // highlighted.
            letterAdapter.getItem(oldPosition).selected = false;
            letterAdapter.notifyItemChanged(oldPosition);
            oldPosition = position;
            letterAdapter.getItem(position).selected = true;
            letterAdapter.notifyItemChanged(position);
            // Scrolls to the first contact whose first-character pinyin is filed under the tapped
            // letter, ignoring case. If no contact matches, the list does not move.
            for (int i = 0; i < contactAdapter.getValidData().size(); i++) {
                // The first character is derived the same way as in the sort, so the first match
                // is the start of that letter's block in the sorted list.
                ContactInfo info = contactAdapter.getItem(i);
                String letter = info.getName().isEmpty() ? "" : info.getName().charAt(0) + "";
                if (LetterUtils.firstLetter(PinyinUtil.getPinyin(letter)).equalsIgnoreCase(letterAdapter.getItem(position).text)) {
                    mDataBinding.contactsList.smoothScrollToPosition(i);
                    return;
                }
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvSendContactsStart) {
            // With nothing selected, a toast is shown and no send starts.
            if (listInfo.size() == 0) {
                ToastUtils.showShort(R.string.please_sel_send_file);
                return;
            }
            sendFile();
        }
    }

    /**
     * Each contact becomes a ChildBean of name and phone for the history record. The whole
     * selection is then packed into one TfContactInfo as the only transferable, replacing whatever
     * the shared send manager held. This happens before the QR dialog opens.
     */
    private void sendFile() {
        List<ChildBean> sendFileList = new ArrayList<>();
        for (ContactInfo info : listInfo) {
            sendFileList.add(new ChildBean(info.getName(), info.getPhone()));
        }
        addSendRecordData(sendFileList);
        List<Transferable> transferableList = new ArrayList<>();
        transferableList.add(new TfContactInfo(listInfo));
        TransferableSendManager.getInstance().setTransferables(transferableList);
        new FileSendShowQrDialog(mContext).show();
    }
}
