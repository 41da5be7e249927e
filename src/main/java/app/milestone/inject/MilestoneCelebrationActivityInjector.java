/*
 * A Dagger members injector for MilestoneCelebrationActivity. The constructor stores four
 * providers without resolving them. Each injectMembers call then takes one object from each
 * provider and assigns it to branch, popupManager, savingsGoalsRepository and userRepository on
 * the given activity, in that order. create wraps the constructor behind the MembersInjector type.
 * Each static inject method sets one field directly, with no provider involved.
 */
package app.milestone.inject;

import javax.inject.Provider;
import com.torrevik.milestone.MilestoneCelebrationActivity;

import app.evvaFen.PopupManager;

import app.di.providers.SavingsGoalUseCaseFactory;

import app.user.UserUseCases;

import deeplink.ReferralLinkService;

import dagger.MembersInjector;

public final class MilestoneCelebrationActivityInjector implements MembersInjector<MilestoneCelebrationActivity> {
  private final Provider<ReferralLinkService> branchProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<SavingsGoalUseCaseFactory> savingsGoalsRepositoryProvider;

  private final Provider<UserUseCases> userRepositoryProvider;

  public MilestoneCelebrationActivityInjector(Provider<ReferralLinkService> branchProvider, Provider<PopupManager> popupManagerProvider, Provider<SavingsGoalUseCaseFactory> savingsGoalsRepositoryProvider, Provider<UserUseCases> userRepositoryProvider) {
    this.branchProvider = branchProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.savingsGoalsRepositoryProvider = savingsGoalsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<MilestoneCelebrationActivity> create(Provider<ReferralLinkService> branchProvider, Provider<PopupManager> popupManagerProvider, Provider<SavingsGoalUseCaseFactory> savingsGoalsRepositoryProvider, Provider<UserUseCases> userRepositoryProvider) {
    return new MilestoneCelebrationActivityInjector(branchProvider, popupManagerProvider, savingsGoalsRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(MilestoneCelebrationActivity instance) {
    // Fields are filled in order. If a later get() throws, the earlier fields are already set and
    // the rest keep their prior values. A null instance fails only after branchProvider.get() has
    // run.
    injectBranch(instance, branchProvider.get());
    injectPopupManager(instance, popupManagerProvider.get());
    injectSavingsGoalsRepository(instance, savingsGoalsRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }


  public static void injectBranch(MilestoneCelebrationActivity instance, ReferralLinkService branch) {
    // This is written from another package, so the activity's branch field must be public; the
    // value, null included, is stored as given.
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
