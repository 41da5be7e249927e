package investments.injection;

import com.torrevik.investments.onboarding.views.ConfirmPortfolioSelectionActivity;

import app.di.factories.InvestmentUseCaseFactory;

import dagger.MembersInjector;

/**
 * Sets only investmentRepository; there is no null check, so null is stored unchanged.
 */
public final class ConfirmPortfolioSelectionInjector implements
    MembersInjector<ConfirmPortfolioSelectionActivity> {

  public static void injectHelper(ConfirmPortfolioSelectionActivity instance,
      InvestmentUseCaseFactory investmentRepository) {
    instance.investmentRepository = investmentRepository;
  }
}
