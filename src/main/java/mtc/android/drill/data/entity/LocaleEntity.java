/*
 * Data holder for one language pair's content; data maps each key to a category list, which
 * LocaleEntityMapper walks to build a domain Locale.
 */
package mtc.android.drill.data.entity;

import java.util.List;
import java.util.Map;

public class LocaleEntity {

    public String type;
    public String fromLocale;
    public String toLocale;
    public Map<String, List<CategoryEntity>> data;

    @Override
    public String toString() {
        return String.format("%s %s %s", type, fromLocale, toLocale);
    }
}
