package ui.pin;

import com.torrevik.card.pin.views.SetCardPinActivity;

import e50.b_2;

import app.customer.provider.CustomerUseCaseFactory;

public final class CardPinActivityInjector implements b_2<SetCardPinActivity> {

  /**
   * Writes the field directly, so customerRepository on the activity must stay public.
   */
  public static void injectPresenter(SetCardPinActivity instance, CustomerUseCaseFactory customerRepository) {
    instance.customerRepository = customerRepository;
  }
}
