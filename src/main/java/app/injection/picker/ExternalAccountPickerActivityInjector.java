/*
 * Dagger members injector for ExternalAccountPickerActivity. create and the constructor only
 * capture two providers. injectMembers then fetches an AccountUseCaseFactory and a
 * CustomerUseCases and writes them, in that order, into the activity's accountRepository and
 * customerRepository fields via the static helpers.
 */
package app.injection.picker;

import javax.inject.Provider;
import com.torrevik.melnofen.picker.views.ExternalAccountPickerActivity;

import app.account.provider.AccountUseCaseFactory;
import app.customer.CustomerUseCases;
import dagger.MembersInjector;

public final class ExternalAccountPickerActivityInjector
    implements MembersInjector<ExternalAccountPickerActivity> {
  private final Provider<AccountUseCaseFactory> accountRepositoryProvider;

  private final Provider<CustomerUseCases> customerRepositoryProvider;

  public ExternalAccountPickerActivityInjector(Provider<AccountUseCaseFactory> accountRepositoryProvider, Provider<CustomerUseCases> customerRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  public static MembersInjector<ExternalAccountPickerActivity> create(Provider<AccountUseCaseFactory> accountRepositoryProvider, Provider<CustomerUseCases> customerRepositoryProvider) {
    return new ExternalAccountPickerActivityInjector(accountRepositoryProvider, customerRepositoryProvider);
  }

  @Override
  public void injectMembers(ExternalAccountPickerActivity instance) {
    injectPresenter(instance, accountRepositoryProvider.get());
    // Providers are queried at injection time, not construction, so a provider that fails throws
    // from injectMembers and leaves earlier fields already assigned.
    injectAnalytics(instance, customerRepositoryProvider.get());
  }


  public static void injectPresenter(
      ExternalAccountPickerActivity instance, AccountUseCaseFactory accountRepository) {
    // Direct field write, so the field must be visible from this package; no null check is made.
    instance.accountRepository = accountRepository;
  }

  public static void injectAnalytics(
      ExternalAccountPickerActivity instance, CustomerUseCases customerRepository) {
    instance.customerRepository = customerRepository;
  }
}
