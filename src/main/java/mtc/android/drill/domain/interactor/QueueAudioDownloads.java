/*
 * Use case that hands a list of incomplete locale audio downloads to
 * AudioResourcesRepository.queue. Callers pass the list through queueLocales, and
 * buildUseCaseObservable reads it when building the Observable. The list is set after
 * construction, so that call must come first.
 */
package mtc.android.drill.domain.interactor;

import java.util.List;

import javax.inject.Inject;

import mtc.android.drill.domain.IncompleteLocaleAudioDownload;
import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.AudioResourcesRepository;

import rx.Observable;
import rx.Scheduler;

public class QueueAudioDownloads extends UseCase {

  private final AudioResourcesRepository repository;
  /**
   * Holds the caller's list itself, not a copy. Changes the caller makes before the Observable is
   * built are seen by queue, and if queueLocales was never called the field is null.
   */
  private List<IncompleteLocaleAudioDownload> incompleteDownloads;

  @Inject public QueueAudioDownloads(Scheduler onSubscribeScheduler,
                                     PostExecutionThread postExecutionThread,
                                     AudioResourcesRepository repository) {
    super(onSubscribeScheduler, postExecutionThread);
    this.repository = repository;
  }

  public void queueLocales(List<IncompleteLocaleAudioDownload> incompleteDownloads) {
    // Replaces any earlier list, so only the most recent call affects the next build.
    this.incompleteDownloads = incompleteDownloads;
  }

  @Override
  protected Observable buildUseCaseObservable() {
    // Passes the list as it stands at build time, including null or empty, with no check here.
    return this.repository.queue(this.incompleteDownloads);
  }
}
