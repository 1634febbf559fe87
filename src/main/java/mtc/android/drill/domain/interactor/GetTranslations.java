/*
 * Use case whose Observable is TranslationRepository.translations(). It stores only the repository
 * and hands both schedulers to UseCase.
 */
package mtc.android.drill.domain.interactor;

import javax.inject.Inject;

import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.TranslationRepository;

import rx.Observable;
import rx.Scheduler;

public class GetTranslations extends UseCase {

    private final TranslationRepository repository;

    @Inject public GetTranslations(final TranslationRepository repository,
                             final Scheduler onSubscribeScheduler,
                             final PostExecutionThread postExecutionThread) {
        super(onSubscribeScheduler, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Takes no parameters, so each build asks the repository for the same call with no
        // arguments.
        return this.repository.translations();
    }

}
