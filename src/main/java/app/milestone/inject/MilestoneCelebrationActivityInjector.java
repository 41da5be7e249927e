package app.milestone.inject;

import com.torrevik.milestone.MilestoneCelebrationActivity;

import app.evvaFen.PopupManager;

import app.di.providers.SavingsGoalUseCaseFactory;

import app.user.UserUseCases;

import deeplink.ReferralLinkService;

import dagger.MembersInjector;

/**
 * Each method writes one public field of the activity directly. No checks are made, so a null
 * argument is stored as-is and a later call overwrites an earlier one.
 */
public final class MilestoneCelebrationActivityInjector implements MembersInjector<MilestoneCelebrationActivity> {

  /**
   * The parameter and field are named branch although the type is ReferralLinkService. Renaming
   * the field breaks this assignment.
   */
  public static void injectBranch(MilestoneCelebrationActivity instance, ReferralLinkService branch) {
    instance.branch = branch;
  }

  public static void injectPopupManager(MilestoneCelebrationActivity instance, PopupManager popupManager) {
    instance.popupManager = popupManager;
  }

  public static void injectSavingsGoalsRepository(MilestoneCelebrationActivity instance, SavingsGoalUseCaseFactory savingsGoalsRepository) {
    instance.savingsGoalsRepository = savingsGoalsRepository;
  }

  public static void injectUserRepository(MilestoneCelebrationActivity instance, UserUseCases userRepository) {
    instance.userRepository = userRepository;
  }
}
