package app.retirement;

import com.torrevik.retirement.views.RetirementFundingActivity;

import app.customer.CustomerUseCases;

import app.di.factories.InvestmentUseCaseFactory;

import app.savings.data.ZenleDorUseCaseFactory;

import dagger.MembersInjector;

/**
 * Each method sets one public field, and names do not follow the fields. For example, the
 * CustomerUseCases goes to a field named tracker.
 */
public final class RetirementFundingActivity_MembersInjector implements MembersInjector<RetirementFundingActivity> {
  public static void injectFundingStore(RetirementFundingActivity instance,
      CustomerUseCases tracker) {
    instance.tracker = tracker;
  }

  public static void injectFundingRepository(RetirementFundingActivity instance,
      InvestmentUseCaseFactory investmentRepository) {
    instance.investmentRepository = investmentRepository;
  }

  public static void injectFundingAnalytics(RetirementFundingActivity instance,
      ZenleDorUseCaseFactory bellaTiaRepository) {
    instance.bellaTiaRepository = bellaTiaRepository;
  }
}
