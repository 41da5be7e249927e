package jalvotor.injection;

import com.torrevik.jalvotor.primer.views.JalvotorGetStartedActivity;

import app.account.provider.AccountUseCaseFactory;

import app.customer.CustomerUseCases;

import dagger.MembersInjector;

/**
 * Two independent field writes on JalvotorGetStartedActivity; either may run first, and a repeated
 * call overwrites the earlier value.
 */
public final class JalvotorGetStartedInjector implements MembersInjector<JalvotorGetStartedActivity> {

  public static void injectHelper(JalvotorGetStartedActivity instance,
      AccountUseCaseFactory accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectTracker(JalvotorGetStartedActivity instance,
      CustomerUseCases customerRepository) {
    instance.customerRepository = customerRepository;
  }
}
