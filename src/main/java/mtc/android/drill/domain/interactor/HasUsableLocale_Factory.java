/*
 * Dagger factory for HasUsableLocale. It holds a members injector and providers for the
 * LocaleRepository, subscribe Scheduler and PostExecutionThread. Every get() constructs a new use
 * case from fresh provider values and then applies member injection. create() builds the factory
 * from the same four arguments.
 */
package mtc.android.drill.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.LocaleRepository;

import rx.Scheduler;

public final class HasUsableLocale_Factory implements Factory<HasUsableLocale> {
  /**
   * Used inside get() after the constructor, on each new instance.
   */
  private final MembersInjector<HasUsableLocale> hasUsableLocaleMembersInjector;

  private final Provider<LocaleRepository> repositoryProvider;

  private final Provider<Scheduler> onSubscribeSchedulerProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public HasUsableLocale_Factory(
      MembersInjector<HasUsableLocale> hasUsableLocaleMembersInjector, Provider<LocaleRepository> repositoryProvider, Provider<Scheduler> onSubscribeSchedulerProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    // These checks exist only when assertions are enabled. Otherwise a null argument is caught
    // only when get() calls through it.
    assert hasUsableLocaleMembersInjector != null;
    this.hasUsableLocaleMembersInjector = hasUsableLocaleMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert onSubscribeSchedulerProvider != null;
    this.onSubscribeSchedulerProvider = onSubscribeSchedulerProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public HasUsableLocale get() {  
    // The provider values are taken in the same order as the HasUsableLocale constructor
    // parameters: repository, scheduler, thread.
    return MembersInjectors.injectMembers(
        hasUsableLocaleMembersInjector, new HasUsableLocale(repositoryProvider.get(), onSubscribeSchedulerProvider.get(), postExecutionThreadProvider.get()));
  }

  /**
   * Static shortcut returning the factory as a Factory<HasUsableLocale>.
   */
  public static Factory<HasUsableLocale> create(
      MembersInjector<HasUsableLocale> hasUsableLocaleMembersInjector, Provider<LocaleRepository> repositoryProvider, Provider<Scheduler> onSubscribeSchedulerProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new HasUsableLocale_Factory(hasUsableLocaleMembersInjector, repositoryProvider, onSubscribeSchedulerProvider, postExecutionThreadProvider);
  }
}
