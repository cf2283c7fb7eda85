package letters;

/**
 * The letters of the contact index; "#" files names that start with neither a letter nor a Chinese character.
 */
public class LetterData {

    /**
     * 27 entries, with "#" after "Z" so names without a letter or Chinese character sort last.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
}
