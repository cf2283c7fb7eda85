/*
 * Lets the user pick device images or videos and send them, saving a record of each send. initData
 * loads media on a background thread into the shared SelectMediaHolder.mediaList, then
 * initAfterLoadData builds a three-column grid over it and a horizontal strip over
 * SelectMediaHolder.selectedList. Grid clicks, strip clicks, preview choice changes and onResume
 * all go through refreshAllPosition, which redraws the grid and updates the count, size and strip.
 * Tapping send turns the selection into Transferable items, stores a SendBean record, hands the
 * items to TransferableSendManager and opens a QR dialog. sTitle must be non-null before loading,
 * and onDestroy empties both shared lists.
 */
package flc.ast.activity;

import selection.SelectCountManager;

import android.text.format.Formatter;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.qshfc.zajyq.R;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;
import com.stark.picselect.activity.MaterialPreviewActivity;
import com.stark.picselect.adapter.PictureBottomPreviewItemAdapter;
import com.stark.picselect.adapter.PictureSelectItemAdapter;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.utils.GridSpacingItemDecoration;
import com.stark.picselect.utils.HorizontalItemDecoration;

import flc.ast.BaseAc;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.ActivityPicVideoTransferBinding;
import flc.ast.dialog.FileSendShowQrDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import listener.ItemClickListener;

import media.MediaLoader;
import media.SelectMediaHolder;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;

import stark.common.basic.constant.FileType;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import record.SendRecordManager;

public class PicVideoTransferActivity extends BaseAc<ActivityPicVideoTransferBinding> implements MaterialPreviewActivity.ChoiceChangeListener {

    /**
     * Static title set before the screen opens; it is shown in the header and compared with the
     * image_transmission string, where a match means images (1) and anything else means videos
     * (2).
     */
    public static String sTitle;
    //相册的adapter
    private PictureSelectItemAdapter pictureSelectItemAdapter;
    //底部预览的adapter
    private PictureBottomPreviewItemAdapter mBottomPreviewItemAdapter;

    /**
     * Does nothing for a null or empty list. Otherwise it sums the on-disk length of every path.
     * The record gets type 1 or 2 from the title, a "yyyy/MM/dd HH:mm" timestamp and a
     * description. The description is the file count, the file_size_text string and the total
     * rounded to whole units. SendRecordManager then stores the record.
     */
    private void addSendRecordData(List<ChildBean> dataList) {
        if (!CollectionUtils.isEmpty(dataList)) {
            long count = 0;
            for (ChildBean item : dataList) {
                count += FileUtils.getLength(item.getPath());
            }
            SendBean sendBean = new SendBean();
            sendBean.setType(sTitle.equals(getString(R.string.image_transmission)) ? 1 : 2);
            sendBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
            sendBean.setDesc(dataList.size() + getString(R.string.file_size_text) + ConvertUtils.byte2FitMemorySize(count, 0));
            sendBean.setBeans(dataList);
            new SendRecordManager().add(sendBean);
        }
    }

    private void initAfterLoadData() {
        // The select count starts as the number of loaded items, so the limit covers the whole
        // library.
        SelectCountManager.getInstance().count = SelectMediaHolder.mediaList.size();
        pictureSelectItemAdapter = new PictureSelectItemAdapter(this, SelectMediaHolder.mediaList);
        // Toggling a cell's selection only needs a redraw, so the grid's click hook is just
        // refreshAllPosition.
        pictureSelectItemAdapter.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshAllPosition();
            }
        };
        pictureSelectItemAdapter.itemClickListener = new ItemClickListener<SelectMediaEntity>() {
            @Override
            public void onItemClick(int position, SelectMediaEntity selectMediaEntity) {
                // The grid always opens the preview with index 0 and the tapped cell's position.
                goPreview(0, position);
            }
        };
        mDataBinding.listView.setLayoutManager(new GridLayoutManager(this, 3));
        // Three columns with 5dp gaps, edges included, matching the span count given to the layout
        // manager.
        mDataBinding.listView.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(5), true));
        mDataBinding.listView.setAdapter(pictureSelectItemAdapter);
        // Clearing the shared selection before the strip is built keeps picks left from an earlier
        // visit out of this screen.
        SelectMediaHolder.selectedList.clear();
        initBottomAdapter();
    }

    private void initBottomAdapter() {
        // The strip is bound to the same selectedList object, so any change to the selection shows
        // here after a notify.
        mBottomPreviewItemAdapter = new PictureBottomPreviewItemAdapter(this, SelectMediaHolder.selectedList);
        mBottomPreviewItemAdapter.itemClickListener = new ItemClickListener<SelectMediaEntity>() {
            @Override
            public void onItemClick(int position, SelectMediaEntity selectMediaEntity) {
                refreshAllPosition();
            }
        };
        mDataBinding.bottomList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.bottomList.addItemDecoration(new HorizontalItemDecoration(SizeUtils.dp2px(12)));
        mDataBinding.bottomList.setAdapter(mBottomPreviewItemAdapter);
    }

    /**
     * The header reads as count + "个文件，大小" + total size. With nothing selected it shows "0个文件，大小"
     * because getSize returns "".
     */
    private void setStatus() {
        mDataBinding.dateText.setText(SelectMediaHolder.selectedList.size() + "个文件，大小" + getSize(SelectMediaHolder.selectedList));
        // The strip adapter is null when onResume runs before the background load has finished.
        if (mBottomPreviewItemAdapter != null) {
            mBottomPreviewItemAdapter.dataList = SelectMediaHolder.selectedList;
            mBottomPreviewItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns null for a null or empty list. Each entity's media type maps to FileType, and
     * anything other than IMAGE, VIDEO or AUDIO falls back to VIDEO. Each entity then becomes a
     * FileInfo from its name, uri, type and size. As a side effect, every call also saves a send
     * record built from the same paths.
     */
    private List<Transferable> convert(List<SelectMediaEntity> selectMediaEntities) {
        if (selectMediaEntities == null || selectMediaEntities.size() == 0) {
            return null;
        }
        List<Transferable> fileList = new ArrayList<>();
        List<ChildBean> dataList = new ArrayList<>();
        for (SelectMediaEntity selectMediaEntity : selectMediaEntities) {
            FileType fileType = FileType.VIDEO;
            switch (selectMediaEntity.getType()) {
                case IMAGE:
                    fileType = FileType.IMAGE;
                    break;
                case VIDEO:
                    fileType = FileType.VIDEO;
                    break;
                case AUDIO:
                    fileType = FileType.AUDIO;
                    break;
            }
            fileList.add(new FileInfo(selectMediaEntity.getMediaName(), selectMediaEntity.getUri(), fileType, selectMediaEntity.getSize()));
            dataList.add(new ChildBean(selectMediaEntity.getPath()));
        }
        addSendRecordData(dataList);
        return fileList;
    }

    /**
     * Sums the sizes the media entities report rather than the disk lengths used for the send
     * record. Formatter picks the unit for the device locale.
     */
    private String getSize(List<SelectMediaEntity> selectMediaEntityArrayList) {
        if (!CollectionUtils.isEmpty(selectMediaEntityArrayList)) {
            long size = 0;
            for (SelectMediaEntity selectMediaEntity : selectMediaEntityArrayList) {
                size += selectMediaEntity.getSize();
            }
            return Formatter.formatFileSize(mContext, size);
        } else {
            return "";
        }
    }

    /**
     * Registers this activity as the static preview listener, so selection changes made in the
     * preview come back through onChoiceChange.
     */
    public void goPreview(int index, int position) {
        MaterialPreviewActivity.choiceMaterialListener = this;
        MaterialPreviewActivity.start(this, index, position);
    }

    @Override
    public void initData() {
        // The loading dialog stays up until accept runs on the result.
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                SelectMediaHolder.mediaList.clear();
                //1 加载图片，2 加载视频
                SelectMediaHolder.mediaList = MediaLoader.loadMedia(mContext, sTitle.equals(getString(R.string.image_transmission)) ? 1 : 2);
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {
                dismissDialog();
                initAfterLoadData();
            }
        });
    }

    @Override
    public void initView() {
        mDataBinding.titleText.setText(sTitle);
        mDataBinding.backIcon.setOnClickListener(this);
        mDataBinding.sendText.setOnClickListener(this);
    }

    @Override
    public void onChoiceChange() {
        refreshAllPosition();
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are dropped before any id is checked.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvSend) {
            // Sending needs at least one item; otherwise a toast gives the minimum count of 1.
            if (SelectMediaHolder.selectedList.size() == 0) {
                ToastUtils.showShort(getString(R.string.select_count_small_mincount, 1));
                return;
            }

            List<Transferable> transferables = convert(SelectMediaHolder.selectedList);
            // The items are handed to the send manager before the QR dialog is shown.
            TransferableSendManager.getInstance().setTransferables(transferables);

            new FileSendShowQrDialog(mContext).show();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_video_transfer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder lists are static, so they are emptied here so the next visit starts fresh.
        SelectMediaHolder.selectedList.clear();
        SelectMediaHolder.mediaList.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on resume brings the grid up to date after returning from the preview.
        refreshAllPosition();
    }

    /**
     * 刷新所有的选择状态
     */
    public void refreshAllPosition() {
        // The grid adapter is null until loading finishes, but setStatus still updates the header.
        if (pictureSelectItemAdapter != null) {
            pictureSelectItemAdapter.notifyDataSetChanged();
        }
        setStatus();
    }
}
