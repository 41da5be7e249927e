/*
 * Injects two dependencies into MembershipPreviewSheet, a type in this same package and therefore
 * not imported. The Provider named analyticsProvider actually yields an app.membership.provider
 * MembershipUseCaseFactory, while trackingProvider yields an AnalyticsTracker. injectMembers
 * resolves them in that order and assigns each through its own static setter.
 */
package membership2;

import javax.inject.Provider;
import app.analytics2.AnalyticsTracker;

import app.membership.provider.MembershipUseCaseFactory;

import dagger.MembersInjector;

public final class TrackingAwareInjector implements MembersInjector<MembershipPreviewSheet> {
  private final Provider<MembershipUseCaseFactory> analyticsProvider;

  private final Provider<AnalyticsTracker> trackingProvider;

  public TrackingAwareInjector(Provider<MembershipUseCaseFactory> analyticsProvider, Provider<AnalyticsTracker> trackingProvider) {
    this.analyticsProvider = analyticsProvider;
    this.trackingProvider = trackingProvider;
  }

  public static MembersInjector<MembershipPreviewSheet> create(Provider<MembershipUseCaseFactory> analyticsProvider, Provider<AnalyticsTracker> trackingProvider) {
    return new TrackingAwareInjector(analyticsProvider, trackingProvider);
  }

  /**
   * The membership factory is written before the tracker. A failure in trackingProvider leaves
   * analytics already set.
   */
  @Override
  public void injectMembers(MembershipPreviewSheet instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectTracking(instance, trackingProvider.get());
  }


  /**
   * The MembershipUseCaseFactory goes into a field named analytics. Because the sheet shares this
   * package, the field needs only package access, not public.
   */
  public static void injectAnalytics(MembershipPreviewSheet instance,
      MembershipUseCaseFactory analytics) {
    instance.analytics = analytics;
  }

  /**
   * Writes the app.analytics2 AnalyticsTracker into the tracking field.
   */
  public static void injectTracking(MembershipPreviewSheet instance,
      AnalyticsTracker tracking) {
    instance.tracking = tracking;
  }
}
