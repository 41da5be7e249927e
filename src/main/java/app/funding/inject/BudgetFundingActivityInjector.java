package app.funding.inject;

import com.torrevik.budget.funding.BudgetFundingActivity;

import app.account.provider.AccountUseCaseFactory;

import app.customer.CustomerUseCases;

import e50.b_2;

/**
 * These static setters write straight into the activity's fields from another package, so those
 * fields must stay public. Renaming one breaks the matching method.
 */
public final class BudgetFundingActivityInjector implements b_2<BudgetFundingActivity> {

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
