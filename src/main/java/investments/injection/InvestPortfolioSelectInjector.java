/*
 * Gives InvestPortfolioSelectActivity an InvestmentUseCaseFactory. The Provider is fixed in the
 * constructor, and on each injectMembers call it is resolved and the result assigned through the
 * static injectHelper.
 */
package investments.injection;

import javax.inject.Provider;
import com.torrevik.investments.onboarding.views.InvestPortfolioSelectActivity;

import app.di.factories.InvestmentUseCaseFactory;

import dagger.MembersInjector;

public final class InvestPortfolioSelectInjector implements
    MembersInjector<InvestPortfolioSelectActivity> {
  private final Provider<InvestmentUseCaseFactory> investmentRepositoryProvider;

  public InvestPortfolioSelectInjector(Provider<InvestmentUseCaseFactory> investmentRepositoryProvider) {
    this.investmentRepositoryProvider = investmentRepositoryProvider;
  }

  public static MembersInjector<InvestPortfolioSelectActivity> create(Provider<InvestmentUseCaseFactory> investmentRepositoryProvider) {
    return new InvestPortfolioSelectInjector(investmentRepositoryProvider);
  }

  /**
   * There is one Provider lookup per call; the injector holds no cached value between calls.
   */
  @Override
  public void injectMembers(InvestPortfolioSelectActivity instance) {
    injectHelper(instance, investmentRepositoryProvider.get());
  }


  /**
   * Writes the factory as received, so a null from the caller is stored unchanged.
   */
  public static void injectHelper(InvestPortfolioSelectActivity instance,
      InvestmentUseCaseFactory investmentRepository) {
    instance.investmentRepository = investmentRepository;
  }
}
