package app.di3;

import app.network.RetrofitServiceFactory;

import com.torrevik.data.api.services.MissionService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides MissionService from ServiceModule. Each get() goes back through the provider and the
 * component, with no caching in this class.
 */
public final class MissionServiceFactory implements Factory<MissionService> {
  private final ServiceModule component;
  private final Provider<RetrofitServiceFactory> retrofitProvider;

  public MissionServiceFactory(ServiceModule component,
                               Provider<RetrofitServiceFactory> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MissionService get() {
    // The Retrofit factory is resolved per call, not at construction.
    return provideMissionService(component, retrofitProvider.get());
  }

  public static MissionServiceFactory create(ServiceModule component,
                                             Provider<RetrofitServiceFactory> retrofitProvider) {
    return new MissionServiceFactory(component, retrofitProvider);
  }

  /**
   * This is static and usable without an instance; the result passes through checkNotNullFromProvides.
   */
  public static MissionService provideMissionService(ServiceModule instance,
                                                     RetrofitServiceFactory retrofitServiceFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideMissionService(retrofitServiceFactory));
  }
}
