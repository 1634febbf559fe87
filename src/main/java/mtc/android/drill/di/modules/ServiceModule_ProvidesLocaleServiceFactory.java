/*
 * Returns a LocaleService made by ServiceModule.providesLocaleService from an OkHttpClient
 * supplied by the provider. Work is deferred until get() is called.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.data.service.LocaleService;

import okhttp3.OkHttpClient;

public final class ServiceModule_ProvidesLocaleServiceFactory implements Factory<LocaleService> {
  private final ServiceModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public ServiceModule_ProvidesLocaleServiceFactory(
      ServiceModule module, Provider<OkHttpClient> httpClientProvider) {
    // The null checks here are asserts and run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * The provider is queried and the module method called again on every call, with no caching
   * here. A null from the module method raises NullPointerException with the message below.
   */
  @Override
  public LocaleService get() {
    return Preconditions.checkNotNull(
        module.providesLocaleService(httpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocaleService> create(
      ServiceModule module, Provider<OkHttpClient> httpClientProvider) {
    return new ServiceModule_ProvidesLocaleServiceFactory(module, httpClientProvider);
  }
}
