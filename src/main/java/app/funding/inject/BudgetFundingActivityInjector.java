package app.funding.inject;

import com.torrevik.budget.funding.BudgetFundingActivity;

import app.account.provider.AccountUseCaseFactory;

import app.customer.CustomerUseCases;

import dagger.MembersInjector;

/**
 * These static setters write straight into the activity's fields from another package, so those
 * fields must stay public. Renaming one breaks the matching method.
 */
public final class BudgetFundingActivityInjector implements MembersInjector<BudgetFundingActivity> {

  /**
   * Stores the argument as given, null included, and replaces any earlier value.
   */
  public static void injectAccountRepository(BudgetFundingActivity instance, AccountUseCaseFactory accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectCustomerRepository(BudgetFundingActivity instance, CustomerUseCases customerRepository) {
    instance.customerRepository = customerRepository;
  }
}
