/*
 * Dagger factory for GetSelectedLocale that stores a members injector and three providers. On each
 * get() it constructs a new use case from the repository, scheduler and post-execution thread,
 * then runs member injection on it. The from and to names are left unset by this factory and must
 * be supplied through the setters afterwards.
 */
package mtc.android.drill.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.LocaleRepository;

import rx.Scheduler;

public final class GetSelectedLocale_Factory implements Factory<GetSelectedLocale> {
  /**
   * Used after the constructor inside get(), never on its own.
   */
  private final MembersInjector<GetSelectedLocale> getSelectedLocaleMembersInjector;

  private final Provider<LocaleRepository> repositoryProvider;

  private final Provider<Scheduler> onSubscribeSchedulerProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetSelectedLocale_Factory(
      MembersInjector<GetSelectedLocale> getSelectedLocaleMembersInjector, Provider<LocaleRepository> repositoryProvider, Provider<Scheduler> onSubscribeSchedulerProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    // These checks hold only with assertions enabled. Without them, the null case shows up as a
    // NullPointerException when get() dereferences the provider.
    assert getSelectedLocaleMembersInjector != null;
    this.getSelectedLocaleMembersInjector = getSelectedLocaleMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert onSubscribeSchedulerProvider != null;
    this.onSubscribeSchedulerProvider = onSubscribeSchedulerProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetSelectedLocale get() {  
    // A new GetSelectedLocale is made per call, so its name fields start out null every time and
    // are not shared between instances from this factory.
    return MembersInjectors.injectMembers(
        getSelectedLocaleMembersInjector, new GetSelectedLocale(repositoryProvider.get(), onSubscribeSchedulerProvider.get(), postExecutionThreadProvider.get()));
  }

  /**
   * Static convenience that forwards its four arguments to the constructor in the same order.
   */
  public static Factory<GetSelectedLocale> create(
      MembersInjector<GetSelectedLocale> getSelectedLocaleMembersInjector, Provider<LocaleRepository> repositoryProvider, Provider<Scheduler> onSubscribeSchedulerProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new GetSelectedLocale_Factory(getSelectedLocaleMembersInjector, repositoryProvider, onSubscribeSchedulerProvider, postExecutionThreadProvider);
  }
}
