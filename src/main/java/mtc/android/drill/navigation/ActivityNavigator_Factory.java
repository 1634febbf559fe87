/*
 * Dagger factory kept as a single enum constant; each get call builds a new ActivityNavigator with
 * its no-argument constructor.
 */
package mtc.android.drill.navigation;

import dagger.internal.Factory;

public enum ActivityNavigator_Factory implements Factory<ActivityNavigator> {
  INSTANCE;

  @Override
  public ActivityNavigator get() {
    return new ActivityNavigator();
  }

  public static Factory<ActivityNavigator> create() {
    return INSTANCE;
  }
}
