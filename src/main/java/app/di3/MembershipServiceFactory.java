/*
 * Dagger factory that produces a MembershipService by passing the RetrofitServiceFactory from its
 * provider to ServiceModule.provideMembershipService.
 */
package app.di3;

import app.network.RetrofitServiceFactory;

import com.torrevik.data.api.services.MembershipService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides MembershipService from ServiceModule. Any reuse of instances is up to the component,
 * because this class keeps nothing between calls.
 */
public final class MembershipServiceFactory implements Factory<MembershipService> {
  private final ServiceModule component;
  private final Provider<RetrofitServiceFactory> retrofitProvider;

  public MembershipServiceFactory(ServiceModule component,
                                  Provider<RetrofitServiceFactory> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MembershipService get() {
    // The RetrofitServiceFactory is taken from the provider first, so a failure there stops the
    // module call.
    return provideMembershipService(component, retrofitProvider.get());
  }

  public static MembershipServiceFactory create(ServiceModule component,
                                                Provider<RetrofitServiceFactory> retrofitProvider) {
    // Building the factory only stores the module and provider; nothing is resolved until get().
    return new MembershipServiceFactory(component, retrofitProvider);
  }

  public static MembershipService provideMembershipService(ServiceModule instance,
                                                           RetrofitServiceFactory retrofitServiceFactory) {
    // A null from the module becomes a NullPointerException from checkNotNullFromProvides instead
    // of a null return.
    return Preconditions.checkNotNullFromProvides(instance.provideMembershipService(retrofitServiceFactory));
  }
}
