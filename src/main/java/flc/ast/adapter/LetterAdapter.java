/*
 * Lists LetterItem entries through two providers: a StkSingleSpanProvider built with 20,
 * registered first, and a provider of view type 1 that inflates item_letter, writes the item's
 * text and colors it by its selected flag.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qshfc.zajyq.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import model.LetterItem;

public class LetterAdapter extends StkProviderMultiAdapter<LetterItem> {

    public LetterAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(20));
        addItemProvider(new LetterItemProvider());
    }


    public class LetterItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_letter;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            LetterItem item = (LetterItem) data;
            helper.setText(R.id.tvLetterItemText, item.text);
            // Both colors are fixed hex strings, so parseColor cannot fail here; a selected item
            // gets #5F55E8 and any other gets #B0B0B0.
            helper.setTextColor(R.id.tvLetterItemText, Color.parseColor(item.selected ? "#5F55E8" : "#B0B0B0"));
        }
    }
}
