package app.onboarding.injection;

import com.torrevik.onboarding.views.OnboardingActivity;

import app.abtest2.AbTestViewModel;
import app.customer.CustomerUseCases;
import app.data.ToggleState;
import app.di.providers.SavingsGoalUseCaseFactory;
import app.membership.provider.MembershipUseCaseFactory;
import app.prefs.QPrefs;
import app.savings.data.ZenleDorUseCaseFactory;
import dagger.MembersInjector;

/**
 * Each static method stores exactly one dependency into one field of OnboardingActivity. Go by the
 * field assigned, not the method or parameter name, to know what is set. Nothing is checked, so a
 * null argument is stored as given.
 */
public final class OnboardingActivityMembersInjector implements MembersInjector<OnboardingActivity> {
  public static void injectFactory(OnboardingActivity instance, AbTestViewModel factory) {
    instance.settingsService = factory;
  }

  public static void injectNavigator(OnboardingActivity instance, CustomerUseCases navigator) {
    instance.customerRepository = navigator;
  }

  public static void injectTracker(OnboardingActivity instance, MembershipUseCaseFactory tracker) {
    instance.membershipRepository = tracker;
  }

  public static void injectSession(OnboardingActivity instance, QPrefs session) {
    instance.navigationService = session;
  }

  public static void injectPreferences(OnboardingActivity instance,
      ToggleState preferences) {
    instance.appSessionState = preferences;
  }

  public static void injectRepository(OnboardingActivity instance,
      SavingsGoalUseCaseFactory repository) {
    instance.savingsGoalRepository = repository;
  }

  public static void injectEventBus(OnboardingActivity instance,
      ZenleDorUseCaseFactory eventBus) {
    instance.bellaTiaRepository = eventBus;
  }
}
