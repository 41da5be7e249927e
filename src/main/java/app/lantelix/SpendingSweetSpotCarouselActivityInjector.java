package app.lantelix;

import com.torrevik.budget.intro.SpendingSweetSpotCarouselActivity;

import app.membership.provider.MembershipUseCaseFactory;

import dagger.MembersInjector;

/**
 * Assigns the activity's dependency field directly.
 */
public final class SpendingSweetSpotCarouselActivityInjector implements MembersInjector<SpendingSweetSpotCarouselActivity> {

  /**
   * Sets subscriptionRepository from the factory as passed; null is stored as is.
   */
  public static void injectPresenter(SpendingSweetSpotCarouselActivity instance,
                                     MembershipUseCaseFactory factory) {
    instance.subscriptionRepository = factory;
  }
}
