/*
 * Hands InvestPortfolioDetailActivity its InvestmentUseCaseFactory. Each injectMembers call asks
 * the stored Provider for a value and writes it to the activity through the static injectHelper.
 */
package investments.injection;

import javax.inject.Provider;
import com.torrevik.investments.onboarding.views.InvestPortfolioDetailActivity;

import app.di.factories.InvestmentUseCaseFactory;

import dagger.MembersInjector;

public final class InvestPortfolioDetailInjector implements
    MembersInjector<InvestPortfolioDetailActivity> {
  private final Provider<InvestmentUseCaseFactory> investmentRepositoryProvider;

  public InvestPortfolioDetailInjector(Provider<InvestmentUseCaseFactory> investmentRepositoryProvider) {
    this.investmentRepositoryProvider = investmentRepositoryProvider;
  }

  public static MembersInjector<InvestPortfolioDetailActivity> create(Provider<InvestmentUseCaseFactory> investmentRepositoryProvider) {
    return new InvestPortfolioDetailInjector(investmentRepositoryProvider);
  }

  /**
   * A second call queries the Provider again and overwrites the field with the new result.
   */
  @Override
  public void injectMembers(InvestPortfolioDetailActivity instance) {
    injectHelper(instance, investmentRepositoryProvider.get());
  }


  /**
   * Sets investmentRepository, which must be public because the activity is declared in another
   * package.
   */
  public static void injectHelper(InvestPortfolioDetailActivity instance,
      InvestmentUseCaseFactory investmentRepository) {
    instance.investmentRepository = investmentRepository;
  }
}
