/*
 * Fills the customerRepository field of a SetCardPinActivity with a CustomerUseCaseFactory taken
 * from a provider. injectMembers asks the provider once per call and hands the result to the
 * static injectPresenter, which assigns the field directly. Because the activity sits in another
 * package, that field has to be public.
 */
package ui.pin;

import javax.inject.Provider;
import com.torrevik.card.pin.views.SetCardPinActivity;

import dagger.MembersInjector;

import app.customer.provider.CustomerUseCaseFactory;

public final class CardPinActivityInjector implements MembersInjector<SetCardPinActivity> {
  private final Provider<CustomerUseCaseFactory> customerRepositoryProvider;

  public CardPinActivityInjector(Provider<CustomerUseCaseFactory> customerRepositoryProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  public static MembersInjector<SetCardPinActivity> create(Provider<CustomerUseCaseFactory> customerRepositoryProvider) {
    return new CardPinActivityInjector(customerRepositoryProvider);
  }

  @Override
  public void injectMembers(SetCardPinActivity instance) {
    injectPresenter(instance, customerRepositoryProvider.get());
  }


  public static void injectPresenter(SetCardPinActivity instance, CustomerUseCaseFactory customerRepository) {
    instance.customerRepository = customerRepository;
  }
}
