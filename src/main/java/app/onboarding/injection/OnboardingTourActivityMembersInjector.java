/*
 * Populates seven fields of an OnboardingTourActivity. The constructor or create holds one
 * provider per field, and injectMembers calls each provider's get() in turn. It hands each value
 * to a matching static setter that performs a single assignment. Provider and setter names do not
 * match their target fields: tourTrackerProvider's QPrefs becomes analytics,
 * tourPresenterProvider's ToggleState becomes appSessionState, and tourConfigProvider's value
 * becomes userRepository. Several of the same types are injected into the plain onboarding
 * activity too, but into differently named fields.
 */
package app.onboarding.injection;

import javax.inject.Provider;
import com.torrevik.onboarding.views.OnboardingTourActivity;

import app.customer.CustomerUseCases;
import app.data.ToggleState;
import app.di.factories.InvestmentUseCaseFactory;
import app.di.providers.SavingsGoalUseCaseFactory;
import app.prefs.QPrefs;
import app.savings.data.ZenleDorUseCaseFactory;
import app.user.UserUseCases;
import dagger.MembersInjector;

public final class OnboardingTourActivityMembersInjector implements MembersInjector<OnboardingTourActivity> {
  private final Provider<ToggleState> tourPresenterProvider;

  private final Provider<CustomerUseCases> tourNavigatorProvider;

  private final Provider<InvestmentUseCaseFactory> tourModelProvider;

  private final Provider<QPrefs> tourTrackerProvider;

  private final Provider<SavingsGoalUseCaseFactory> tourRepositoryProvider;

  private final Provider<ZenleDorUseCaseFactory> tourEventBusProvider;

  private final Provider<UserUseCases> tourConfigProvider;

  /**
   * Nothing is resolved here; providers are only asked for values when injectMembers runs.
   */
  public OnboardingTourActivityMembersInjector(Provider<ToggleState> tourPresenterProvider, Provider<CustomerUseCases> tourNavigatorProvider, Provider<InvestmentUseCaseFactory> tourModelProvider, Provider<QPrefs> tourTrackerProvider, Provider<SavingsGoalUseCaseFactory> tourRepositoryProvider, Provider<ZenleDorUseCaseFactory> tourEventBusProvider, Provider<UserUseCases> tourConfigProvider) {
    this.tourPresenterProvider = tourPresenterProvider;
    this.tourNavigatorProvider = tourNavigatorProvider;
    this.tourModelProvider = tourModelProvider;
    this.tourTrackerProvider = tourTrackerProvider;
    this.tourRepositoryProvider = tourRepositoryProvider;
    this.tourEventBusProvider = tourEventBusProvider;
    this.tourConfigProvider = tourConfigProvider;
  }

  public static MembersInjector<OnboardingTourActivity> create(Provider<ToggleState> tourPresenterProvider, Provider<CustomerUseCases> tourNavigatorProvider, Provider<InvestmentUseCaseFactory> tourModelProvider, Provider<QPrefs> tourTrackerProvider, Provider<SavingsGoalUseCaseFactory> tourRepositoryProvider, Provider<ZenleDorUseCaseFactory> tourEventBusProvider, Provider<UserUseCases> tourConfigProvider) {
    return new OnboardingTourActivityMembersInjector(tourPresenterProvider, tourNavigatorProvider, tourModelProvider, tourTrackerProvider, tourRepositoryProvider, tourEventBusProvider, tourConfigProvider);
  }

  @Override
  public void injectMembers(OnboardingTourActivity instance) {
    // The get() calls follow field declaration order. A provider that throws aborts the remaining
    // assignments, so earlier fields are set and later ones are not. Calling again fetches all
    // seven once more.
    injectTourPresenter(instance, tourPresenterProvider.get());
    injectTourNavigator(instance, tourNavigatorProvider.get());
    injectTourModel(instance, tourModelProvider.get());
    injectTourTracker(instance, tourTrackerProvider.get());
    injectTourRepository(instance, tourRepositoryProvider.get());
    injectTourEventBus(instance, tourEventBusProvider.get());
    injectTourConfig(instance, tourConfigProvider.get());
  }

  /**
   * Like each setter here, this is a direct write to a public field of a class in another package,
   * with no null check.
   */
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
    instance.savingsGoalsRepository = tourRepository;
  }

  public static void injectTourEventBus(OnboardingTourActivity instance,
      ZenleDorUseCaseFactory tourEventBus) {
    instance.bellaTiaRepository = tourEventBus;
  }

  /**
   * Last in injectMembers' order, so it is assigned only if all six earlier providers returned
   * without throwing.
   */
  public static void injectTourConfig(OnboardingTourActivity instance,
      UserUseCases tourConfig) {
    instance.userRepository = tourConfig;
  }
}
