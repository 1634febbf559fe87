/*
 * An event of category names plus a locale. Its create method throws NullPointerException if
 * either argument is null.
 */
package mtc.android.drill.event;

import java.util.List;

import mtc.android.drill.model.LocaleModel;

public abstract class NavCategoryEvent {
    public abstract List<String> categories();
    public abstract LocaleModel localeModel();

    public static NavCategoryEvent create(List<String> categories, LocaleModel localeModel) {
        return new AutoValue_NavCategoryEvent(categories, localeModel);
    }
}
