package investments.injection;

import com.torrevik.investments.onboarding.views.InvestOneTimeFundingInfoActivity;

import app.customer.CustomerUseCases;

import app.di.factories.InvestmentUseCaseFactory;

import dagger.MembersInjector;

/**
 * Two independent assignments; until both run, the other field of InvestOneTimeFundingInfoActivity
 * stays null.
 */
public final class InvestOneTimeFundingInfoInjector implements
    MembersInjector<InvestOneTimeFundingInfoActivity> {

  public static void injectTracker(InvestOneTimeFundingInfoActivity instance,
      CustomerUseCases customerRepository) {
    instance.customerRepository = customerRepository;
  }

  public static void injectHelper(InvestOneTimeFundingInfoActivity instance,
      InvestmentUseCaseFactory investmentRepository) {
    instance.investmentRepository = investmentRepository;
  }
}
