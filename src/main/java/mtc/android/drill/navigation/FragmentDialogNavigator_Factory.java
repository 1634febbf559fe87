/*
 * Dagger factory that builds a new FragmentDialogNavigator on each get call, using the
 * FragmentManager its provider returns at that moment.
 */
package mtc.android.drill.navigation;

import android.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FragmentDialogNavigator_Factory implements Factory<FragmentDialogNavigator> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public FragmentDialogNavigator_Factory(Provider<FragmentManager> fragmentManagerProvider) {  
    // Only enforced when assertions are enabled; otherwise a null provider surfaces later as a
    // failure in get.
    assert fragmentManagerProvider != null;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public FragmentDialogNavigator get() {  
    // The provider is consulted per call, so each navigator receives the manager current at
    // creation.
    return new FragmentDialogNavigator(fragmentManagerProvider.get());
  }

  public static Factory<FragmentDialogNavigator> create(Provider<FragmentManager> fragmentManagerProvider) {  
    return new FragmentDialogNavigator_Factory(fragmentManagerProvider);
  }
}
