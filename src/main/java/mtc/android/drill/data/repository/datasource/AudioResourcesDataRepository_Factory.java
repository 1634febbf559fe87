/*
 * Dagger factory that builds a new AudioResourcesDataRepository on each get, taking the service
 * and locale repository from their providers at that moment. create wraps the given providers in a
 * new factory on each call.
 */
package mtc.android.drill.data.repository.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import mtc.android.drill.data.service.AudioService;
import mtc.android.drill.domain.repository.LocaleRepository;

public final class AudioResourcesDataRepository_Factory implements Factory<AudioResourcesDataRepository> {
  private final Provider<AudioService> serviceProvider;
  private final Provider<LocaleRepository> localeRepositoryProvider;

  public AudioResourcesDataRepository_Factory(Provider<AudioService> serviceProvider, Provider<LocaleRepository> localeRepositoryProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled;
    // otherwise a null provider fails later with NullPointerException in get.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert localeRepositoryProvider != null;
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  @Override
  public AudioResourcesDataRepository get() {
    // Each call asks both providers again, so the result depends on their scoping rather than on
    // this factory.
    return new AudioResourcesDataRepository(serviceProvider.get(), localeRepositoryProvider.get());
  }

  public static Factory<AudioResourcesDataRepository> create(Provider<AudioService> serviceProvider, Provider<LocaleRepository> localeRepositoryProvider) {
    return new AudioResourcesDataRepository_Factory(serviceProvider, localeRepositoryProvider);
  }
}
