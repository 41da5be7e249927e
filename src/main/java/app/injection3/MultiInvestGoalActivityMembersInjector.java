package app.injection3;

import com.torrevik.onboarding2.multiplegoals.views.MultiInvestGoalActivity;

import dagger.MembersInjector;

import app.membership.MembershipCapabilities;

public final class MultiInvestGoalActivityMembersInjector implements MembersInjector<MultiInvestGoalActivity> {
  /**
   * This writes the field from another package, so capabilityManager must stay public. A null
   * argument is stored as is.
   */
  public static void injectCapabilityManager(MultiInvestGoalActivity instance, MembershipCapabilities capabilityManager) {
    instance.capabilityManager = capabilityManager;
  }
}
