/*
 * Yields a FeedbackService by calling ServiceModule.providesFeedbackService with an OkHttpClient
 * obtained from the injected provider. The module and the provider are stored at construction and
 * used only inside get().
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.data.service.FeedbackService;

import okhttp3.OkHttpClient;

public final class ServiceModule_ProvidesFeedbackServiceFactory
    implements Factory<FeedbackService> {
  private final ServiceModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public ServiceModule_ProvidesFeedbackServiceFactory(
      ServiceModule module, Provider<OkHttpClient> httpClientProvider) {
    // The asserts run only with assertions enabled, so a null argument may otherwise go unnoticed
    // until get().
    assert module != null;
    this.module = module;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * Each call builds anew through the module; checkNotNull turns a null result into a
   * NullPointerException.
   */
  @Override
  public FeedbackService get() {
    return Preconditions.checkNotNull(
        module.providesFeedbackService(httpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackService> create(
      ServiceModule module, Provider<OkHttpClient> httpClientProvider) {
    return new ServiceModule_ProvidesFeedbackServiceFactory(module, httpClientProvider);
  }
}
