package app.onboarding.injection;

import com.torrevik.onboarding.views.OnboardingProgressActivity;

import app.customer.CustomerUseCases;
import app.di.factories.InvestmentUseCaseFactory;
import dagger.MembersInjector;
import retirement.goals.RetirementGoalFactory;

/**
 * Each method assigns one field of OnboardingProgressActivity and does nothing else. There is no
 * null check, so a null argument ends up in the field unchanged.
 */
public final class OnboardingProgressActivityMembersInjector implements MembersInjector<OnboardingProgressActivity> {
  public static void injectProgressNavigator(OnboardingProgressActivity instance,
      CustomerUseCases progressNavigator) {
    instance.customerRepository = progressNavigator;
  }

  public static void injectProgressModel(OnboardingProgressActivity instance,
      InvestmentUseCaseFactory progressModel) {
    instance.investmentRepository = progressModel;
  }

  public static void injectProgressTracker(OnboardingProgressActivity instance,
      RetirementGoalFactory retirementRepository) {
    instance.retirementRepository = retirementRepository;
  }
}
