/*
 * Gives a GoalIntro4Activity its capabilityManager field. The stored provider is resolved on each
 * injectMembers call, and the value is assigned through a public static setter that can also be
 * called directly.
 */
package onboarding.injection;

import javax.inject.Provider;
import com.torrevik.onboarding2.welcome.views.GoalIntro4Activity;

import dagger.MembersInjector;

import app.membership.MembershipCapabilities;

public final class GoalIntro4ActivityInjector implements MembersInjector<GoalIntro4Activity> {
  private final Provider<MembershipCapabilities> membershipCapabilitiesProvider;

  public GoalIntro4ActivityInjector(Provider<MembershipCapabilities> membershipCapabilitiesProvider) {
    this.membershipCapabilitiesProvider = membershipCapabilitiesProvider;
  }

  public static MembersInjector<GoalIntro4Activity> create(Provider<MembershipCapabilities> membershipCapabilitiesProvider) {
    return new GoalIntro4ActivityInjector(membershipCapabilitiesProvider);
  }

  /**
   * A fresh get() runs on every call, and the assignment replaces any earlier value.
   */
  @Override
  public void injectMembers(GoalIntro4Activity instance) {
    injectGoalIntro4Tracker(instance, membershipCapabilitiesProvider.get());
  }

  public static void injectGoalIntro4Tracker(GoalIntro4Activity instance,
      MembershipCapabilities membershipCapabilities) {
    instance.capabilityManager = membershipCapabilities;
  }
}
