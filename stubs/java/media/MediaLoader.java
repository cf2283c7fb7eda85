// Stand-in for the maker's picture-select library (scrambled name): reads images or videos from the media store.
package media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

public class MediaLoader {

    /** type 1: images, 2: videos; newest first. */
    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        List<SelectMediaEntity> list = new ArrayList<>();
        Uri contentUri = type == 1 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE};
        try (Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            if (cursor == null) return list;
            while (cursor.moveToNext()) {
                list.add(new SelectMediaEntity(type == 1 ? SelectMediaEntity.MediaType.IMAGE : SelectMediaEntity.MediaType.VIDEO,
                        cursor.getString(2), ContentUris.withAppendedId(contentUri, cursor.getLong(0)).toString(),
                        cursor.getLong(3), cursor.getString(1)));
            }
        }
        return list;
    }
}
