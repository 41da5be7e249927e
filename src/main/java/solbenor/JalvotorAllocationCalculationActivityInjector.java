package solbenor;

import com.torrevik.jalvotor.allocation.recommendation.views.JalvotorAllocationCalculationActivity;

import app.account.provider.AccountUseCaseFactory;
import app.customer.CustomerUseCases;

import dagger.MembersInjector;

/**
 * Assigns the activity's two repository fields directly.
 */
public final class JalvotorAllocationCalculationActivityInjector implements MembersInjector<JalvotorAllocationCalculationActivity> {

  /**
   * Stores the factory in accountRepository; null is stored as is.
   */
  public static void injectPresenter(JalvotorAllocationCalculationActivity instance,
                                     AccountUseCaseFactory factory) {
    instance.accountRepository = factory;
  }

  /**
   * Stores customerUseCases in customerRepository; null is stored as is.
   */
  public static void injectRepository(JalvotorAllocationCalculationActivity instance,
                                      CustomerUseCases customerUseCases) {
    instance.customerRepository = customerUseCases;
  }
}
