/*
 * Dagger factory for a String binding; every get returns the value of
 * ApplicationModule.provideFilesDir, rejecting null.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideFilesDirFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFilesDirFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    // Null becomes a NullPointerException carrying this message, so a null value fails at
    // injection time rather than wherever it would be used.
    return Preconditions.checkNotNull(
        module.provideFilesDir(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ApplicationModule module) {
    return new ApplicationModule_ProvideFilesDirFactory(module);
  }
}
