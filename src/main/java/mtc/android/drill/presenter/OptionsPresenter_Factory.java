/*
 * Dagger factory for OptionsPresenter. get takes an OptionsCache from the provider, constructs the
 * presenter and returns it after the members injector has run on it. The static create method
 * builds the factory from the same injector and provider.
 */
package mtc.android.drill.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.data.cache.OptionsCache;

public final class OptionsPresenter_Factory implements Factory<OptionsPresenter> {
  private final MembersInjector<OptionsPresenter> optionsPresenterMembersInjector;

  private final Provider<OptionsCache> optionsCacheProvider;

  public OptionsPresenter_Factory(
      MembersInjector<OptionsPresenter> optionsPresenterMembersInjector,
      Provider<OptionsCache> optionsCacheProvider) {
    // These are assertion checks only; with assertions disabled, the constructor stores whatever
    // it is given.
    assert optionsPresenterMembersInjector != null;
    this.optionsPresenterMembersInjector = optionsPresenterMembersInjector;
    assert optionsCacheProvider != null;
    this.optionsCacheProvider = optionsCacheProvider;
  }

  @Override
  public OptionsPresenter get() {
    // A new presenter is constructed on every call.
    return MembersInjectors.injectMembers(
        optionsPresenterMembersInjector, new OptionsPresenter(optionsCacheProvider.get()));
  }

  public static Factory<OptionsPresenter> create(
      MembersInjector<OptionsPresenter> optionsPresenterMembersInjector,
      Provider<OptionsCache> optionsCacheProvider) {
    return new OptionsPresenter_Factory(optionsPresenterMembersInjector, optionsCacheProvider);
  }
}
