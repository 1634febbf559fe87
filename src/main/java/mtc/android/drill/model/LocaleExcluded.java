package mtc.android.drill.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Hides language pairs whose display label matches an entry below.
 */
public class LocaleExcluded {

    private static List<String> excluded = new ArrayList<>(Arrays.asList("Spanish (from Portuguese (Brazil))", "Portuguese (Brazil) (from Spanish)"));

    /**
     * Iterates over the received list and adds every element whose label contains none of the
     * excluded entries to a new list.
     * @param collection to be filtered
     * @return filtered collection
     */
    public static List<TranslationModel> excludeItems(List<TranslationModel> collection) {
        List<TranslationModel> filtered = new ArrayList<>();
        boolean inExcludedList = false;
        for (TranslationModel trnsl : collection) {
            for (String excl : excluded) {
                // Matches by substring of TranslationModel.toString(), so changing that label
                // format changes what gets filtered.
                if (trnsl.toString().contains(excl)) {
                    inExcludedList = true;
                }
            }
            if (!inExcludedList) {
                filtered.add(trnsl);
            } else {
                // Reset for the next item, since the flag is declared outside the loop.
                inExcludedList = false;
            }
        }
        return filtered;
    }

}
