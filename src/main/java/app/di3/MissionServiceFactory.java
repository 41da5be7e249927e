package app.di3;

import app.network.RetrofitServiceFactory;

import com.torrevik.data.api.services.MissionService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides MissionService from ServiceComponent. Each get() goes back through the provider and the
 * component, with no caching in this class.
 */
public final class MissionServiceFactory implements Factory<MissionService> {
  private final ServiceComponent component;
  private final Provider<RetrofitServiceFactory> retrofitProvider;

  public MissionServiceFactory(ServiceComponent component,
                               Provider<RetrofitServiceFactory> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MissionService get() {
    // The Retrofit factory is resolved per call, not at construction.
    return provideMissionService(component, retrofitProvider.get());
  }

  public static MissionServiceFactory create(ServiceComponent component,
                                             Provider<RetrofitServiceFactory> retrofitProvider) {
    return new MissionServiceFactory(component, retrofitProvider);
  }

  /**
   * This is static and usable without an instance; the result passes through checkProvided.
   */
  public static MissionService provideMissionService(ServiceComponent instance,
                                                     RetrofitServiceFactory retrofitServiceFactory) {
    return Preconditions.checkProvided(instance.provideMissionService(retrofitServiceFactory));
  }
}
