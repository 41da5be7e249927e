package investments.injection;

import com.torrevik.investments.onboarding.views.CustomerDormeLioQuestionsActivity;

import accounts.factory.AccountsUseCaseFactory;

import app.customer.provider.CustomerUseCaseFactory;

import app.prefs.QPrefs;

import app.user.usecases.UserUseCaseFactory;

import app.dormelio.CustomerDormeLioRepository;

import dagger.MembersInjector;

/**
 * Five independent setters, one field each. Order does not matter, nothing is validated, and
 * calling one again replaces the value.
 */
public final class CustomerDormeLioInjector implements
    MembersInjector<CustomerDormeLioQuestionsActivity> {

  public static void injectAccountRepository(CustomerDormeLioQuestionsActivity instance,
      AccountsUseCaseFactory accountRepository) {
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

  public static void injectCustomerRepository(CustomerDormeLioQuestionsActivity instance,
      CustomerUseCaseFactory customerRepository) {
    instance.customerRepository = customerRepository;
  }

  /**
   * The QPrefs reference is stored, not copied, so the activity sees changes made through that
   * same object.
   */
  public static void injectPrefs(CustomerDormeLioQuestionsActivity instance, QPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectUserRepository(CustomerDormeLioQuestionsActivity instance,
      UserUseCaseFactory userRepository) {
    instance.userRepository = userRepository;
  }
}
