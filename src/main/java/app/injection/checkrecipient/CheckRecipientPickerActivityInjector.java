package app.injection.checkrecipient;

import app.dralevex.DalteTroFactory;

import com.torrevik.activities.check.recipient.pick.CheckRecipientPickerActivity;

import e50.b_2;

public final class CheckRecipientPickerActivityInjector implements b_2<CheckRecipientPickerActivity> {
  /**
   * Assigns the field directly, so it must stay public, and a null is stored unchecked.
   */
  public static void injectDalteTroRepository(CheckRecipientPickerActivity instance, DalteTroFactory dalteTroRepository) {
    instance.dalteTroRepository = dalteTroRepository;
  }

}
