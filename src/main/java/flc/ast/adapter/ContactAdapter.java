/*
 * Shows contacts with a letter header that appears only at the start of each group. The header
 * letter comes from the pinyin of the name's first character. A single-span provider built with
 * 105 is registered next to the contact row provider of view type 1. The rows show the first
 * character, the full name, the phone number and a selected or unselected icon.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qshfc.zajyq.R;

import util.LetterUtils;

import pinyin.PinyinUtil;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.bean.ContactInfo;

public class ContactAdapter extends StkProviderMultiAdapter<ContactInfo> {

    public ContactAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(105));
        addItemProvider(new ContactItemProvider());
    }

    public class ContactItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_contact;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            ContactInfo item = (ContactInfo) o;
            String name = item.getName();
            // An empty name gives an empty first character, so the avatar text is blank.
            String firstChar = name.isEmpty() ? "" : name.charAt(0) + "";
            baseViewHolder.setText(R.id.tvContactItemLetter, LetterUtils.firstLetter(PinyinUtil.getPinyin(firstChar)));
            baseViewHolder.setText(R.id.tvContactItemName1, firstChar);
            baseViewHolder.setText(R.id.tvContactItemName, item.getName());
            baseViewHolder.setText(R.id.tvContactItemNumber, item.getPhone());
            baseViewHolder.setImageResource(R.id.ivContactItemSel, item.isSelected() ? R.drawable.axuanz : R.drawable.aweixuanzhong);

            //设置名称首字母是否显示
            String firstLetter = firstChar.isEmpty() ? "" : PinyinUtil.getPinyin(firstChar).substring(0, 1);
            int position = baseViewHolder.getBindingAdapterPosition();
            // The first row always shows its letter header.
            if (position == 0) {//第一条数据直接显示
                baseViewHolder.getView(R.id.tvContactItemLetter).setVisibility(View.VISIBLE);
            } else {
                //取出上一条数据的首字母
                String preName = ((ContactInfo) getAdapter().getItem(position - 1)).getName();
                String preFirstLetter = preName.isEmpty() ? "" : PinyinUtil.getPinyin(preName.charAt(0) + "").substring(0, 1);
                if (firstLetter.equals(preFirstLetter)) {
                    baseViewHolder.getView(R.id.tvContactItemLetter).setVisibility(View.GONE);
                } else {
                    baseViewHolder.getView(R.id.tvContactItemLetter).setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
