/*
 * Immutable event that carries one LocaleModel. create hands the locale to the generated subclass,
 * which rejects null.
 */
package mtc.android.drill.event;

import mtc.android.drill.model.LocaleModel;

public abstract class AddLocaleForDownloadEvent {
    public abstract LocaleModel locale();

    public static AddLocaleForDownloadEvent create(LocaleModel newLocale) {
        return new AutoValue_AddLocaleForDownloadEvent(newLocale);
    }
}
