/*
 * Turns text into pinyin one character at a time with pinyin4j. Each Chinese character becomes its
 * first reading in upper case without tone marks, and any other character is kept in upper case.
 */
package pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Spells Chinese characters in upper-case pinyin without tones; letters come out in upper case, other characters stay as they are.
 */
public class PinyinUtil {

    public static String getPinyin(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        // Works per char, so a character outside the Basic Multilingual Plane goes through as two
        // surrogate chars, each kept as it is.
        for (char c : text.toCharArray()) {
            String[] pinyins = null;
            try {
                // Gives null for a character that is not Chinese; the format exception is ignored,
                // which also leaves null.
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
            }
            // A character with several readings uses only the first; for "ab" no reading exists,
            // so the result is "AB".
            sb.append(pinyins != null && pinyins.length > 0 ? pinyins[0] : String.valueOf(Character.toUpperCase(c)));
        }
        return sb.toString();
    }
}
