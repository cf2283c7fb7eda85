// Stand-in for the maker's base library: a BRVAH provider adapter whose data items all take view type 1.
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    /** The view type of every data item; the item providers return it. */
    public static final int DATA_VIEW_TYPE = 1;

    @Override
    protected int getItemType(List<? extends T> data, int position) {
        return DATA_VIEW_TYPE;
    }

    /** The data items. */
    public List<T> getValidData() {
        return getData();
    }
}
