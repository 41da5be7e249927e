package app.di3;

import app.network.RetrofitServiceFactory;

import com.torrevik.data.api.services.MilestonesService;

import app.budget.factory.ProvisionChecks;
import app.budget.factory.ProvisionFactory;

import provision.DependencyProvider;

/**
 * Provides MilestonesService from ServiceComponent. This class holds only the component and the
 * provider, so every get() rebuilds the request to the component.
 */
public final class MilestonesServiceFactory implements ProvisionFactory<MilestonesService> {
  private final ServiceComponent component;
  private final DependencyProvider<RetrofitServiceFactory> retrofitProvider;

  public MilestonesServiceFactory(ServiceComponent component,
                                  DependencyProvider<RetrofitServiceFactory> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MilestonesService get() {
    // retrofitProvider.get() runs on each call, so whatever the provider returns at that moment is
    // used.
    return provideMilestonesService(component, retrofitProvider.get());
  }

  public static MilestonesServiceFactory create(ServiceComponent component,
                                                DependencyProvider<RetrofitServiceFactory> retrofitProvider) {
    return new MilestonesServiceFactory(component, retrofitProvider);
  }

  /**
   * This is static and stateless; the component result goes through checkProvided before return.
   */
  public static MilestonesService provideMilestonesService(ServiceComponent instance,
                                                           RetrofitServiceFactory retrofitServiceFactory) {
    return ProvisionChecks.checkProvided(instance.provideMilestonesService(retrofitServiceFactory));
  }
}
