// Stand-in for the maker's picture-select library (scrambled name): the loaded media and the ticked ones.
package media;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

import selection.SelectCountManager;

public class SelectMediaHolder {

    public static List<SelectMediaEntity> mediaList = new ArrayList<>();
    public static List<SelectMediaEntity> selectedList = new ArrayList<>();

    /** Ticks or unticks an item; no more than SelectCountManager's count are ticked. */
    public static void toggle(SelectMediaEntity entity) {
        if (!selectedList.remove(entity) && selectedList.size() < SelectCountManager.getInstance().count) {
            selectedList.add(entity);
        }
    }
}
