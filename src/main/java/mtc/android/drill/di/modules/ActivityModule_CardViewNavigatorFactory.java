/*
 * Adapts ActivityModule.cardViewNavigator() to Dagger's Factory interface, so each get() asks the
 * module for a CardViewNavigator and rejects a null result.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import mtc.android.drill.navigation.CardViewNavigator;

public final class ActivityModule_CardViewNavigatorFactory implements Factory<CardViewNavigator> {
  private final ActivityModule module;

  public ActivityModule_CardViewNavigatorFactory(ActivityModule module) {
    // This check runs only when Java assertions are enabled. Otherwise a null module is stored,
    // and get() later fails with NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public CardViewNavigator get() {
    return Preconditions.checkNotNull(
        module.cardViewNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardViewNavigator> create(ActivityModule module) {
    return new ActivityModule_CardViewNavigatorFactory(module);
  }
}
