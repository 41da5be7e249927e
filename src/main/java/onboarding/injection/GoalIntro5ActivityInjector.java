package onboarding.injection;

import com.torrevik.onboarding2.welcome.views.GoalIntro5Activity;

import dagger.MembersInjector;

import app.membership.MembershipCapabilities;

/**
 * Stores the membership capabilities in capabilityManager; the argument is not checked.
 */
public final class GoalIntro5ActivityInjector implements MembersInjector<GoalIntro5Activity> {
  public static void injectGoalIntro5Tracker(GoalIntro5Activity instance,
      MembershipCapabilities membershipCapabilities) {
    instance.capabilityManager = membershipCapabilities;
  }
}
