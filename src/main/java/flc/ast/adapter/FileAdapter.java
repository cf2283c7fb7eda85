/*
 * Shows MediaInfo entries as file rows through one item provider of view type 1 that inflates
 * item_file. For each row the provider picks an icon from the entry's path, writes the name,
 * builds a description from the modification time and size, and sets a trailing icon from the
 * public editMode flag and the item's selection state. editMode is read only while a row is bound,
 * so rows already on screen keep their old trailing icon until they are bound again.
 */
package flc.ast.adapter;

import android.text.format.Formatter;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qshfc.zajyq.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.TimeUtil;

public class FileAdapter extends StkProviderMultiAdapter<MediaInfo> {

    /**
     * Read at bind time: when true each row shows axuanz or aweixuanzhong depending on isSelected,
     * and when false every row shows agengduo whatever its selection.
     */
    public boolean editMode;

    public FileAdapter() {
        addItemProvider(new FileItemProvider());
    }

    public class FileItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_file;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MediaInfo item = (MediaInfo) o;
            ImageView ivIcon = baseViewHolder.getView(R.id.ivIcon);
            // Checks run in a fixed order: directory first, then image, video and audio by MIME
            // type, then extensions matched with case-sensitive endsWith, so a path ending in
            // ".PDF" skips apdf and falls through to aweizhwenj.
            ivIcon.setImageResource(FileUtils.isDir(FileUtils.getFileByPath(item.getPath())) ? R.drawable.awenjian2 : (MimeUtils.isImgMimeType(item.getPath()) ? R.drawable.atupian : (MimeUtils.isVideoMimeType(item.getPath()) ? R.drawable.aship : (MimeUtils.isAudioMimeType(item.getPath()) ? R.drawable.ayinp : ((item.getPath().endsWith(".doc") || item.getPath().endsWith(".docx")) ? R.drawable.adoc : ((item.getPath().endsWith(".xls") || item.getPath().endsWith(".xlsx")) ? R.drawable.axcl : ((item.getPath().endsWith(".ppt") || item.getPath().endsWith(".pptx")) ? R.drawable.appt : (item.getPath().endsWith(".zip") ? R.drawable.ayasuobao : (item.getPath().endsWith(".pdf") ? R.drawable.apdf : (item.getPath().endsWith(".txt") ? R.drawable.atxt : R.drawable.aweizhwenj))))))))));
            baseViewHolder.setText(R.id.tvName, item.getName());
            // getDateModified is multiplied by 1000, so it is treated as seconds: a value of 86400
            // becomes 86400000 ms before it is formatted as yyyy/MM/dd and joined to the size with
            // one space.
            baseViewHolder.setText(R.id.tvDesc, TimeUtil.timeByPattern(item.getDateModified() * 1000L, "yyyy/MM/dd") + " " + Formatter.formatFileSize(context, item.getSize()));
            baseViewHolder.setImageResource(R.id.ivSel, editMode ? (item.isSelected() ? R.drawable.axuanz : R.drawable.aweixuanzhong) : R.drawable.agengduo);
        }
    }
}
