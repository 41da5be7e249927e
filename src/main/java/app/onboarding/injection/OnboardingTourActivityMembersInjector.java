package app.onboarding.injection;

import com.torrevik.onboarding.views.OnboardingTourActivity;

import app.customer.CustomerUseCases;
import app.data.ToggleState;
import app.di.factories.InvestmentUseCaseFactory;
import app.di.providers.SavingsGoalUseCaseFactory;
import app.prefs.QPrefs;
import app.savings.data.ZenleDorUseCaseFactory;
import app.user.UserUseCases;
import dagger.MembersInjector;

/**
 * Each static method writes one field of OnboardingTourActivity. The field written, not the method
 * or parameter name, tells which dependency it sets; note the QPrefs argument lands in the
 * analytics field. Nulls are stored as given.
 */
public final class OnboardingTourActivityMembersInjector implements MembersInjector<OnboardingTourActivity> {
  public static void injectTourPresenter(OnboardingTourActivity instance,
      ToggleState tourPresenter) {
    instance.appSessionState = tourPresenter;
  }

  public static void injectTourNavigator(OnboardingTourActivity instance,
      CustomerUseCases tourNavigator) {
    instance.customerRepository = tourNavigator;
  }

  public static void injectTourModel(OnboardingTourActivity instance,
      InvestmentUseCaseFactory tourModel) {
    instance.investmentRepository = tourModel;
  }

  public static void injectTourTracker(OnboardingTourActivity instance, QPrefs tourTracker) {
    instance.analytics = tourTracker;
  }

  public static void injectTourRepository(OnboardingTourActivity instance,
      SavingsGoalUseCaseFactory tourRepository) {
    instance.savingsGoalRepository = tourRepository;
  }

  public static void injectTourEventBus(OnboardingTourActivity instance,
      ZenleDorUseCaseFactory tourEventBus) {
    instance.bellaTiaRepository = tourEventBus;
  }

  public static void injectTourConfig(OnboardingTourActivity instance,
      UserUseCases tourConfig) {
    instance.userRepository = tourConfig;
  }
}
