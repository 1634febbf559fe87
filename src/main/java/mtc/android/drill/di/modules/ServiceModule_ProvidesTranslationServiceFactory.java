/*
 * Provides a TranslationService by handing an OkHttpClient from the injected provider to
 * ServiceModule.providesTranslationService each time get() runs. The module instance passed in at
 * construction is the one whose method is called.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.data.service.TranslationService;

import okhttp3.OkHttpClient;

public final class ServiceModule_ProvidesTranslationServiceFactory
    implements Factory<TranslationService> {
  private final ServiceModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public ServiceModule_ProvidesTranslationServiceFactory(
      ServiceModule module, Provider<OkHttpClient> httpClientProvider) {
    // These asserts are effective only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * Nothing is cached; each call makes a new module call, and checkNotNull throws
   * NullPointerException if that call returns null.
   */
  @Override
  public TranslationService get() {
    return Preconditions.checkNotNull(
        module.providesTranslationService(httpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TranslationService> create(
      ServiceModule module, Provider<OkHttpClient> httpClientProvider) {
    return new ServiceModule_ProvidesTranslationServiceFactory(module, httpClientProvider);
  }
}
