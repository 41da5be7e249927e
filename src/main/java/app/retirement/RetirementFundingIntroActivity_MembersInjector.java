package app.retirement;

import com.torrevik.retirement.views.RetirementFundingIntroActivity;

import app.di.factories.InvestmentUseCaseFactory;

import dagger.MembersInjector;

/**
 * Assigns investmentRepository directly, which requires the field to stay public across packages.
 */
public final class RetirementFundingIntroActivity_MembersInjector implements MembersInjector<RetirementFundingIntroActivity> {
  public static void injectIntroStore(RetirementFundingIntroActivity instance,
      InvestmentUseCaseFactory investmentRepository) {
    instance.investmentRepository = investmentRepository;
  }
}
