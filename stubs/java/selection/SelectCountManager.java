// Stand-in for the maker's picture-select library (scrambled name): how many items may be ticked.
package selection;

public class SelectCountManager {

    private static final SelectCountManager INSTANCE = new SelectCountManager();

    public int count = Integer.MAX_VALUE;

    public static SelectCountManager getInstance() {
        return INSTANCE;
    }
}
