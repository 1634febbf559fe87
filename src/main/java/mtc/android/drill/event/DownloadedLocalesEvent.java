/*
 * An event carrying a list of LocaleModel values. create passes the list on to the implementing
 * class without touching it.
 */
package mtc.android.drill.event;

import java.util.List;

import mtc.android.drill.model.LocaleModel;

public abstract class DownloadedLocalesEvent {
    public abstract List<LocaleModel> locales();

    public static DownloadedLocalesEvent create(List<LocaleModel> locales) {
        return new AutoValue_DownloadedLocalesEvent(locales);
    }
}
