package investments.injection;

import com.torrevik.investments.onboarding.views.InvestPortfolioSelectActivity;

import app.di.factories.InvestmentUseCaseFactory;

import dagger.MembersInjector;

/**
 * Stores the given InvestmentUseCaseFactory directly; no null check and no copy.
 */
public final class InvestPortfolioSelectInjector implements
    MembersInjector<InvestPortfolioSelectActivity> {

  public static void injectHelper(InvestPortfolioSelectActivity instance,
      InvestmentUseCaseFactory investmentRepository) {
    instance.investmentRepository = investmentRepository;
  }
}
