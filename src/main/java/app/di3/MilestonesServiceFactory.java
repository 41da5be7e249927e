package app.di3;

import app.network.RetrofitServiceFactory;

import com.torrevik.data.api.services.MilestonesService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides MilestonesService from ServiceModule. This class holds only the component and the
 * provider, so every get() rebuilds the request to the component.
 */
public final class MilestonesServiceFactory implements Factory<MilestonesService> {
  private final ServiceModule component;
  private final Provider<RetrofitServiceFactory> retrofitProvider;

  public MilestonesServiceFactory(ServiceModule component,
                                  Provider<RetrofitServiceFactory> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MilestonesService get() {
    // retrofitProvider.get() runs on each call, so whatever the provider returns at that moment is
    // used.
    return provideMilestonesService(component, retrofitProvider.get());
  }

  public static MilestonesServiceFactory create(ServiceModule component,
                                                Provider<RetrofitServiceFactory> retrofitProvider) {
    return new MilestonesServiceFactory(component, retrofitProvider);
  }

  /**
   * This is static and stateless; the component result goes through checkNotNullFromProvides before return.
   */
  public static MilestonesService provideMilestonesService(ServiceModule instance,
                                                           RetrofitServiceFactory retrofitServiceFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideMilestonesService(retrofitServiceFactory));
  }
}
