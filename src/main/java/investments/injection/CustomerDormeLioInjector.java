/*
 * Populates five fields of CustomerDormeLioQuestionsActivity. The five Providers are fixed at
 * construction, and injectMembers resolves them in constructor order: account, DormeLio
 * repository, customer, prefs, user. Each resolved value is handed to its own static setter, which
 * assigns one activity field. Several parameter types share a simple name with different types
 * used by other injectors, so the imports decide which type is wired.
 */
package investments.injection;

import javax.inject.Provider;
import com.torrevik.investments.onboarding.views.CustomerDormeLioQuestionsActivity;

import accounts.factory.AccountUseCaseFactory;

import app.customer.provider.CustomerUseCaseFactory;

import app.prefs.QPrefs;

import app.user.usecases.UserUseCaseFactory;

import app.dormelio.CustomerDormeLioRepository;

import dagger.MembersInjector;

public final class CustomerDormeLioInjector implements
    MembersInjector<CustomerDormeLioQuestionsActivity> {
  /**
   * AccountUseCaseFactory here comes from accounts.factory. It is not the app.account.provider
   * type with the same simple name that JalvotorGetStartedInjector uses.
   */
  private final Provider<AccountUseCaseFactory> accountRepositoryProvider;

  private final Provider<CustomerDormeLioRepository> customerDormeLioRepositoryV2Provider;

  private final Provider<CustomerUseCaseFactory> customerRepositoryProvider;

  private final Provider<QPrefs> prefsProvider;

  private final Provider<UserUseCaseFactory> userRepositoryProvider;

  /**
   * All five Provider types are distinct, so swapping two arguments fails to compile. The
   * parameter order still fixes which get runs first in injectMembers.
   */
  public CustomerDormeLioInjector(Provider<AccountUseCaseFactory> accountRepositoryProvider, Provider<CustomerDormeLioRepository> customerDormeLioRepositoryV2Provider, Provider<CustomerUseCaseFactory> customerRepositoryProvider, Provider<QPrefs> prefsProvider, Provider<UserUseCaseFactory> userRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.customerDormeLioRepositoryV2Provider = customerDormeLioRepositoryV2Provider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<CustomerDormeLioQuestionsActivity> create(Provider<AccountUseCaseFactory> accountRepositoryProvider, Provider<CustomerDormeLioRepository> customerDormeLioRepositoryV2Provider, Provider<CustomerUseCaseFactory> customerRepositoryProvider, Provider<QPrefs> prefsProvider, Provider<UserUseCaseFactory> userRepositoryProvider) {
    return new CustomerDormeLioInjector(accountRepositoryProvider, customerDormeLioRepositoryV2Provider, customerRepositoryProvider, prefsProvider, userRepositoryProvider);
  }

  /**
   * If a Provider throws partway through, the fields before it are already written and the ones
   * after it keep their earlier values. A second call overwrites all five.
   */
  @Override
  public void injectMembers(CustomerDormeLioQuestionsActivity instance) {
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectCustomerDormeLioRepositoryV2(instance, customerDormeLioRepositoryV2Provider.get());
    injectCustomerRepository(instance, customerRepositoryProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }


  public static void injectAccountRepository(CustomerDormeLioQuestionsActivity instance,
      AccountUseCaseFactory accountRepository) {
    // Assigns the accounts.factory AccountUseCaseFactory. The activity sits in another package, so
    // this field must be public.
    instance.accountRepository = accountRepository;
  }

  /**
   * Fills customerDormeLioRepositoryV2 only; customerRepository is set separately and takes a
   * different type.
   */
  public static void injectCustomerDormeLioRepositoryV2(
      CustomerDormeLioQuestionsActivity instance,
      CustomerDormeLioRepository customerDormeLioRepositoryV2) {
    instance.customerDormeLioRepositoryV2 = customerDormeLioRepositoryV2;
  }

  /**
   * Takes the CustomerUseCaseFactory from app.customer.provider, not the CustomerUseCases type
   * that several other injectors write into a customerRepository field.
   */
  public static void injectCustomerRepository(CustomerDormeLioQuestionsActivity instance,
      CustomerUseCaseFactory customerRepository) {
    instance.customerRepository = customerRepository;
  }

  /**
   * QPrefs is the same type the database factories consume. Here it is written straight into the
   * activity's prefs field.
   */
  public static void injectPrefs(CustomerDormeLioQuestionsActivity instance, QPrefs prefs) {
    instance.prefs = prefs;
  }

  /**
   * The UserUseCaseFactory ends up in the onboardingRepository field, so code that reads this
   * dependency in the activity must use that field name.
   */
  public static void injectUserRepository(CustomerDormeLioQuestionsActivity instance,
      UserUseCaseFactory userRepository) {
    instance.onboardingRepository = userRepository;
  }
}
