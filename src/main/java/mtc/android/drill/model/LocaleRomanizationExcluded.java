package mtc.android.drill.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Target locales for which romanized text is never reported.
 */
public class LocaleRomanizationExcluded {

    private static List<String> excluded = new ArrayList<>(Arrays.asList("ru_RU", "uk_UA", "bg_BG", "es_ES"));

    public static boolean isExcluded(String toLocale) {
        return excluded.contains(toLocale);
    }
}
