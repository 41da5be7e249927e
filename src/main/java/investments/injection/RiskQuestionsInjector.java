package investments.injection;

import com.torrevik.investments.onboarding.views.RiskQuestionsActivity;

import app.di.factories.InvestmentUseCaseFactory;

import dagger.MembersInjector;

/**
 * Direct field write with no checks; a second call simply replaces the first value.
 */
public final class RiskQuestionsInjector implements MembersInjector<RiskQuestionsActivity> {

  public static void injectInvestmentRepository(RiskQuestionsActivity instance,
      InvestmentUseCaseFactory investmentRepository) {
    instance.investmentRepository = investmentRepository;
  }
}
