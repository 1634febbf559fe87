/*
 * Use case that deletes a list of locales: callers set the list with setLocales, then run the use
 * case, and buildUseCaseObservable passes that list to the repository's delete.
 */
package mtc.android.drill.domain.interactor;

import java.util.List;

import javax.inject.Inject;

import mtc.android.drill.domain.Locale;
import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.LocaleRepository;

import rx.Observable;
import rx.Scheduler;

public class DeleteLocale extends UseCase {

  /**
   * Stays null until setLocales is called. Building the observable before that passes null to the
   * repository.
   */
  private List<Locale> locales;
  private final LocaleRepository repository;

  @Inject
  public DeleteLocale(LocaleRepository repository,
                      Scheduler subscribeOnScheduler,
                      PostExecutionThread postExecutionThread) {
    super(subscribeOnScheduler, postExecutionThread);
    this.repository = repository;
  }

  /**
   * Stores the reference as given, so changes the caller later makes to that list are seen by the
   * next build.
   */
  public void setLocales(List<Locale> locales) {
    this.locales = locales;
  }

  @Override
  protected Observable buildUseCaseObservable() {
    // Reads the field at build time, so the list last set before building is the one deleted.
    return repository.delete(locales);
  }
}
