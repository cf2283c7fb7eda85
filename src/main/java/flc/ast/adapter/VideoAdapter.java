package flc.ast.adapter;

import android.widget.ImageView;

import com.qshfc.zajyq.R;

/**
 * The videos of a record, each shown as the video mark.
 */
public class VideoAdapter extends MediaChildAdapter {

    @Override
    protected void showThumb(ImageView view, String path) {
        // Every video gets the same mark, and path is not read.
        view.setImageResource(R.drawable.rec_video);
    }
}
