package investments.injection;

import com.torrevik.investments.onboarding.views.InvestInitialFundingActivity;

import app.di.factories.InvestmentUseCaseFactory;

import app.savings.data.ZenleDorUseCaseFactory;

import dagger.MembersInjector;

/**
 * The two setters are independent; either may run first, and each writes exactly one field of the
 * activity.
 */
public final class InvestInitialFundingInjector implements
    MembersInjector<InvestInitialFundingActivity> {

  public static void injectHelper(InvestInitialFundingActivity instance,
      InvestmentUseCaseFactory investmentRepository) {
    instance.investmentRepository = investmentRepository;
  }

  public static void injectFundingFlow(InvestInitialFundingActivity instance,
      ZenleDorUseCaseFactory bellaTiaRepository) {
    instance.bellaTiaRepository = bellaTiaRepository;
  }
}
