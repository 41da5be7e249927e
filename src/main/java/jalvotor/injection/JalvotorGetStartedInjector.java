/*
 * Wires JalvotorGetStartedActivity with an AccountUseCaseFactory from app.account.provider and a
 * CustomerUseCases. Both Providers are stored at construction and resolved on every injectMembers
 * call. Each value is passed to a static setter that writes one public activity field.
 */
package jalvotor.injection;

import javax.inject.Provider;
import com.torrevik.jalvotor.primer.views.JalvotorGetStartedActivity;

import app.account.provider.AccountUseCaseFactory;

import app.customer.CustomerUseCases;

import dagger.MembersInjector;

/**
 * Two independent field writes on JalvotorGetStartedActivity; either may run first, and a repeated
 * call overwrites the earlier value.
 */
public final class JalvotorGetStartedInjector implements MembersInjector<JalvotorGetStartedActivity> {
  private final Provider<AccountUseCaseFactory> accountRepositoryProvider;

  private final Provider<CustomerUseCases> customerRepositoryProvider;

  public JalvotorGetStartedInjector(Provider<AccountUseCaseFactory> accountRepositoryProvider, Provider<CustomerUseCases> customerRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  public static MembersInjector<JalvotorGetStartedActivity> create(Provider<AccountUseCaseFactory> accountRepositoryProvider, Provider<CustomerUseCases> customerRepositoryProvider) {
    return new JalvotorGetStartedInjector(accountRepositoryProvider, customerRepositoryProvider);
  }

  /**
   * Within this method the account factory is always resolved and written before the customer
   * dependency. If the customer Provider throws, only accountRepository has been updated.
   */
  @Override
  public void injectMembers(JalvotorGetStartedActivity instance) {
    injectHelper(instance, accountRepositoryProvider.get());
    injectTracker(instance, customerRepositoryProvider.get());
  }


  /**
   * Writes accountRepository with the app.account.provider type, which differs from the
   * accounts.factory type of the same name used by CustomerDormeLioInjector.
   */
  public static void injectHelper(JalvotorGetStartedActivity instance,
      AccountUseCaseFactory accountRepository) {
    instance.accountRepository = accountRepository;
  }

  /**
   * Assigns the CustomerUseCases to the customerRepository field.
   */
  public static void injectTracker(JalvotorGetStartedActivity instance,
      CustomerUseCases customerRepository) {
    instance.customerRepository = customerRepository;
  }
}
