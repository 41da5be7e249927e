package app.injection3;

import com.torrevik.onboarding2.multiplegoals.views.SaveMultiGoalActivity;

import e50.b_2;

import app.di.providers.SavingsGoalUseCaseFactory;

public final class SaveMultiGoalActivityMembersInjector implements b_2<SaveMultiGoalActivity> {
  /**
   * This is a direct field write from another package, so making savingsGoalsRepository non-public
   * breaks compilation here.
   */
  public static void injectSavingsGoalsRepository(SaveMultiGoalActivity instance,
      SavingsGoalUseCaseFactory savingsGoalsRepository) {
    instance.savingsGoalsRepository = savingsGoalsRepository;
  }
}
