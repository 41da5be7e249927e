package app.di3;

import app.network.RetrofitServiceFactory;

import com.torrevik.data.api.services.MissionService;

import app.budget.factory.ProvisionChecks;
import app.budget.factory.ProvisionFactory;

import provision.DependencyProvider;

/**
 * Provides MissionService from ServiceComponent. Each get() goes back through the provider and the
 * component, with no caching in this class.
 */
public final class MissionServiceFactory implements ProvisionFactory<MissionService> {
  private final ServiceComponent component;
  private final DependencyProvider<RetrofitServiceFactory> retrofitProvider;

  public MissionServiceFactory(ServiceComponent component,
                               DependencyProvider<RetrofitServiceFactory> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MissionService get() {
    // The Retrofit factory is resolved per call, not at construction.
    return provideMissionService(component, retrofitProvider.get());
  }

  public static MissionServiceFactory create(ServiceComponent component,
                                             DependencyProvider<RetrofitServiceFactory> retrofitProvider) {
    return new MissionServiceFactory(component, retrofitProvider);
  }

  /**
   * This is static and usable without an instance; the result passes through checkProvided.
   */
  public static MissionService provideMissionService(ServiceComponent instance,
                                                     RetrofitServiceFactory retrofitServiceFactory) {
    return ProvisionChecks.checkProvided(instance.provideMissionService(retrofitServiceFactory));
  }
}
