package app.retirement;

import com.torrevik.retirement.views.RetirementFundingIntroActivity;

import app.di.factories.InvestmentUseCaseFactory;

import e50.b_2;

/**
 * Assigns investmentRepository directly, which requires the field to stay public across packages.
 */
public final class RetirementFundingIntroActivity_MembersInjector implements b_2<RetirementFundingIntroActivity> {
  public static void injectIntroStore(RetirementFundingIntroActivity instance,
      InvestmentUseCaseFactory investmentRepository) {
    instance.investmentRepository = investmentRepository;
  }
}
