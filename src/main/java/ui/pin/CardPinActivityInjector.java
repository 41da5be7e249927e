package ui.pin;

import com.torrevik.card.pin.views.SetCardPinActivity;

import dagger.MembersInjector;

import app.customer.provider.CustomerUseCaseFactory;

public final class CardPinActivityInjector implements MembersInjector<SetCardPinActivity> {

  /**
   * Writes the field directly, so customerRepository on the activity must stay public.
   */
  public static void injectPresenter(SetCardPinActivity instance, CustomerUseCaseFactory customerRepository) {
    instance.customerRepository = customerRepository;
  }
}
