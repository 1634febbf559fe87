/*
 * Use case that clears the logged-in user by returning the repository's clearLoggedUser
 * observable, passing the subscribe-on scheduler and post-execution thread up to UseCase.
 */
package mtc.android.drill.domain.interactor;

import javax.inject.Inject;

import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.UserRepository;

import rx.Observable;
import rx.Scheduler;

/**
 * This class is an implementation of {@link UseCase}
 */
public class ClearLoggedUser extends UseCase {

  private final UserRepository userRepository;

  @Inject
  public ClearLoggedUser(Scheduler subscribeOnScheduler, PostExecutionThread postExecutionThread,
                         UserRepository userRepository) {
    super(subscribeOnScheduler, postExecutionThread);
    this.userRepository = userRepository;
  }

  @Override
  protected Observable buildUseCaseObservable() {
    return this.userRepository.clearLoggedUser();
  }
}
