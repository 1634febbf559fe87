/*
 * Sends user feedback through FeedbackService and reports the outcome as a single user-facing
 * message. Each subscription enqueues a new asynchronous call. Success, an HTTP error and a
 * network failure all end in one onNext followed by onCompleted, so the stream does not signal
 * onError.
 */
package mtc.android.drill.data.repository.datasource;

import javax.inject.Inject;
import javax.inject.Singleton;

import mtc.android.drill.data.service.FeedbackService;
import mtc.android.drill.domain.repository.FeedbackRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

@Singleton
public class FeedbackDataRepository implements FeedbackRepository {

  private final FeedbackService feedbackService;

  @Inject
  public FeedbackDataRepository(FeedbackService feedbackService) {
    this.feedbackService = feedbackService;
  }

  @Override
  public Observable<String> sendFeedback(String subject, String email, String feedback) {
    final FeedbackService.Feedback body = new FeedbackService.Feedback(subject, email, feedback);
    // Observable.create defers the request until subscription, so each subscriber triggers its own
    // send of the same body.
    return Observable.create(new Observable.OnSubscribe<String>() {
      @Override
      public void call(Subscriber<? super String> subscriber) {
        executeService(body, subscriber);
      }
    });
  }

  private void executeService(final FeedbackService.Feedback body, final Subscriber<? super String> subscriber) {
    feedbackService.sendFeedback(body).enqueue(new Callback<FeedbackService.Feedback>() {
      @Override
      public void onResponse(Call<FeedbackService.Feedback> call, Response<FeedbackService.Feedback> response) {
        // A non-2xx response still completes normally, only with a different message, so callers
        // can tell the outcomes apart only by the text.
        if (response.isSuccessful()) {
          subscriber.onNext("Thanks for your feedback!");
        } else {
          subscriber.onNext("Sorry, was not able to send you're feedback!");
        }
        subscriber.onCompleted();
      }

      @Override
      public void onFailure(Call<FeedbackService.Feedback> call, Throwable t) {
        subscriber.onNext("Feedback was not sent");
        subscriber.onCompleted();
      }
    });
  }
}
