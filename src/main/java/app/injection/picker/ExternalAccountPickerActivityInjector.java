package app.injection.picker;

import com.torrevik.melnofen.picker.views.ExternalAccountPickerActivity;

import app.account.provider.AccountUseCaseFactory;
import app.customer.CustomerUseCases;
import dagger.MembersInjector;

/**
 * Static helpers that write dependencies straight into the activity's fields. injectPresenter sets
 * accountRepository, and injectAnalytics sets customerRepository.
 */
public final class ExternalAccountPickerActivityInjector
    implements MembersInjector<ExternalAccountPickerActivity> {

  public static void injectPresenter(
      ExternalAccountPickerActivity instance, AccountUseCaseFactory accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectAnalytics(
      ExternalAccountPickerActivity instance, CustomerUseCases customerRepository) {
    instance.customerRepository = customerRepository;
  }
}
