package mtc.android.drill.domain.repository;

import rx.Observable;

/**
 * Interface used to send feedback information.
 */
public interface FeedbackRepository {
    /**
     * Sends the given feedback information.
     */
    Observable<String> sendFeedback(
            final String subject,
            final String email,
            final String feedback);
}
