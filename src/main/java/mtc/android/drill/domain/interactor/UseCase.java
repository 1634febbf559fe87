package mtc.android.drill.domain.interactor;

import mtc.android.drill.domain.executor.PostExecutionThread;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of every use case: execute builds the observable, subscribes to it on the subscribe
 * scheduler and delivers the results on the post-execution thread. unsubscribe cancels every run
 * started since the last unsubscribe.
 */
public abstract class UseCase {

    private final Scheduler subscribeOnScheduler;
    private final PostExecutionThread postExecutionThread;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    protected UseCase(Scheduler subscribeOnScheduler, PostExecutionThread postExecutionThread) {
        this.subscribeOnScheduler = subscribeOnScheduler;
        this.postExecutionThread = postExecutionThread;
    }

    protected abstract Observable buildUseCaseObservable();

    @SuppressWarnings("unchecked")
    public void execute(Subscriber useCaseSubscriber) {
        // Once unsubscribed, a CompositeSubscription unsubscribes anything added to it at once, so
        // a fresh one is needed after unsubscribe.
        if (subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        // subscribeOn picks where the observable's work runs; observeOn moves every callback to
        // the post-execution thread.
        subscriptions.add(buildUseCaseObservable()
                .subscribeOn(subscribeOnScheduler)
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(useCaseSubscriber));
    }

    /**
     * After this, the next execute starts a new set of runs.
     */
    public void unsubscribe() {
        subscriptions.unsubscribe();
    }
}
