package mtc.android.drill.domain.repository;

import java.util.List;

import mtc.android.drill.domain.Translation;

import rx.Observable;

/**
 * Emits the available translations as one list.
 */
public interface TranslationRepository {
    // Retrieves the list of different availlable translations in locales.
    Observable<List<Translation>> translations();
}
