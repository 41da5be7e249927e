package app.di3;

import app.network.RetrofitServiceFactory;

import com.torrevik.data.api.services.v2.MissionServiceV2;

import app.budget.factory.ProvisionChecks;
import app.budget.factory.ProvisionFactory;

import provision.DependencyProvider;

/**
 * Provides MissionServiceV2 from a ServiceComponentV2. Each get() asks the provider and the
 * component again, with no caching here.
 */
public final class MissionServiceV2Factory implements ProvisionFactory<MissionServiceV2> {
  private final ServiceComponentV2 component;
  private final DependencyProvider<RetrofitServiceFactory> retrofitProvider;

  public MissionServiceV2Factory(ServiceComponentV2 component,
                                 DependencyProvider<RetrofitServiceFactory> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MissionServiceV2 get() {
    // The Retrofit factory is resolved at call time, so the provider must still be usable long
    // after construction.
    return provideMissionServiceV2(component, retrofitProvider.get());
  }

  public static MissionServiceV2Factory create(ServiceComponentV2 component,
                                               DependencyProvider<RetrofitServiceFactory> retrofitProvider) {
    return new MissionServiceV2Factory(component, retrofitProvider);
  }

  public static MissionServiceV2 provideMissionServiceV2(ServiceComponentV2 instance,
                                                         RetrofitServiceFactory retrofitServiceFactory) {
    // This calls the V2 component's provideMissionService and passes the result through
    // checkProvided.
    return ProvisionChecks.checkProvided(instance.provideMissionService(retrofitServiceFactory));
  }
}
