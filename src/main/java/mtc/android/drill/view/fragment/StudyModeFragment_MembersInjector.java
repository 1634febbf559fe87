/*
 * Fills a StudyModeFragment's injected fields for Dagger. It holds one Provider per field, and
 * injectMembers assigns cardPagerAdapter, presenter and activity in that order. Each static inject
 * method sets a single field from the provider it is given. The fields it writes are
 * package-private on the fragment, so this class has to share the fragment's package.
 */
package mtc.android.drill.view.fragment;

import android.app.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import mtc.android.drill.presenter.StudyModePresenter;
import mtc.android.drill.view.adapter.CardPagerAdapter;

public final class StudyModeFragment_MembersInjector implements MembersInjector<StudyModeFragment> {
  private final Provider<CardPagerAdapter> cardPagerAdapterProvider;
  private final Provider<StudyModePresenter> presenterProvider;
  private final Provider<Activity> activityProvider;

  public StudyModeFragment_MembersInjector(
      Provider<CardPagerAdapter> cardPagerAdapterProvider,
      Provider<StudyModePresenter> presenterProvider,
      Provider<Activity> activityProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider
    // surfaces later as a NullPointerException when get is called.
    assert cardPagerAdapterProvider != null;
    this.cardPagerAdapterProvider = cardPagerAdapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<StudyModeFragment> create(
      Provider<CardPagerAdapter> cardPagerAdapterProvider,
      Provider<StudyModePresenter> presenterProvider,
      Provider<Activity> activityProvider) {
    return new StudyModeFragment_MembersInjector(
        cardPagerAdapterProvider, presenterProvider, activityProvider);
  }

  @Override
  public void injectMembers(StudyModeFragment instance) {
    // A null target fails at once with a clear message, before any provider is asked for an
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get call asks its provider for an instance. Whether that instance is new or shared
    // depends on how the provider is bound.
    instance.cardPagerAdapter = cardPagerAdapterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.activity = activityProvider.get();
  }

  public static void injectCardPagerAdapter(
      StudyModeFragment instance, Provider<CardPagerAdapter> cardPagerAdapterProvider) {
    instance.cardPagerAdapter = cardPagerAdapterProvider.get();
  }

  public static void injectPresenter(
      StudyModeFragment instance, Provider<StudyModePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectActivity(
      StudyModeFragment instance, Provider<Activity> activityProvider) {
    instance.activity = activityProvider.get();
  }
}
