/*
 * Binds contact rows from ChildBean items, with a provider of view type 1 and an empty provider
 * built with 84. Each row shows the first character of the name as an avatar, the name and the
 * phone number. The owner sets selectedPosition, selectMode and allSelected, which control the
 * background and the selection mark.
 */
package flc.ast.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qshfc.zajyq.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import flc.ast.bean.ChildBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class ContactsChildAdapter extends StkProviderMultiAdapter<ChildBean> {

    public int selectedPosition;
    public boolean selectMode;
    public boolean allSelected;

    public ContactsChildAdapter() {
        addItemProvider(new StkEmptyProvider<>(84));
        addItemProvider(new ContactsChildProvider());
    }

    public class ContactsChildProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_contacts_list_child;
        }

        @Override
        public void convert(BaseViewHolder holder, Object o) {
            ChildBean item = (ChildBean) o;
            int position = holder.getAdapterPosition();
            // The background view is shown on every row except the one at selectedPosition.
            holder.setVisible(R.id.vBg, selectedPosition != position);
            // The avatar character is set only when the name is non-empty.
            if (!TextUtils.isEmpty(item.getName())) {
                String firstChar = item.getName().substring(0, 1);
                holder.setText(R.id.tvChar, firstChar);
            }
            // The selector shows only in select mode, where allSelected marks every row whatever
            // the item's own flag is.
            if (selectMode) {
                holder.getView(R.id.ivMailListSelector).setVisibility(View.VISIBLE);
                holder.getView(R.id.ivMailListSelector).setSelected(item.isSelected());
                if (allSelected) {
                    holder.getView(R.id.ivMailListSelector).setSelected(true);
                }
            } else {
                holder.getView(R.id.ivMailListSelector).setVisibility(View.GONE);
            }
            holder.setText(R.id.tvMailListName, item.getName());
            holder.setText(R.id.tvMailListPhone, item.getTell());
        }
    }

}
