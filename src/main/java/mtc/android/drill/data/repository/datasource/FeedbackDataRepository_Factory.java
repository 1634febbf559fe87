/*
 * Dagger factory that builds a new FeedbackDataRepository on each get, taking the service from its
 * provider at that moment; create wraps the given provider in a new factory.
 */
package mtc.android.drill.data.repository.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import mtc.android.drill.data.service.FeedbackService;

public final class FeedbackDataRepository_Factory implements Factory<FeedbackDataRepository> {
  private final Provider<FeedbackService> feedbackServiceProvider;

  public FeedbackDataRepository_Factory(Provider<FeedbackService> feedbackServiceProvider) {
    // This assert rejects a null provider only when assertions are enabled; otherwise get fails
    // with NullPointerException.
    assert feedbackServiceProvider != null;
    this.feedbackServiceProvider = feedbackServiceProvider;
  }

  @Override
  public FeedbackDataRepository get() {
    return new FeedbackDataRepository(feedbackServiceProvider.get());
  }

  public static Factory<FeedbackDataRepository> create(Provider<FeedbackService> feedbackServiceProvider) {
    return new FeedbackDataRepository_Factory(feedbackServiceProvider);
  }
}
