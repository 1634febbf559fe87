/*
 * Use case that reads the audio auto-play setting by returning the settings repository's
 * enableAudioAutoPlay observable; it takes no input.
 */
package mtc.android.drill.domain.interactor;

import javax.inject.Inject;

import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.SettingsRepository;

import rx.Observable;
import rx.Scheduler;

public class GetAudioAutoPlayOption extends UseCase {

  private final SettingsRepository settingsRepository;

  /**
   * The constructor is package-private, so only code in this package, such as its factory, can
   * call it directly.
   */
  @Inject
  GetAudioAutoPlayOption(Scheduler subscribeOnScheduler, PostExecutionThread postExecutionThread,
                         SettingsRepository settingsRepository) {
    super(subscribeOnScheduler, postExecutionThread);
    this.settingsRepository = settingsRepository;
  }

  @Override
  protected Observable buildUseCaseObservable() {
    return settingsRepository.enableAudioAutoPlay();
  }
}
