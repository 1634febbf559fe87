/*
 * Sets OptionsDialogFragment's presenter from a provider. injectMembers rejects a null instance
 * with NullPointerException, then asks the provider for a value on every call, so reuse of one
 * presenter depends on the provider's scope. injectPresenter does the same without the null check.
 */
package mtc.android.drill.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import mtc.android.drill.presenter.OptionsPresenter;

public final class OptionsDialogFragment_MembersInjector implements MembersInjector<OptionsDialogFragment> {
  private final Provider<OptionsPresenter> presenterProvider;

  public OptionsDialogFragment_MembersInjector(Provider<OptionsPresenter> presenterProvider) {
    // This assert runs only with assertions enabled, so normally a null provider fails only when
    // get() is first called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OptionsDialogFragment> create(Provider<OptionsPresenter> presenterProvider) {
    return new OptionsDialogFragment_MembersInjector(presenterProvider);}

  @Override
  public void injectMembers(OptionsDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(OptionsDialogFragment instance,
      Provider<OptionsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
