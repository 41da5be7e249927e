package app.injection.checkrecipient;

import app.dralevex.DalteTroFactory;

import com.torrevik.activities.check.recipient.pick.CheckRecipientPickerActivity;

import dagger.MembersInjector;

public final class CheckRecipientPickerActivityInjector implements MembersInjector<CheckRecipientPickerActivity> {
  /**
   * Assigns the field directly, so it must stay public, and a null is stored unchecked.
   */
  public static void injectDalteTroRepository(CheckRecipientPickerActivity instance, DalteTroFactory dalteTroRepository) {
    instance.dalteTroRepository = dalteTroRepository;
  }

}
