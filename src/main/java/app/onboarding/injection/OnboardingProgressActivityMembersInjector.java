/*
 * Fills three fields of an OnboardingProgressActivity from three providers. injectMembers asks
 * each provider once, in order, and passes the value to a static setter that assigns one field.
 * For example, retirementRepositoryProvider's value goes through injectProgressTracker into
 * retirementRepository.
 */
package app.onboarding.injection;

import javax.inject.Provider;
import com.torrevik.onboarding.views.OnboardingProgressActivity;

import app.customer.CustomerUseCases;
import app.di.factories.InvestmentUseCaseFactory;
import dagger.MembersInjector;
import retirement.goals.RetirementGoalFactory;

public final class OnboardingProgressActivityMembersInjector implements MembersInjector<OnboardingProgressActivity> {
  private final Provider<CustomerUseCases> progressNavigatorProvider;

  private final Provider<InvestmentUseCaseFactory> progressModelProvider;

  private final Provider<RetirementGoalFactory> retirementRepositoryProvider;

  /**
   * Only keeps the providers; their values are fetched later, once per injectMembers call.
   */
  public OnboardingProgressActivityMembersInjector(Provider<CustomerUseCases> progressNavigatorProvider, Provider<InvestmentUseCaseFactory> progressModelProvider, Provider<RetirementGoalFactory> retirementRepositoryProvider) {
    this.progressNavigatorProvider = progressNavigatorProvider;
    this.progressModelProvider = progressModelProvider;
    this.retirementRepositoryProvider = retirementRepositoryProvider;
  }

  public static MembersInjector<OnboardingProgressActivity> create(Provider<CustomerUseCases> progressNavigatorProvider, Provider<InvestmentUseCaseFactory> progressModelProvider, Provider<RetirementGoalFactory> retirementRepositoryProvider) {
    return new OnboardingProgressActivityMembersInjector(progressNavigatorProvider, progressModelProvider, retirementRepositoryProvider);
  }

  @Override
  public void injectMembers(OnboardingProgressActivity instance) {
    // A provider that throws stops injection there and leaves the fields after it unassigned. A
    // repeat call fetches every value again.
    injectProgressNavigator(instance, progressNavigatorProvider.get());
    injectProgressModel(instance, progressModelProvider.get());
    injectProgressTracker(instance, retirementRepositoryProvider.get());
  }

  /**
   * Writes customerRepository directly. That field lives in another package, so it must be public.
   * Null is stored unchanged.
   */
  public static void injectProgressNavigator(OnboardingProgressActivity instance,
      CustomerUseCases progressNavigator) {
    instance.customerRepository = progressNavigator;
  }

  public static void injectProgressModel(OnboardingProgressActivity instance,
      InvestmentUseCaseFactory progressModel) {
    instance.investmentRepository = progressModel;
  }

  /**
   * Being static, it can be called without an injector instance.
   */
  public static void injectProgressTracker(OnboardingProgressActivity instance,
      RetirementGoalFactory retirementRepository) {
    instance.retirementRepository = retirementRepository;
  }
}
