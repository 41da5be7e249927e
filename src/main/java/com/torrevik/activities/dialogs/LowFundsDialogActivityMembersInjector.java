/*
 * Fills the three package-visible collaborator fields of LowFundsDialogActivity from providers.
 * injectMembers pulls one value from each provider at the moment of injection and passes it to a
 * static setter. The activity therefore receives whatever the providers yield at that time, and
 * the static setters can also be called on their own.
 */
package com.torrevik.activities.dialogs;

import javax.inject.Provider;
import app.account.provider.AccountUseCaseFactory;
import app.customer.CustomerUseCases;
import app.navigation.AppNavigator;

import dagger.MembersInjector;

public final class LowFundsDialogActivityMembersInjector implements MembersInjector<LowFundsDialogActivity> {
  private final Provider<AccountUseCaseFactory> accountRepositoryProvider;

  private final Provider<CustomerUseCases> customerInfoRepositoryProvider;

  private final Provider<AppNavigator> overdraftNavigatorProvider;

  public LowFundsDialogActivityMembersInjector(Provider<AccountUseCaseFactory> accountRepositoryProvider, Provider<CustomerUseCases> customerInfoRepositoryProvider, Provider<AppNavigator> overdraftNavigatorProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.customerInfoRepositoryProvider = customerInfoRepositoryProvider;
    this.overdraftNavigatorProvider = overdraftNavigatorProvider;
  }

  /**
   * Only wraps the three providers. No value is fetched until injectMembers runs.
   */
  public static MembersInjector<LowFundsDialogActivity> create(Provider<AccountUseCaseFactory> accountRepositoryProvider, Provider<CustomerUseCases> customerInfoRepositoryProvider, Provider<AppNavigator> overdraftNavigatorProvider) {
    return new LowFundsDialogActivityMembersInjector(accountRepositoryProvider, customerInfoRepositoryProvider, overdraftNavigatorProvider);
  }

  @Override
  public void injectMembers(LowFundsDialogActivity instance) {
    // Each get() happens once per injection, so a provider that returns new instances gives each
    // activity its own.
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectCustomerInfoRepository(instance, customerInfoRepositoryProvider.get());
    injectOverdraftNavigator(instance, overdraftNavigatorProvider.get());
  }

  /**
   * These direct field writes need this class to share the activity's package, since the fields
   * have no access modifier.
   */
  public static void injectAccountRepository(LowFundsDialogActivity instance,
      AccountUseCaseFactory accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectCustomerInfoRepository(LowFundsDialogActivity instance,
      CustomerUseCases customerInfoRepository) {
    instance.customerInfoRepository = customerInfoRepository;
  }

  public static void injectOverdraftNavigator(LowFundsDialogActivity instance,
      AppNavigator overdraftNavigator) {
    instance.overdraftNavigator = overdraftNavigator;
  }
}
