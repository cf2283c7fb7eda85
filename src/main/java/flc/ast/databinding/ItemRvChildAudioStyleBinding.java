/*
 * Holds the views of one audio row, each found by id at construction: selection tick, name, size
 * and divider.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qshfc.zajyq.R;

/**
 * Views of one audio row of a transfer record (item_rv_child_audio_style); the layout declares no variables.
 */
public class ItemRvChildAudioStyleBinding extends NoVariableBinding {
    @NonNull
    public final ImageView ivSel;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final View vLine;

    public ItemRvChildAudioStyleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        ivSel = root.findViewById(R.id.ivSel);
        tvName = root.findViewById(R.id.tvName);
        tvSize = root.findViewById(R.id.tvSize);
        vLine = root.findViewById(R.id.vLine);
        // Records this binding on the row's root view.
        setRootTag(root);
    }
}
