/*
 * Creates UserDataRepository instances from six providers, one for each constructor argument. Two
 * of them supply the same UserService type, so they are kept apart only by position: the second is
 * the user-info service and the third is the language-user service. Both the constructor and
 * create keep that order.
 */
package mtc.android.drill.data.repository.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import mtc.android.drill.data.cache.UserCache;
import mtc.android.drill.data.cache.serializer.LanguageUserSerializer;
import mtc.android.drill.data.entity.mapper.LanguageEntityMapper;
import mtc.android.drill.data.service.LoginService;
import mtc.android.drill.data.service.UserService;

public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
  private final Provider<LoginService> loginServiceProvider;

  /**
   * Must supply the user-info service. Swapping it with the next provider would still compile and
   * would exchange the two services without any error.
   */
  private final Provider<UserService> userInfoServiceProvider;

  private final Provider<UserService> languageUserServiceProvider;

  private final Provider<LanguageUserSerializer> languageUserSerializerProvider;

  private final Provider<LanguageEntityMapper> languageEntityMapperProvider;

  private final Provider<UserCache> userCacheProvider;

  public UserDataRepository_Factory(
      Provider<LoginService> loginServiceProvider,
      Provider<UserService> userInfoServiceProvider,
      Provider<UserService> languageUserServiceProvider,
      Provider<LanguageUserSerializer> languageUserSerializerProvider,
      Provider<LanguageEntityMapper> languageEntityMapperProvider,
      Provider<UserCache> userCacheProvider) {
    // Assertions apply only when the JVM enables them. Without them, a null provider shows up
    // later as a NullPointerException in get.
    assert loginServiceProvider != null;
    this.loginServiceProvider = loginServiceProvider;
    assert userInfoServiceProvider != null;
    this.userInfoServiceProvider = userInfoServiceProvider;
    assert languageUserServiceProvider != null;
    this.languageUserServiceProvider = languageUserServiceProvider;
    assert languageUserSerializerProvider != null;
    this.languageUserSerializerProvider = languageUserSerializerProvider;
    assert languageEntityMapperProvider != null;
    this.languageEntityMapperProvider = languageEntityMapperProvider;
    assert userCacheProvider != null;
    this.userCacheProvider = userCacheProvider;
  }

  @Override
  public UserDataRepository get() {
    // Builds a new repository on each call and asks every provider again. The argument order
    // follows the repository constructor, including the two UserService positions.
    return new UserDataRepository(
        loginServiceProvider.get(),
        userInfoServiceProvider.get(),
        languageUserServiceProvider.get(),
        languageUserSerializerProvider.get(),
        languageEntityMapperProvider.get(),
        userCacheProvider.get());
  }

  public static Factory<UserDataRepository> create(
      Provider<LoginService> loginServiceProvider,
      Provider<UserService> userInfoServiceProvider,
      Provider<UserService> languageUserServiceProvider,
      Provider<LanguageUserSerializer> languageUserSerializerProvider,
      Provider<LanguageEntityMapper> languageEntityMapperProvider,
      Provider<UserCache> userCacheProvider) {
    // Same as calling the constructor, and the same ordering rule applies to the two UserService
    // providers.
    return new UserDataRepository_Factory(
        loginServiceProvider,
        userInfoServiceProvider,
        languageUserServiceProvider,
        languageUserSerializerProvider,
        languageEntityMapperProvider,
        userCacheProvider);
  }
}
