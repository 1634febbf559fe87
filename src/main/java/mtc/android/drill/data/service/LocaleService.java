package mtc.android.drill.data.service;

import mtc.android.drill.data.entity.LocaleEntity;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The content of one language pair; the server gives it only for a signed-in user's token.
 */
public interface LocaleService {

    /**
     * The token goes in the query string here, unlike getLanguageUser, which sends an
     * Authorization header.
     */
    @GET("locales/{fromLocale}/{toLocale}")
    Observable<LocaleEntity> getContent(@Path("fromLocale") String fromLocale,
                                        @Path("toLocale") String toLocale,
                                        @Query("access_token") String accessToken);
}
