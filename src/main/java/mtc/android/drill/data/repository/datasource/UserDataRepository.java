/*
 * Signs a user in and serves that user's profile from the user cache. requestUserData trades a
 * login code for an access token and stores the token. It then runs the user-info and
 * language-user requests together, and each writes its result into the cache. getUserInfo later
 * rebuilds a UserInfo only from cached values, so it reflects whatever the last successful sign-in
 * stored, and clearLoggedUser empties that cache.
 */
package mtc.android.drill.data.repository.datasource;

import android.util.Log;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import mtc.android.drill.data.cache.UserCache;
import mtc.android.drill.data.cache.serializer.LanguageUserSerializer;
import mtc.android.drill.data.entity.AccessTokenEntity;
import mtc.android.drill.data.entity.LanguageUserEntity;
import mtc.android.drill.data.entity.UserInfoEntity;
import mtc.android.drill.data.entity.mapper.LanguageEntityMapper;
import mtc.android.drill.data.exception.MembershipRecordNumberNotFound;
import mtc.android.drill.data.service.LoginService;
import mtc.android.drill.data.service.UserService;
import mtc.android.drill.domain.Language;
import mtc.android.drill.domain.UserInfo;
import mtc.android.drill.domain.repository.UserRepository;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.functions.Func1;

@Singleton
public class UserDataRepository implements UserRepository {

    private final LoginService loginService;
    /**
     * Two UserService instances of the same type are told apart only by their Named qualifiers,
     * one for user info and one for the language user.
     */
    private final UserService userInfoService;
    private final UserService languageUserService;
    private final LanguageUserSerializer languageUserSerializer;
    private final LanguageEntityMapper languageEntityMapper;

    private final UserCache userCache;

    @Inject
    public UserDataRepository(LoginService loginService,
                              @Named("userInfo") UserService userInfoService,
                              @Named("languageUser") UserService languageUserService,
                              LanguageUserSerializer languageUserSerializer,
                              LanguageEntityMapper languageEntityMapper,
                              UserCache userCache) {
        this.loginService = loginService;
        this.userInfoService = userInfoService;
        this.languageUserService = languageUserService;
        this.languageUserSerializer = languageUserSerializer;
        this.languageEntityMapper = languageEntityMapper;

        this.userCache = userCache;
    }

    @Override
    public Observable requestUserData(String code) {
        return generateAccessToken(code)
                .flatMap(new Func1<AccessTokenEntity, Observable<?>>() {
                    @Override
                    public Observable<?> call(AccessTokenEntity accessTokenEntity) {
                        String token = accessTokenEntity.accessToken;
                        // The token is cached before either follow-up request starts.
                        userCache.putAccessToken(accessTokenEntity.accessToken);
                        Log.d("UserDataRepo", "requestUserData");
                        Observable<?> observable;
                        try {
                            // mergeWith subscribes to both requests at once. An error in either
                            // one, such as a missing membership record number, ends the merged
                            // stream with that error.
                            observable = requestUserInfo(token)
                                    .mergeWith(requestLanguageUser(token));
                        } catch (Throwable t) {
                            // A throw while building the two streams becomes an error notification
                            // instead of escaping from flatMap.
                            observable = Observable.error(t);
                        }
                        return observable;
                    }
                });

    }

    @Override
    public Observable<UserInfo> getUserInfo() {
        return Observable.create(new Observable.OnSubscribe<UserInfo>() {
            @Override
            public void call(Subscriber<? super UserInfo> subscriber) {
                // Built from the cache on each subscription, so it relies on requestUserData
                // having stored the language user first.
                final UserInfo userInfo = createUserInfo();
                subscriber.onNext(userInfo);
                subscriber.onCompleted();
            }
        });

    }

    @Override
    public Observable clearLoggedUser() {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object subscriber) {
                // Completes without emitting any item once the cache has been cleared.
                userCache.clearLoggedUser();
                ((Subscriber) subscriber).onCompleted();
            }
        });
    }

    private UserInfo createUserInfo() {
        // The language user is stored as serialized text and turned back into an entity here.
        LanguageUserEntity userEntity = languageUserSerializer.deserialize(userCache
                .getLanguageUser());
        // Email, name and mission become empty strings when missing. The picture URL and the
        // base64 picture are passed on unchanged and may be null.
        String email = ensureNotNull(userCache.getEmail());
        String name = ensureNotNull(userEntity.displayName);
        String mission = ensureNotNull(userEntity.mission);
        String picUrl = userEntity.pictureUrl;
        String base64 = userEntity.picture;
        List<Language> languagesFrom = languageEntityMapper.transform(userEntity.fromLanguageList);
        List<Language> languagesTo = languageEntityMapper.transform(userEntity.toLanguageList);

        return new UserInfo.Builder()
                .setName(name)
                .setMission(mission)
                .setEmail(email)
                .setPicUrl(picUrl)
                .setPicBase64(base64)
                .setFrom(languagesFrom)
                .setTo(languagesTo)
                .create();
    }

    /**
     * Example: null gives "", and "abc" is returned as "abc".
     */
    private String ensureNotNull(String string) {
        return string == null ? "" : string;
    }

    private Observable<AccessTokenEntity> generateAccessToken(String code) {
        return loginService.requestAccessToken(code);
    }

    private Observable requestUserInfo(String accessToken) {
        return userInfoService.getUserInfo(accessToken)
                .doOnNext(new Action1<UserInfoEntity>() {
                    @Override
                    public void call(UserInfoEntity userInfoEntity) {
                        Log.d("UserDataRepo", userInfoEntity.user.name.toLowerCase());
                        // A user without a membership record number is not accepted.
                        if (userInfoEntity.user.mrn != null) {
                            // The email is cached only on this branch.
                            userCache.putEmail(userInfoEntity.user.emailAddress);
                        } else {
                            // Exceptions.propagate wraps the checked exception so it can be thrown
                            // from doOnNext and reach the subscriber as an error.
                            throw Exceptions.propagate(new MembershipRecordNumberNotFound());
                        }
                    }
                });
    }

    private Observable requestLanguageUser(String accessToken) {
        // The language-user service gets the token with a "Bearer " prefix, whereas the user-info
        // service gets the raw token.
        String token = "Bearer " + accessToken;
        return languageUserService.getLanguageUser(token)
                .doOnNext(new Action1<LanguageUserEntity>() {
                    @Override
                    public void call(LanguageUserEntity languageUserEntity) {
                        // Cached as serialized text, which createUserInfo deserializes with the
                        // same serializer.
                        String json = languageUserSerializer.serialize(languageUserEntity);
                        userCache.putLanguageUser(json);
                    }
                });
    }
}
