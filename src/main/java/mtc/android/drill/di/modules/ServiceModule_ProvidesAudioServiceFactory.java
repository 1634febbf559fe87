/*
 * Produces an AudioService when asked. It fetches an OkHttpClient from the provider, passes it to
 * ServiceModule.providesAudioService and returns the result once checkNotNull confirms it is not
 * null.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.data.service.AudioService;

import okhttp3.OkHttpClient;

public final class ServiceModule_ProvidesAudioServiceFactory implements Factory<AudioService> {
  private final ServiceModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public ServiceModule_ProvidesAudioServiceFactory(
      ServiceModule module, Provider<OkHttpClient> httpClientProvider) {
    // These checks hold only when the JVM runs with assertions on.
    assert module != null;
    this.module = module;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * Nothing is stored: every call repeats the client lookup and the module call, and a null return
   * raises NullPointerException with the message below.
   */
  @Override
  public AudioService get() {
    return Preconditions.checkNotNull(
        module.providesAudioService(httpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AudioService> create(
      ServiceModule module, Provider<OkHttpClient> httpClientProvider) {
    return new ServiceModule_ProvidesAudioServiceFactory(module, httpClientProvider);
  }
}
