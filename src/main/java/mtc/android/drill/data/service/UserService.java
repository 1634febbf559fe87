package mtc.android.drill.data.service;

import mtc.android.drill.data.entity.LanguageUserEntity;
import mtc.android.drill.data.entity.UserInfoEntity;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The signed-in user: the account's info and the language user with its pairs.
 */
public interface UserService {

    /**
     * The token goes in the query string here; getLanguageUser instead takes the whole
     * Authorization header value.
     */
    @GET("userinfo")
    Observable<UserInfoEntity> getUserInfo(@Query("access_token") String accessToken);

    @GET("language/user")
    Observable<LanguageUserEntity> getLanguageUser(@Header("Authorization") String authorization);
}
