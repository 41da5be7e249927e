package onboarding.injection;

import com.torrevik.onboarding2.welcome.views.GoalIntro5Activity;

import e50.b_2;

import app.membership.MembershipCapabilities;

/**
 * Stores the membership capabilities in capabilityManager; the argument is not checked.
 */
public final class GoalIntro5ActivityInjector implements b_2<GoalIntro5Activity> {
  public static void injectGoalIntro5Tracker(GoalIntro5Activity instance,
      MembershipCapabilities membershipCapabilities) {
    instance.capabilityManager = membershipCapabilities;
  }
}
