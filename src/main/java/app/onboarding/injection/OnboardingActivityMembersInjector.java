/*
 * Copies seven dependencies from their providers into fields of an OnboardingActivity. The
 * constructor, or create, keeps the providers, and injectMembers calls get() on each one in a
 * fixed order. Each result goes to a static setter that assigns exactly one field, and these
 * setters can also be called on their own with a value already in hand. Provider names do not
 * match the fields they fill: factoryProvider's value goes to settingsService and
 * eventBusProvider's to bellaTiaRepository, so trace a field through the setter bodies.
 */
package app.onboarding.injection;

import javax.inject.Provider;
import com.torrevik.onboarding.views.OnboardingActivity;

import app.abtest2.AbTestViewModel;
import app.customer.CustomerUseCases;
import app.data.ToggleState;
import app.di.providers.SavingsGoalUseCaseFactory;
import app.membership.provider.MembershipUseCaseFactory;
import app.prefs.QPrefs;
import app.savings.data.ZenleDorUseCaseFactory;
import dagger.MembersInjector;

public final class OnboardingActivityMembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<AbTestViewModel> factoryProvider;

  private final Provider<CustomerUseCases> navigatorProvider;

  private final Provider<MembershipUseCaseFactory> trackerProvider;

  private final Provider<QPrefs> sessionProvider;

  private final Provider<ToggleState> preferencesProvider;

  private final Provider<SavingsGoalUseCaseFactory> repositoryProvider;

  private final Provider<ZenleDorUseCaseFactory> eventBusProvider;

  /**
   * Only stores the providers. None of them is asked for a value until injectMembers runs, so
   * building the injector resolves nothing.
   */
  public OnboardingActivityMembersInjector(Provider<AbTestViewModel> factoryProvider, Provider<CustomerUseCases> navigatorProvider, Provider<MembershipUseCaseFactory> trackerProvider, Provider<QPrefs> sessionProvider, Provider<ToggleState> preferencesProvider, Provider<SavingsGoalUseCaseFactory> repositoryProvider, Provider<ZenleDorUseCaseFactory> eventBusProvider) {
    this.factoryProvider = factoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
    this.sessionProvider = sessionProvider;
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Returns a new injector over the same seven providers; each call builds a separate instance.
   */
  public static MembersInjector<OnboardingActivity> create(Provider<AbTestViewModel> factoryProvider, Provider<CustomerUseCases> navigatorProvider, Provider<MembershipUseCaseFactory> trackerProvider, Provider<QPrefs> sessionProvider, Provider<ToggleState> preferencesProvider, Provider<SavingsGoalUseCaseFactory> repositoryProvider, Provider<ZenleDorUseCaseFactory> eventBusProvider) {
    return new OnboardingActivityMembersInjector(factoryProvider, navigatorProvider, trackerProvider, sessionProvider, preferencesProvider, repositoryProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // Each get() is called right before its assignment. If a provider throws, the fields set
    // earlier keep their values and the later ones stay unassigned. Calling injectMembers again
    // asks every provider again.
    injectFactory(instance, factoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectSession(instance, sessionProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * The assigned fields belong to a class in another package, so they must stay public for these
   * direct assignments to compile. No null check is made, so a null argument is stored as given.
   */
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
    instance.qAppSessionState = preferences;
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
