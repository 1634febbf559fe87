/*
 * Use case that downloads a language pair: setTranslation stores which pair, and each build passes
 * it to the repository's download.
 */
package mtc.android.drill.domain.interactor;

import javax.inject.Inject;

import mtc.android.drill.domain.Translation;
import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.LocaleRepository;

import rx.Observable;
import rx.Scheduler;

public class DownloadLocale extends UseCase {

  private final LocaleRepository repository;
  /**
   * Null until setTranslation runs, so building before then hands null to the repository.
   */
  private Translation translation;

  @Inject
  public DownloadLocale(LocaleRepository repository,
                        Scheduler subscribeOnScheduler,
                        PostExecutionThread postExecutionThread) {
    super(subscribeOnScheduler, postExecutionThread);
    this.repository = repository;
  }

  /**
   * Can be called again between runs so that the next build downloads a different pair.
   */
  public void setTranslation(Translation translation) {
    this.translation = translation;
  }

  @Override
  protected Observable buildUseCaseObservable() {
    return repository.download(translation);
  }
}
