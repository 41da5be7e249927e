package onboarding.injection;

import com.torrevik.onboarding2.welcome.views.SavingsInvestSplitActivity;

import dagger.MembersInjector;

import app.di.providers.SavingsGoalUseCaseFactory;
import app.fentaza.factory.FentaZaFactory;

/**
 * Two setters for separate fields, so the order they run in does not matter.
 */
public final class SavingsInvestSplitActivityInjector implements MembersInjector<SavingsInvestSplitActivity> {
  public static void injectSavingsTracker(SavingsInvestSplitActivity instance,
      SavingsGoalUseCaseFactory savingsGoalUseCases) {
    instance.savingsGoalsRepository = savingsGoalUseCases;
  }

  /**
   * Sets fentaZaRepository; a null is stored without a check.
   */
  public static void injectInvestRouter(SavingsInvestSplitActivity instance,
      FentaZaFactory fentaZaUseCases) {
    instance.fentaZaRepository = fentaZaUseCases;
  }
}
