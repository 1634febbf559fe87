package mtc.android.drill.net;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an InternetConnectivity over the provided Activity; a new instance is made on every
 * get(), with no caching here.
 */
public final class InternetConnectivity_Factory implements Factory<InternetConnectivity> {
  private final Provider<Activity> activityProvider;

  /**
   * The provider is asserted non-null, but Java assertions run only when enabled, so a null may
   * otherwise pass and fail later in get().
   */
  public InternetConnectivity_Factory(Provider<Activity> activityProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public InternetConnectivity get() {
    // The activity is fetched at each get() and not at construction, so each instance is bound to
    // whatever activity the provider returns at that time.
    return new InternetConnectivity(activityProvider.get());
  }

  /**
   * Static entry point used by the generated components; it only wraps the provider.
   */
  public static Factory<InternetConnectivity> create(Provider<Activity> activityProvider) {
    return new InternetConnectivity_Factory(activityProvider);
  }
}
