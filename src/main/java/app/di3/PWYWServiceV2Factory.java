package app.di3;

import app.network.RetrofitServiceFactory;

import com.torrevik.data.api.services.v2.PWYWServiceV2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides PWYWServiceV2 from a ServiceComponentV2. No instance is kept, so repeated calls reach
 * the component each time.
 */
public final class PWYWServiceV2Factory implements Factory<PWYWServiceV2> {
  private final ServiceComponentV2 component;
  private final Provider<RetrofitServiceFactory> retrofitProvider;

  public PWYWServiceV2Factory(ServiceComponentV2 component,
                              Provider<RetrofitServiceFactory> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PWYWServiceV2 get() {
    // The Retrofit factory comes from its provider on every call.
    return providePWYWServiceV2(component, retrofitProvider.get());
  }

  public static PWYWServiceV2Factory create(ServiceComponentV2 component,
                                            Provider<RetrofitServiceFactory> retrofitProvider) {
    return new PWYWServiceV2Factory(component, retrofitProvider);
  }

  /**
   * This is static; it delegates to the component's providePwywService and checks the result.
   */
  public static PWYWServiceV2 providePWYWServiceV2(ServiceComponentV2 instance,
                                                   RetrofitServiceFactory retrofitServiceFactory) {
    return Preconditions.checkProvided(instance.providePwywService(retrofitServiceFactory));
  }
}
