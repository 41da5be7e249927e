package app.di3;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;

import com.torrevik.data.api.services.v2.MissionServiceV2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides MissionServiceV2 from a DefaultServiceFactory. Each get() asks the provider and the
 * component again, with no caching here.
 */
public final class MissionServiceV2Factory implements Factory<MissionServiceV2> {
  private final DefaultServiceFactory component;
  private final Provider<RetrofitServiceFactory> retrofitProvider;

  public MissionServiceV2Factory(DefaultServiceFactory component,
                                 Provider<RetrofitServiceFactory> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MissionServiceV2 get() {
    // The Retrofit factory is resolved at call time, so the provider must still be usable long
    // after construction.
    return provideMissionServiceV2(component, retrofitProvider.get());
  }

  public static MissionServiceV2Factory create(DefaultServiceFactory component,
                                               Provider<RetrofitServiceFactory> retrofitProvider) {
    return new MissionServiceV2Factory(component, retrofitProvider);
  }

  public static MissionServiceV2 provideMissionServiceV2(DefaultServiceFactory instance,
                                                         RetrofitServiceFactory retrofitServiceFactory) {
    // This calls the V2 component's provideMissionService and passes the result through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideMissionService(retrofitServiceFactory));
  }
}
