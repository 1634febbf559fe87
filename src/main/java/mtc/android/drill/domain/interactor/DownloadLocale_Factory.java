/*
 * Dagger factory for DownloadLocale, with a members injector and providers for the repository,
 * subscribe-on scheduler and post-execution thread. Each get draws one value from every provider,
 * constructs the use case with them in that order, and returns it after member injection. The
 * translation to download is left unset.
 */
package mtc.android.drill.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.LocaleRepository;

import rx.Scheduler;

public final class DownloadLocale_Factory implements Factory<DownloadLocale> {
  private final MembersInjector<DownloadLocale> downloadLocaleMembersInjector;
  private final Provider<LocaleRepository> repositoryProvider;
  private final Provider<Scheduler> onSubscribeSchedulerProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public DownloadLocale_Factory(
      MembersInjector<DownloadLocale> downloadLocaleMembersInjector,
      Provider<LocaleRepository> repositoryProvider,
      Provider<Scheduler> onSubscribeSchedulerProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These checks run only with assertions enabled; without them, a null provider surfaces as a
    // NullPointerException in get.
    assert downloadLocaleMembersInjector != null;
    this.downloadLocaleMembersInjector = downloadLocaleMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert onSubscribeSchedulerProvider != null;
    this.onSubscribeSchedulerProvider = onSubscribeSchedulerProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public DownloadLocale get() {
    return MembersInjectors.injectMembers(downloadLocaleMembersInjector,
        new DownloadLocale(
            repositoryProvider.get(),
            onSubscribeSchedulerProvider.get(),
            postExecutionThreadProvider.get()));
  }

  /**
   * Takes the same four arguments as the constructor and returns the factory as a Factory.
   */
  public static Factory<DownloadLocale> create(
      MembersInjector<DownloadLocale> downloadLocaleMembersInjector,
      Provider<LocaleRepository> repositoryProvider,
      Provider<Scheduler> onSubscribeSchedulerProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new DownloadLocale_Factory(
        downloadLocaleMembersInjector,
        repositoryProvider,
        onSubscribeSchedulerProvider,
        postExecutionThreadProvider);
  }
}
