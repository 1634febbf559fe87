/*
 * Use case that sends a subject, an email and feedback text through the feedback repository and
 * yields an Observable of String. Callers must call setDetails before the observable is built,
 * because buildUseCaseObservable reads the three fields at the moment it is called.
 */
package mtc.android.drill.domain.interactor;

import javax.inject.Inject;

import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.FeedbackRepository;

import rx.Observable;
import rx.Scheduler;

public class SendFeedback extends UseCase {

    private final FeedbackRepository repository;

    /**
     * Mutable per-request state. These fields stay null until setDetails runs, and whatever they
     * hold is passed unchanged to the repository.
     */
    private String subject;
    private String email;
    private String feedback;

    @Inject
    public SendFeedback(
            final Scheduler subscribeScheduler,
            final PostExecutionThread postExecutionThread,
            final FeedbackRepository repository) {
        super(subscribeScheduler, postExecutionThread);
        this.repository = repository;
    }

    public void setDetails(
            final String subject,
            final String email,
            final String feedback) {
        this.subject = subject;
        this.email = email;
        this.feedback = feedback;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        return repository.sendFeedback(subject, email, feedback);
    }
}
