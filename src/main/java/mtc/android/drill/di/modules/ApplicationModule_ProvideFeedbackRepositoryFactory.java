/*
 * Supplies FeedbackRepository by taking a FeedbackDataRepository from repositoryProvider and
 * handing it to ApplicationModule.provideFeedbackRepository, which returns the same object under
 * the domain interface.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.data.repository.datasource.FeedbackDataRepository;
import mtc.android.drill.domain.repository.FeedbackRepository;

public final class ApplicationModule_ProvideFeedbackRepositoryFactory
    implements Factory<FeedbackRepository> {
  private final ApplicationModule module;

  private final Provider<FeedbackDataRepository> repositoryProvider;

  public ApplicationModule_ProvideFeedbackRepositoryFactory(
      ApplicationModule module, Provider<FeedbackDataRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    // Both asserts run only with Java assertions enabled. Without them a null argument is stored
    // and surfaces as NullPointerException on the first get().
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedbackRepository get() {
    return Preconditions.checkNotNull(
        module.provideFeedbackRepository(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator equivalent to the constructor, typed as Factory<FeedbackRepository> so callers
   * depend only on the interface.
   */
  public static Factory<FeedbackRepository> create(
      ApplicationModule module, Provider<FeedbackDataRepository> repositoryProvider) {
    return new ApplicationModule_ProvideFeedbackRepositoryFactory(module, repositoryProvider);
  }
}
