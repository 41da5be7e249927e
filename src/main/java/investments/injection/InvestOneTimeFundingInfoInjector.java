/*
 * Injects two dependencies into InvestOneTimeFundingInfoActivity: a CustomerUseCases through
 * injectTracker and an InvestmentUseCaseFactory through injectHelper. Each injectMembers call
 * queries both stored Providers and writes the results into public activity fields.
 */
package investments.injection;

import javax.inject.Provider;
import com.torrevik.investments.onboarding.views.InvestOneTimeFundingInfoActivity;

import app.customer.CustomerUseCases;

import app.di.factories.InvestmentUseCaseFactory;

import dagger.MembersInjector;

public final class InvestOneTimeFundingInfoInjector implements
    MembersInjector<InvestOneTimeFundingInfoActivity> {
  private final Provider<CustomerUseCases> customerRepositoryProvider;

  private final Provider<InvestmentUseCaseFactory> investmentRepositoryProvider;

  public InvestOneTimeFundingInfoInjector(Provider<CustomerUseCases> customerRepositoryProvider, Provider<InvestmentUseCaseFactory> investmentRepositoryProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.investmentRepositoryProvider = investmentRepositoryProvider;
  }

  public static MembersInjector<InvestOneTimeFundingInfoActivity> create(Provider<CustomerUseCases> customerRepositoryProvider, Provider<InvestmentUseCaseFactory> investmentRepositoryProvider) {
    return new InvestOneTimeFundingInfoInjector(customerRepositoryProvider, investmentRepositoryProvider);
  }

  /**
   * The customer dependency is resolved and assigned first. If the investment Provider then
   * throws, the activity is left with only customerRepository updated.
   */
  @Override
  public void injectMembers(InvestOneTimeFundingInfoActivity instance) {
    injectTracker(instance, customerRepositoryProvider.get());
    injectHelper(instance, investmentRepositoryProvider.get());
  }


  /**
   * Assigns the CustomerUseCases to customerRepository; the setter name gives no hint of that
   * field.
   */
  public static void injectTracker(InvestOneTimeFundingInfoActivity instance,
      CustomerUseCases customerRepository) {
    instance.customerRepository = customerRepository;
  }

  /**
   * Assigns the InvestmentUseCaseFactory. It is static, so it can be called with an existing
   * factory and no injector.
   */
  public static void injectHelper(InvestOneTimeFundingInfoActivity instance,
      InvestmentUseCaseFactory investmentRepository) {
    instance.investmentRepository = investmentRepository;
  }
}
