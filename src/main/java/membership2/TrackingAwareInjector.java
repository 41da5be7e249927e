package membership2;

import app.analytics2.AnalyticsTracker;

import app.membership.provider.MembershipAnalyticsFactory;

import dagger.MembersInjector;

/**
 * Injects into MembershipPreviewSheet, writing its analytics and tracking fields directly and in
 * either order.
 */
public final class TrackingAwareInjector implements MembersInjector<MembershipPreviewSheet> {

  public static void injectAnalytics(MembershipPreviewSheet instance,
      MembershipAnalyticsFactory analytics) {
    instance.analytics = analytics;
  }

  public static void injectTracking(MembershipPreviewSheet instance,
      AnalyticsTracker tracking) {
    instance.tracking = tracking;
  }
}
