/*
 * Use case that lists locales whose audio download is incomplete, by returning the repository's
 * getIncompleteAudioDownloads observable; no input has to be set first.
 */
package mtc.android.drill.domain.interactor;

import javax.inject.Inject;

import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.LocaleRepository;

import rx.Observable;
import rx.Scheduler;

public class GetIncompleteAudioLocales extends UseCase {

  private final LocaleRepository repository;

  /**
   * Takes the repository as its first argument, in the same order as DeleteLocale and
   * DownloadLocale.
   */
  @Inject
  public GetIncompleteAudioLocales(LocaleRepository repository, Scheduler subscribeOnScheduler,
                                   PostExecutionThread postExecutionThread) {
    super(subscribeOnScheduler, postExecutionThread);
    this.repository = repository;
  }

  @Override
  protected Observable buildUseCaseObservable() {
    return this.repository.getIncompleteAudioDownloads();
  }
}
