/*
 * Use case that marks one locale's audio download as completed through the locale repository.
 * setId must be called before the observable is built, since buildUseCaseObservable reads localeId
 * at that point.
 */
package mtc.android.drill.domain.interactor;

import javax.inject.Inject;

import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.LocaleRepository;

import rx.Observable;
import rx.Scheduler;

public class UpdateLocaleAudioDownloadComplete extends UseCase {

    private final LocaleRepository repository;

    /**
     * Holds 0 until setId runs, so building the observable first passes id 0 to the repository.
     */
    private long localeId;

    @Inject
    public UpdateLocaleAudioDownloadComplete(
            final LocaleRepository repository,
            final Scheduler subscribeScheduler,
            final PostExecutionThread executionThread) {
        super(subscribeScheduler, executionThread);
        this.repository = repository;
    }

    public void setId(final long localeId) {
        this.localeId = localeId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return repository.setLocaleAudioDownloadCompleted(localeId);
    }
}
