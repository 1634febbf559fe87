/*
 * Dagger factory that builds a new CardViewNavigator on each get call. It passes in whatever
 * activity the stored provider returns at that moment.
 */
package mtc.android.drill.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

import mtc.android.drill.view.activity.BaseActivity;

public final class CardViewNavigator_Factory implements Factory<CardViewNavigator> {
  private final Provider<BaseActivity> activityProvider;

  public CardViewNavigator_Factory(Provider<BaseActivity> activityProvider) {  
    // Only enforced when assertions are enabled; otherwise a null provider fails later, in get.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public CardViewNavigator get() {  
    // The provider is read on every call, not once at construction.
    return new CardViewNavigator(activityProvider.get());
  }

  public static Factory<CardViewNavigator> create(Provider<BaseActivity> activityProvider) {  
    return new CardViewNavigator_Factory(activityProvider);
  }
}
