package mtc.android.drill.data.service;

import mtc.android.drill.data.entity.AccessTokenEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Trades the code that the sign-in page hands to the redirect URL for an access token.
 */
public interface LoginService {

    /**
     * The grant type is fixed in the query string; only the code travels in the form-encoded body.
     */
    @FormUrlEncoded
    @POST("oauth2/token?grant_type=authorization_code")
    Observable<AccessTokenEntity> requestAccessToken(@Field("code") String code);
}
