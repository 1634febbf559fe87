/*
 * Supplies a UserService from ServiceModule.provideAssignedLangService, fed with an OkHttpClient
 * taken from the injected provider on every get() call. It yields the same type as the user-info
 * factory.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.data.service.UserService;

import okhttp3.OkHttpClient;

public final class ServiceModule_ProvideAssignedLangServiceFactory
    implements Factory<UserService> {
  private final ServiceModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public ServiceModule_ProvideAssignedLangServiceFactory(
      ServiceModule module, Provider<OkHttpClient> httpClientProvider) {
    // These asserts check the constructor arguments only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * No instance is cached here; a null from the module method is turned into a
   * NullPointerException by checkNotNull.
   */
  @Override
  public UserService get() {
    return Preconditions.checkNotNull(
        module.provideAssignedLangService(httpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserService> create(
      ServiceModule module, Provider<OkHttpClient> httpClientProvider) {
    return new ServiceModule_ProvideAssignedLangServiceFactory(module, httpClientProvider);
  }
}
