/*
 * Sets the tracking field on a PaycheckRulesTabsFragment for dependency injection: injectMembers
 * takes a tracker from the provider on every call and hands it to the static injectArguments,
 * which callers holding a tracker can also call directly.
 */
package app.injection;

import javax.inject.Provider;
import app.analytics2.AnalyticsTracker;

import dagger.MembersInjector;

public final class SheetArgsInjector implements MembersInjector<PaycheckRulesTabsFragment> {
  private final Provider<AnalyticsTracker> trackingProvider;

  public SheetArgsInjector(Provider<AnalyticsTracker> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  public static MembersInjector<PaycheckRulesTabsFragment> create(Provider<AnalyticsTracker> trackingProvider) {
    return new SheetArgsInjector(trackingProvider);
  }

  @Override
  public void injectMembers(PaycheckRulesTabsFragment instance) {
    injectArguments(instance, trackingProvider.get());
  }


  public static void injectArguments(PaycheckRulesTabsFragment instance, AnalyticsTracker tracking) {
    instance.tracking = tracking;
  }
}
