package model;

/**
 * One letter of the contact index and whether it is the marked one.
 */
public class LetterItem {

    public String text;
    /**
     * Mutable, so the marked letter can move without building new items.
     */
    public boolean selected;

    public LetterItem(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }
}
