/*
 * One GET of the relative path translations, resolved against the base URL; the Observable emits
 * the decoded list when subscribed.
 */
package mtc.android.drill.data.service;

import java.util.List;

import mtc.android.drill.data.entity.TranslationEntity;

import retrofit2.http.GET;
import rx.Observable;

/**
 * The language pairs the server offers.
 */
public interface TranslationService {

    @GET("translations")
    Observable<List<TranslationEntity>> getSupportedLanguages();
}
