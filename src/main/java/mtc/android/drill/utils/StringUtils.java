package mtc.android.drill.utils;

import java.text.Normalizer;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Strip accents out of the string
     * @return text with diacritics removed
     */
    public static String stripAccents(String text) {
        // NFD splits accented letters into a base letter plus combining marks, and those marks are
        // removed; for example "é" becomes "e".
        return text == null ? null :
                Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
                        .matcher(Normalizer.normalize(text,
                                Normalizer.Form.NFD))
                        .replaceAll("");
    }

    /**
     * Check if the string has diacritics
     */
    public static boolean hasDiacritics(String text) {
        // Null input is not handled here, unlike stripAccents. DOTALL lets the match cross line
        // breaks.
        return Normalizer.normalize(text, Normalizer.Form.NFD)
                .matches("(?s).*\\p{InCombiningDiacriticalMarks}.*"); // (?s) = DOTALL
    }
}
