/*
 * Fills two fields of a SavingsInvestSplitActivity through Dagger's MembersInjector contract. The
 * savings-goal and FentaZa providers are stored at construction and resolved with get() on every
 * injectMembers call. Each value goes to a public static setter that assigns one field and can
 * also be called on its own.
 */
package onboarding.injection;

import javax.inject.Provider;
import com.torrevik.onboarding2.welcome.views.SavingsInvestSplitActivity;

import dagger.MembersInjector;

import app.di.providers.SavingsGoalUseCaseFactory;
import app.fentaza.factory.FentaZaFactory;

public final class SavingsInvestSplitActivityInjector implements MembersInjector<SavingsInvestSplitActivity> {
  private final Provider<SavingsGoalUseCaseFactory> savingsGoalUseCasesProvider;

  private final Provider<FentaZaFactory> fentaZaUseCasesProvider;

  public SavingsInvestSplitActivityInjector(Provider<SavingsGoalUseCaseFactory> savingsGoalUseCasesProvider, Provider<FentaZaFactory> fentaZaUseCasesProvider) {
    this.savingsGoalUseCasesProvider = savingsGoalUseCasesProvider;
    this.fentaZaUseCasesProvider = fentaZaUseCasesProvider;
  }

  public static MembersInjector<SavingsInvestSplitActivity> create(Provider<SavingsGoalUseCaseFactory> savingsGoalUseCasesProvider, Provider<FentaZaFactory> fentaZaUseCasesProvider) {
    return new SavingsInvestSplitActivityInjector(savingsGoalUseCasesProvider, fentaZaUseCasesProvider);
  }

  /**
   * Assigns savingsGoalsRepository before fentaZaRepository. If the second get() throws, the first
   * field is already written.
   */
  @Override
  public void injectMembers(SavingsInvestSplitActivity instance) {
    injectSavingsTracker(instance, savingsGoalUseCasesProvider.get());
    injectInvestRouter(instance, fentaZaUseCasesProvider.get());
  }

  /**
   * A plain assignment that overwrites any earlier value of savingsGoalsRepository.
   */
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
