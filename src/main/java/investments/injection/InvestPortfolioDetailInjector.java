package investments.injection;

import com.torrevik.investments.onboarding.views.InvestPortfolioDetailActivity;

import app.di.factories.InvestmentUseCaseFactory;

import dagger.MembersInjector;

/**
 * Only investmentRepository is set; the field must stay non-private for this direct write.
 */
public final class InvestPortfolioDetailInjector implements
    MembersInjector<InvestPortfolioDetailActivity> {

  public static void injectHelper(InvestPortfolioDetailActivity instance,
      InvestmentUseCaseFactory investmentRepository) {
    instance.investmentRepository = investmentRepository;
  }
}
