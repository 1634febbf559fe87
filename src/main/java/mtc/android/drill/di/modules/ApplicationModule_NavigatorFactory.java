/*
 * Wraps ApplicationModule.navigator() as a Factory. Since navigator() calls new each time, this
 * factory on its own returns a fresh ActivityNavigator on every get().
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import mtc.android.drill.navigation.ActivityNavigator;

public final class ApplicationModule_NavigatorFactory implements Factory<ActivityNavigator> {
  private final ApplicationModule module;

  public ApplicationModule_NavigatorFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ActivityNavigator get() {
    return Preconditions.checkNotNull(
        module.navigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, returning the instance typed as
   * Factory<ActivityNavigator>.
   */
  public static Factory<ActivityNavigator> create(ApplicationModule module) {
    return new ApplicationModule_NavigatorFactory(module);
  }
}
