package solbenor;

import com.torrevik.jalvotor.allocation.recommendation.views.JalvotorAllocationRecommendationActivity;

import jalvotor.usecases.JalvotorUseCaseFactory;

import dagger.MembersInjector;

/**
 * Assigns the activity's jalvotorRepository field directly.
 */
public final class JalvotorAllocationRecommendationActivityInjector implements MembersInjector<JalvotorAllocationRecommendationActivity> {
  /**
   * Stores the factory in jalvotorRepository; null is stored as is.
   */
  public static void injectPresenter(JalvotorAllocationRecommendationActivity instance,
                                     JalvotorUseCaseFactory factory) {
    instance.jalvotorRepository = factory;
  }
}
