package app.injection3;

import com.torrevik.onboarding2.multiplegoals.views.MultiInvestGoalActivity;

import e50.b_2;

import app.membership.MembershipCapabilities;

public final class MultiInvestGoalActivityMembersInjector implements b_2<MultiInvestGoalActivity> {
  /**
   * This writes the field from another package, so capabilityManager must stay public. A null
   * argument is stored as is.
   */
  public static void injectCapabilityManager(MultiInvestGoalActivity instance, MembershipCapabilities capabilityManager) {
    instance.capabilityManager = capabilityManager;
  }
}
