/*
 * Dagger members injector for CardContentActivity. It holds one Provider per injected field, and
 * injectMembers takes a value from each provider and assigns it straight to the activity's fields.
 * The navigator field is not declared in CardContentActivity itself, and it is the only field
 * without a static per-field inject method here. Each static inject method sets exactly one field
 * from its provider.
 */
package mtc.android.drill.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import mtc.android.drill.navigation.ActivityNavigator;
import mtc.android.drill.navigation.CardViewNavigator;
import mtc.android.drill.navigation.FragmentDialogNavigator;
import mtc.android.drill.presenter.CardContentPresenter;

public final class CardContentActivity_MembersInjector implements MembersInjector<CardContentActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;
  private final Provider<CardContentPresenter> presenterProvider;
  private final Provider<FragmentDialogNavigator> dialogNavigatorProvider;
  private final Provider<CardViewNavigator> cardViewNavigatorProvider;

  public CardContentActivity_MembersInjector(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<CardContentPresenter> presenterProvider,
      Provider<FragmentDialogNavigator> dialogNavigatorProvider,
      Provider<CardViewNavigator> cardViewNavigatorProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider goes
    // unnoticed until get() is called on it.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dialogNavigatorProvider != null;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
    assert cardViewNavigatorProvider != null;
    this.cardViewNavigatorProvider = cardViewNavigatorProvider;
  }

  /**
   * Static factory taking the same arguments as the constructor and doing the same checks.
   */
  public static MembersInjector<CardContentActivity> create(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<CardContentPresenter> presenterProvider,
      Provider<FragmentDialogNavigator> dialogNavigatorProvider,
      Provider<CardViewNavigator> cardViewNavigatorProvider) {  
      return new CardContentActivity_MembersInjector(navigatorProvider, presenterProvider, dialogNavigatorProvider, cardViewNavigatorProvider);
  }

  @Override
  public void injectMembers(CardContentActivity instance) {
    // A null activity is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each get() returns a new or a shared instance depends on the provider's binding.
    instance.navigator = navigatorProvider.get();
    instance.presenter = presenterProvider.get();
    instance.dialogNavigator = dialogNavigatorProvider.get();
    instance.cardViewNavigator = cardViewNavigatorProvider.get();
  }

  /**
   * Sets only presenter; unlike injectMembers, it does not check instance for null.
   */
  public static void injectPresenter(CardContentActivity instance, Provider<CardContentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectDialogNavigator(CardContentActivity instance, Provider<FragmentDialogNavigator> dialogNavigatorProvider) {
    instance.dialogNavigator = dialogNavigatorProvider.get();
  }

  public static void injectCardViewNavigator(CardContentActivity instance, Provider<CardViewNavigator> cardViewNavigatorProvider) {
    instance.cardViewNavigator = cardViewNavigatorProvider.get();
  }
}
