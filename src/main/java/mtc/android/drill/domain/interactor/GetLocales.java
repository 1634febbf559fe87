/*
 * Use case whose Observable is whatever LocaleRepository.locales() returns. The two schedulers go
 * to the UseCase constructor unchanged.
 */
package mtc.android.drill.domain.interactor;

import javax.inject.Inject;

import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.LocaleRepository;

import rx.Observable;
import rx.Scheduler;

public class GetLocales extends UseCase {

    private final LocaleRepository repository;

    @Inject public GetLocales(final LocaleRepository repository,
                              final Scheduler onSubscribeScheduler,
                              final PostExecutionThread postExecutionThread) {
        super(onSubscribeScheduler, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Asks the repository again every time this method runs. Nothing is cached in this class.
        return this.repository.locales();
    }

}
