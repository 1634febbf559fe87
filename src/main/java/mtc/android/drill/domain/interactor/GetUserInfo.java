/*
 * Use case whose Observable<UserInfo> comes straight from UserRepository.getUserInfo(). Unlike the
 * locale use cases, its constructor takes the schedulers first and the repository last.
 */
package mtc.android.drill.domain.interactor;

import javax.inject.Inject;

import mtc.android.drill.domain.UserInfo;
import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.UserRepository;

import rx.Observable;
import rx.Scheduler;

public class GetUserInfo extends UseCase {

  private final UserRepository userRepository;

  @Inject public GetUserInfo(Scheduler onSubscribeScheduler, PostExecutionThread postExecutionThread,
                             UserRepository userRepository) {
    super(onSubscribeScheduler, postExecutionThread);
    this.userRepository = userRepository;
  }

  @Override protected Observable<UserInfo> buildUseCaseObservable() {
    // Calls the repository on each build, with no stored input.
    return this.userRepository.getUserInfo();
  }
}
