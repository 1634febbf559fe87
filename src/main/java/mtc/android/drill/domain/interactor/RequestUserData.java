/*
 * Use case that asks UserRepository.requestUserData for data tied to a code string. The code is
 * set through setCode after construction and read when the Observable is built.
 */
package mtc.android.drill.domain.interactor;

import javax.inject.Inject;

import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.UserRepository;

import rx.Observable;
import rx.Scheduler;

public class RequestUserData extends UseCase {

  private final UserRepository userRepository;

  /**
   * Null until setCode is called. The null is passed to the repository unchanged if the Observable
   * is built first.
   */
  private String code;

  @Inject public RequestUserData(Scheduler onSubscribeScheduler, PostExecutionThread postExecutionThread,
                                 UserRepository userRepository) {
    super(onSubscribeScheduler, postExecutionThread);
    this.userRepository = userRepository;
  }

  public void setCode(String code) {
    this.code = code;
  }

  @Override protected Observable buildUseCaseObservable() {
    // Reads the code at build time, so a later setCode affects only later builds.
    return this.userRepository.requestUserData(this.code);
  }
}
