/*
 * A Dagger members injector for BudgetFundingActivity. It keeps two providers, and each
 * injectMembers call takes one object from each and writes it into the activity's
 * accountRepository and customerRepository fields. The static create and inject methods let other
 * code build the injector, or set a single field, without going through the providers.
 */
package app.funding.inject;

import javax.inject.Provider;
import com.torrevik.budget.funding.BudgetFundingActivity;

import app.account.provider.AccountUseCaseFactory;

import app.customer.CustomerUseCases;

import dagger.MembersInjector;

public final class BudgetFundingActivityInjector implements MembersInjector<BudgetFundingActivity> {
  private final Provider<AccountUseCaseFactory> accountRepositoryProvider;

  private final Provider<CustomerUseCases> customerRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public BudgetFundingActivityInjector(Provider<AccountUseCaseFactory> accountRepositoryProvider, Provider<CustomerUseCases> customerRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  public static MembersInjector<BudgetFundingActivity> create(Provider<AccountUseCaseFactory> accountRepositoryProvider, Provider<CustomerUseCases> customerRepositoryProvider) {
    return new BudgetFundingActivityInjector(accountRepositoryProvider, customerRepositoryProvider);
  }

  @Override
  public void injectMembers(BudgetFundingActivity instance) {
    // get() runs afresh on each injectMembers call, account first. If it throws,
    // customerRepository stays unset. A null instance throws only after this get() has already
    // run.
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectCustomerRepository(instance, customerRepositoryProvider.get());
  }


  public static void injectAccountRepository(BudgetFundingActivity instance, AccountUseCaseFactory accountRepository) {
    // This assignment compiles from another package only if accountRepository is public on the
    // activity.
    instance.accountRepository = accountRepository;
  }

  public static void injectCustomerRepository(BudgetFundingActivity instance, CustomerUseCases customerRepository) {
    instance.customerRepository = customerRepository;
  }
}
