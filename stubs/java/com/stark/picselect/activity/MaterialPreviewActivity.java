// Stand-in for the maker's picture-select library: shows one image or plays one video, which can be ticked here.
package com.stark.picselect.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.qshfc.zajyq.R;
import com.stark.picselect.entity.SelectMediaEntity;

import media.SelectMediaHolder;

public class MaterialPreviewActivity extends Activity {

    /** Told whenever the tick changes here. */
    public static ChoiceChangeListener choiceMaterialListener;

    /** index 0: position in all the media, else in the ticked ones. */
    public static void start(Activity activity, int index, int position) {
        activity.startActivity(new Intent(activity, MaterialPreviewActivity.class)
                .putExtra("index", index).putExtra("position", position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ps_activity_material_preview);
        SelectMediaEntity entity = (getIntent().getIntExtra("index", 0) == 0 ? SelectMediaHolder.mediaList
                : SelectMediaHolder.selectedList).get(getIntent().getIntExtra("position", 0));
        ((TextView) findViewById(R.id.tvPsName)).setText(entity.getMediaName());
        findViewById(R.id.tvPsBack).setOnClickListener(v -> finish());
        ImageView ivTick = findViewById(R.id.ivPsTick);
        showTick(ivTick, entity);
        ivTick.setOnClickListener(v -> {
            SelectMediaHolder.toggle(entity);
            showTick(ivTick, entity);
            if (choiceMaterialListener != null) choiceMaterialListener.onChoiceChange();
        });
        Uri uri = Uri.parse(entity.getUri());
        if (entity.getType() == SelectMediaEntity.MediaType.IMAGE) {
            ((ImageView) findViewById(R.id.ivPsImage)).setImageURI(uri);
        } else {
            VideoView videoView = findViewById(R.id.vvPsVideo);
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoURI(uri);
            videoView.start();
        }
    }

    private void showTick(ImageView ivTick, SelectMediaEntity entity) {
        ivTick.setImageResource(SelectMediaHolder.selectedList.contains(entity) ? R.drawable.ps_checked : R.drawable.ps_unchecked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        choiceMaterialListener = null;
    }

    public interface ChoiceChangeListener {
        void onChoiceChange();
    }
}
