/*
 * Repository contract for locales: listing them, looking one up by names or by id, deleting them,
 * downloading one from a translation, and tracking which locales still have incomplete audio
 * downloads. Every method returns an RxJava Observable, several of them raw.
 */
package mtc.android.drill.domain.repository;

import java.util.List;

import mtc.android.drill.domain.Locale;
import mtc.android.drill.domain.Translation;

import rx.Observable;

public interface LocaleRepository {
    Observable<List<Locale>> locales();

    Observable locale(final String fromName, final String toName);

    Observable<Locale> getLocaleById(Long localeId);

    Observable delete(List<Locale> locales);

    Observable<Boolean> hasUsableLocale();

    Observable<Locale> download(Translation translation);

    Observable<List<Locale>> getIncompleteAudioDownloads();

    Observable<Void> setLocaleAudioDownloadCompleted(long localeId);
}
