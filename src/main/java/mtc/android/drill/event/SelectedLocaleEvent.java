/*
 * An event wrapping one locale. create throws NullPointerException if the locale is null.
 */
package mtc.android.drill.event;

import mtc.android.drill.model.LocaleModel;

public abstract class SelectedLocaleEvent {

    public abstract LocaleModel locale();

    public static SelectedLocaleEvent create(LocaleModel localeModel) {
        return new AutoValue_SelectedLocaleEvent(localeModel);
    }

}
