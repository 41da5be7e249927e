package activitybase;

import app.analytics2.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BaseActivity's own injected field; the components call injectTracking first for every
 * screen, then the screen's own injector.
 */
public final class BaseActivityInjector implements MembersInjector<BaseActivity> {
  private final Provider<AnalyticsTracker> trackingProvider;

  public BaseActivityInjector(Provider<AnalyticsTracker> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<AnalyticsTracker> trackingProvider) {
    return new BaseActivityInjector(trackingProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectTracking(instance, trackingProvider.get());
  }

  public static void injectTracking(BaseActivity instance, AnalyticsTracker tracking) {
    instance.tracking = tracking;
  }
}
