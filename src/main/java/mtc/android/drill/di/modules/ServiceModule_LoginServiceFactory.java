/*
 * Supplies a LoginService by passing an OkHttpClient from the injected provider into
 * ServiceModule.loginService. Creation waits until get() is called.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.data.service.LoginService;

import okhttp3.OkHttpClient;

public final class ServiceModule_LoginServiceFactory implements Factory<LoginService> {
  private final ServiceModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public ServiceModule_LoginServiceFactory(
      ServiceModule module, Provider<OkHttpClient> httpClientProvider) {
    // This null check and the one below are asserts, so they run only when the JVM has assertions
    // enabled.
    assert module != null;
    this.module = module;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * Each call fetches a client and calls the module method again, keeping nothing between calls. A
   * null result makes checkNotNull throw a NullPointerException carrying the message below.
   */
  @Override
  public LoginService get() {
    return Preconditions.checkNotNull(
        module.loginService(httpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginService> create(
      ServiceModule module, Provider<OkHttpClient> httpClientProvider) {
    return new ServiceModule_LoginServiceFactory(module, httpClientProvider);
  }
}
