/*
 * Sets the InvestmentUseCaseFactory on RiskQuestionsActivity. Each injectMembers call resolves the
 * stored Provider and passes the value to injectInvestmentRepository, which assigns the activity
 * field.
 */
package investments.injection;

import javax.inject.Provider;
import com.torrevik.investments.onboarding.views.RiskQuestionsActivity;

import app.di.factories.InvestmentUseCaseFactory;

import dagger.MembersInjector;

public final class RiskQuestionsInjector implements MembersInjector<RiskQuestionsActivity> {
  private final Provider<InvestmentUseCaseFactory> investmentRepositoryProvider;

  public RiskQuestionsInjector(Provider<InvestmentUseCaseFactory> investmentRepositoryProvider) {
    this.investmentRepositoryProvider = investmentRepositoryProvider;
  }

  public static MembersInjector<RiskQuestionsActivity> create(Provider<InvestmentUseCaseFactory> investmentRepositoryProvider) {
    return new RiskQuestionsInjector(investmentRepositoryProvider);
  }

  /**
   * Each call performs a new Provider lookup, so injecting twice overwrites the field.
   */
  @Override
  public void injectMembers(RiskQuestionsActivity instance) {
    injectInvestmentRepository(instance, investmentRepositoryProvider.get());
  }


  /**
   * This setter is named injectInvestmentRepository rather than injectHelper as in the other
   * investment injectors. The assignment itself is the same.
   */
  public static void injectInvestmentRepository(RiskQuestionsActivity instance,
      InvestmentUseCaseFactory investmentRepository) {
    instance.investmentRepository = investmentRepository;
  }
}
