package util;

/**
 * The index letter a spelling is filed under: its first letter in upper case, "#" when it starts with no letter.
 */
public class LetterUtils {

    public static String firstLetter(String spelling) {
        // A null spelling throws here; an empty one files under "#".
        char c = spelling.isEmpty() ? '#' : Character.toUpperCase(spelling.charAt(0));
        // Digits, symbols and letters outside A to Z, even after upper-casing, all fall to "#".
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
