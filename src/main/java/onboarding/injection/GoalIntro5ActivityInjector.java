/*
 * Gives a GoalIntro5Activity its capabilityManager field. The stored provider is resolved on each
 * injectMembers call, and the value is assigned through a public static setter that can also be
 * called directly.
 */
package onboarding.injection;

import javax.inject.Provider;
import com.torrevik.onboarding2.welcome.views.GoalIntro5Activity;

import dagger.MembersInjector;

import app.membership.MembershipCapabilities;

public final class GoalIntro5ActivityInjector implements MembersInjector<GoalIntro5Activity> {
  private final Provider<MembershipCapabilities> membershipCapabilitiesProvider;

  public GoalIntro5ActivityInjector(Provider<MembershipCapabilities> membershipCapabilitiesProvider) {
    this.membershipCapabilitiesProvider = membershipCapabilitiesProvider;
  }

  public static MembersInjector<GoalIntro5Activity> create(Provider<MembershipCapabilities> membershipCapabilitiesProvider) {
    return new GoalIntro5ActivityInjector(membershipCapabilitiesProvider);
  }

  /**
   * A fresh get() runs on every call, and the assignment replaces any earlier value.
   */
  @Override
  public void injectMembers(GoalIntro5Activity instance) {
    injectGoalIntro5Tracker(instance, membershipCapabilitiesProvider.get());
  }

  public static void injectGoalIntro5Tracker(GoalIntro5Activity instance,
      MembershipCapabilities membershipCapabilities) {
    instance.capabilityManager = membershipCapabilities;
  }
}
