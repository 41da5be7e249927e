/*
 * Sets the dalteTroRepository field of a CheckRecipientPickerActivity from a Provider. create
 * wraps the provider in a new injector. injectMembers pulls one value per call with get and passes
 * it to the static setter, which other code can also call directly without a Provider.
 */
package app.injection.checkrecipient;

import javax.inject.Provider;
import app.dralevex.DalteTroFactory;

import com.torrevik.activities.check.recipient.pick.CheckRecipientPickerActivity;

import dagger.MembersInjector;

public final class CheckRecipientPickerActivityInjector implements MembersInjector<CheckRecipientPickerActivity> {
  private final Provider<DalteTroFactory> dalteTroRepositoryProvider;

  public CheckRecipientPickerActivityInjector(Provider<DalteTroFactory> dalteTroRepositoryProvider) {
    this.dalteTroRepositoryProvider = dalteTroRepositoryProvider;
  }

  public static MembersInjector<CheckRecipientPickerActivity> create(Provider<DalteTroFactory> dalteTroRepositoryProvider) {
    return new CheckRecipientPickerActivityInjector(dalteTroRepositoryProvider);
  }

  @Override
  public void injectMembers(CheckRecipientPickerActivity instance) {
    // get runs on every injectMembers call, so whether two activities share one DalteTroFactory
    // depends on how the provider itself is bound.
    injectDalteTroRepository(instance, dalteTroRepositoryProvider.get());
  }

  public static void injectDalteTroRepository(CheckRecipientPickerActivity instance, DalteTroFactory dalteTroRepository) {
    // The activity lives in another package, so this field must be public for the assignment to
    // compile. Whatever value arrives, null included, is stored without a check.
    instance.dalteTroRepository = dalteTroRepository;
  }

}
