/*
 * Use case that emits a Boolean from LocaleRepository.hasUsableLocale(). The schedulers go to
 * UseCase, and only the repository is kept here.
 */
package mtc.android.drill.domain.interactor;

import javax.inject.Inject;

import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.LocaleRepository;

import rx.Observable;
import rx.Scheduler;

public class HasUsableLocale extends UseCase {

    private final LocaleRepository repository;

    @Inject public HasUsableLocale(final LocaleRepository repository,
                                   final Scheduler onSubscribeScheduler,
                                   final PostExecutionThread postExecutionThread) {
        super(onSubscribeScheduler, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable() {
        // No input fields are involved, so every build makes the same repository call.
        return this.repository.hasUsableLocale();
    }

}
