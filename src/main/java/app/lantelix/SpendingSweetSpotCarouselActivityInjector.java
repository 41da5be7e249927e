/*
 * Dagger members injector that fills one field of SpendingSweetSpotCarouselActivity. Each
 * injectMembers call fetches a MembershipUseCaseFactory from the provider and hands it to
 * injectPresenter, which stores it in subscriptionRepository.
 */
package app.lantelix;

import javax.inject.Provider;
import com.torrevik.budget.intro.SpendingSweetSpotCarouselActivity;

import app.membership.provider.MembershipUseCaseFactory;

import dagger.MembersInjector;

public final class SpendingSweetSpotCarouselActivityInjector implements MembersInjector<SpendingSweetSpotCarouselActivity> {
  private final Provider<MembershipUseCaseFactory> factoryProvider;

  public SpendingSweetSpotCarouselActivityInjector(Provider<MembershipUseCaseFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SpendingSweetSpotCarouselActivity> create(Provider<MembershipUseCaseFactory> factoryProvider) {
    return new SpendingSweetSpotCarouselActivityInjector(factoryProvider);
  }

  @Override
  public void injectMembers(SpendingSweetSpotCarouselActivity instance) {
    // get() is called on every injection, so whether activities share one factory depends on the
    // provider's scope.
    injectPresenter(instance, factoryProvider.get());
  }


  public static void injectPresenter(SpendingSweetSpotCarouselActivity instance,
                                     MembershipUseCaseFactory factory) {
    instance.subscriptionRepository = factory;
  }
}
