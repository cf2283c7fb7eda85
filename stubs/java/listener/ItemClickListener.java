// Stand-in for the maker's picture-select library (scrambled name): a tap on a list item.
package listener;

public interface ItemClickListener<T> {
    void onItemClick(int position, T item);
}
