/*
 * Use case that looks up one locale pair through LocaleRepository.locale. The two names are plain
 * mutable fields that callers set before the Observable is built.
 */
package mtc.android.drill.domain.interactor;

import javax.inject.Inject;

import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.LocaleRepository;

import rx.Observable;
import rx.Scheduler;

public class GetSelectedLocale extends UseCase {

    /**
     * Both names are read only inside buildUseCaseObservable. If a setter was not called, null is
     * passed to the repository for that side.
     */
    private String fromName;
    private String toName;
    private final LocaleRepository repository;

    @Inject public GetSelectedLocale(final LocaleRepository repository,
                                final Scheduler onSubscribeScheduler,
                                final PostExecutionThread postExecutionThread) {
        super(onSubscribeScheduler, postExecutionThread);
        this.repository = repository;

    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Uses whatever values the fields hold at this moment, so changing a name after building
        // affects only later builds.
        return this.repository.locale(fromName, toName);
    }

}
