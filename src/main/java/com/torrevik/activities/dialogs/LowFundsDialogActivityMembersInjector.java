package com.torrevik.activities.dialogs;

import app.account.provider.AccountUseCaseFactory;
import app.customer.CustomerUseCases;
import app.navigation.AppNavigator;

import dagger.MembersInjector;

/**
 * Writes each dependency straight into the package-private fields of LowFundsDialogActivity. Those
 * fields must stay non-private and in this package for these assignments to compile.
 */
public final class LowFundsDialogActivityMembersInjector implements MembersInjector<LowFundsDialogActivity> {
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
