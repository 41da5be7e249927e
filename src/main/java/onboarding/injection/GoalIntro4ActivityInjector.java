package onboarding.injection;

import com.torrevik.onboarding2.welcome.views.GoalIntro4Activity;

import dagger.MembersInjector;

import app.membership.MembershipCapabilities;

/**
 * Stores the membership capabilities in capabilityManager; no check is made on the argument.
 */
public final class GoalIntro4ActivityInjector implements MembersInjector<GoalIntro4Activity> {
  public static void injectGoalIntro4Tracker(GoalIntro4Activity instance,
      MembershipCapabilities membershipCapabilities) {
    instance.capabilityManager = membershipCapabilities;
  }
}
