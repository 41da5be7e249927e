/*
 * Dagger members injector for JalvotorAllocationRecommendationActivity. Each injectMembers call
 * takes a value from the JalvotorUseCaseFactory provider's get() and passes it to the static
 * injectPresenter. create wraps a given provider in a new injector.
 */
package solbenor;

import javax.inject.Provider;
import com.torrevik.jalvotor.allocation.recommendation.views.JalvotorAllocationRecommendationActivity;

import jalvotor.usecases.JalvotorUseCaseFactory;

import dagger.MembersInjector;

/**
 * Assigns the activity's jalvotorRepository field directly.
 */
public final class JalvotorAllocationRecommendationActivityInjector implements MembersInjector<JalvotorAllocationRecommendationActivity> {
  private final Provider<JalvotorUseCaseFactory> factoryProvider;

  public JalvotorAllocationRecommendationActivityInjector(Provider<JalvotorUseCaseFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<JalvotorAllocationRecommendationActivity> create(Provider<JalvotorUseCaseFactory> factoryProvider) {
    return new JalvotorAllocationRecommendationActivityInjector(factoryProvider);
  }

  @Override
  public void injectMembers(JalvotorAllocationRecommendationActivity instance) {
    // If the provider throws, the field is left unassigned, because the assignment happens only
    // after get() returns.
    injectPresenter(instance, factoryProvider.get());
  }

  /**
   * Stores the factory in jalvotorRepository; null is stored as is.
   */
  public static void injectPresenter(JalvotorAllocationRecommendationActivity instance,
                                     JalvotorUseCaseFactory factory) {
    instance.jalvotorRepository = factory;
  }
}
