package flc.ast.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ImageUtils;

/**
 * The images of a record, each shown from its file, decoded down to thumbnail size.
 */
public class ImageAdapter extends MediaChildAdapter {

    @Override
    protected void showThumb(ImageView view, String path) {
        // Decoded subsampled toward 240 x 240 rather than at full size, so large photos don't fill
        // memory.
        view.setImageBitmap(ImageUtils.getBitmap(path, 240, 240));
    }
}
