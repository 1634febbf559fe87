/*
 * Builds a UserService on each get() by handing ServiceModule.provideUserInfoService an
 * OkHttpClient pulled from the provider. The method name is the only thing that separates it from
 * the assigned-language factory, which also yields UserService.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.data.service.UserService;

import okhttp3.OkHttpClient;

public final class ServiceModule_ProvideUserInfoServiceFactory implements Factory<UserService> {
  private final ServiceModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public ServiceModule_ProvideUserInfoServiceFactory(
      ServiceModule module, Provider<OkHttpClient> httpClientProvider) {
    // The asserts catch null arguments only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * A fresh client is requested and the module method called each time; a null result throws
   * NullPointerException.
   */
  @Override
  public UserService get() {
    return Preconditions.checkNotNull(
        module.provideUserInfoService(httpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserService> create(
      ServiceModule module, Provider<OkHttpClient> httpClientProvider) {
    return new ServiceModule_ProvideUserInfoServiceFactory(module, httpClientProvider);
  }
}
