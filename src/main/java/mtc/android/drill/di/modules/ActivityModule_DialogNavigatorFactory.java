/*
 * Adapts ActivityModule.dialogNavigator() to Dagger's Factory interface. get() delegates to the
 * module on every call and keeps no instance of its own.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import mtc.android.drill.navigation.FragmentDialogNavigator;

public final class ActivityModule_DialogNavigatorFactory implements Factory<FragmentDialogNavigator> {
  private final ActivityModule module;

  public ActivityModule_DialogNavigatorFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentDialogNavigator get() {
    // Throws NullPointerException with the given message when dialogNavigator() returns null,
    // since that method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.dialogNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentDialogNavigator> create(ActivityModule module) {
    return new ActivityModule_DialogNavigatorFactory(module);
  }
}
