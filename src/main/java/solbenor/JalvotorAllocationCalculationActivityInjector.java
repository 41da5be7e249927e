/*
 * Dagger members injector for JalvotorAllocationCalculationActivity that sets two fields.
 * injectMembers fetches an AccountUseCaseFactory and a CustomerUseCases from their providers and
 * passes each to a static helper. injectPresenter stores the factory in accountRepository, and
 * injectRepository stores the use cases in customerRepository. The static helpers can also be
 * called directly with ready-made instances.
 */
package solbenor;

import javax.inject.Provider;
import com.torrevik.jalvotor.allocation.recommendation.views.JalvotorAllocationCalculationActivity;

import app.account.provider.AccountUseCaseFactory;
import app.customer.CustomerUseCases;

import dagger.MembersInjector;

public final class JalvotorAllocationCalculationActivityInjector implements MembersInjector<JalvotorAllocationCalculationActivity> {
  private final Provider<AccountUseCaseFactory> factoryProvider;

  private final Provider<CustomerUseCases> customerUseCasesProvider;

  public JalvotorAllocationCalculationActivityInjector(Provider<AccountUseCaseFactory> factoryProvider, Provider<CustomerUseCases> customerUseCasesProvider) {
    this.factoryProvider = factoryProvider;
    this.customerUseCasesProvider = customerUseCasesProvider;
  }

  public static MembersInjector<JalvotorAllocationCalculationActivity> create(Provider<AccountUseCaseFactory> factoryProvider, Provider<CustomerUseCases> customerUseCasesProvider) {
    return new JalvotorAllocationCalculationActivityInjector(factoryProvider, customerUseCasesProvider);
  }

  @Override
  public void injectMembers(JalvotorAllocationCalculationActivity instance) {
    // The account factory is injected before the customer use cases. Each get() runs once per
    // injection, so whether instances are shared depends on the providers.
    injectPresenter(instance, factoryProvider.get());
    injectRepository(instance, customerUseCasesProvider.get());
  }


  public static void injectPresenter(JalvotorAllocationCalculationActivity instance,
                                     AccountUseCaseFactory factory) {
    instance.accountRepository = factory;
  }

  public static void injectRepository(JalvotorAllocationCalculationActivity instance,
                                      CustomerUseCases customerUseCases) {
    instance.customerRepository = customerUseCases;
  }
}
