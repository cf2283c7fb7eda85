/*
 * Holds the views of one app row, each found by id at construction: icon, selection tick, name,
 * path, size and divider.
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
 * Views of one app row of a transfer record (item_rv_child_app_style); the layout declares no variables.
 */
public class ItemRvChildAppStyleBinding extends NoVariableBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivSel;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPath;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final View vLine;

    public ItemRvChildAppStyleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        ivIcon = root.findViewById(R.id.ivIcon);
        ivSel = root.findViewById(R.id.ivSel);
        tvName = root.findViewById(R.id.tvName);
        tvPath = root.findViewById(R.id.tvPath);
        tvSize = root.findViewById(R.id.tvSize);
        vLine = root.findViewById(R.id.vLine);
        // Records this binding on the row's root view, so the binding can be found again from that
        // view.
        setRootTag(root);
    }
}
