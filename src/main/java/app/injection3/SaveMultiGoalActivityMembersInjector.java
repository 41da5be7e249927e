package app.injection3;

import com.torrevik.onboarding2.multiplegoals.views.SaveMultiGoalActivity;

import dagger.MembersInjector;

import app.di.providers.SavingsGoalUseCaseFactory;

public final class SaveMultiGoalActivityMembersInjector implements MembersInjector<SaveMultiGoalActivity> {
  /**
   * This is a direct field write from another package, so making savingsGoalsRepository non-public
   * breaks compilation here.
   */
  public static void injectSavingsGoalsRepository(SaveMultiGoalActivity instance,
      SavingsGoalUseCaseFactory savingsGoalsRepository) {
    instance.savingsGoalsRepository = savingsGoalsRepository;
  }
}
