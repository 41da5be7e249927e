package onboarding.injection;

import com.torrevik.onboarding2.welcome.views.GoalIntro4Activity;

import e50.b_2;

import app.membership.MembershipCapabilities;

/**
 * Stores the membership capabilities in capabilityManager; no check is made on the argument.
 */
public final class GoalIntro4ActivityInjector implements b_2<GoalIntro4Activity> {
  public static void injectGoalIntro4Tracker(GoalIntro4Activity instance,
      MembershipCapabilities membershipCapabilities) {
    instance.capabilityManager = membershipCapabilities;
  }
}
