/*
 * Sorts translation and locale lists in place by their toString text, using String's
 * case-sensitive compareTo, so uppercase letters sort before lowercase ones.
 */
package mtc.android.drill.utils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mtc.android.drill.model.LocaleModel;
import mtc.android.drill.model.TranslationModel;

public class CollectionUtils {

    public static void sortTranslations(List<TranslationModel> translations) {
        Collections.sort(translations, new Comparator<TranslationModel>() {
            @Override
            public int compare(TranslationModel lhs, TranslationModel rhs) {
                // Example: "Zulu" sorts before "english" because 'Z' has a lower character code
                // than 'e'.
                return lhs.toString().compareTo(rhs.toString());
            }
        });
    }

    public static void sortLocales(List<LocaleModel> locales) {
        Collections.sort(locales, new Comparator<LocaleModel>() {
            @Override
            public int compare(LocaleModel lhs, LocaleModel rhs) {
                return lhs.toString().compareTo(rhs.toString());
            }
        });
    }
}
