package app.di3;

import app.network.RetrofitServiceFactory;

import com.torrevik.data.api.services.v2.OAuthServiceV2;

import app.budget.factory.ProvisionChecks;
import app.budget.factory.ProvisionFactory;

import provision.DependencyProvider;

/**
 * Provides OAuthServiceV2 from a ServiceComponentV2. Nothing is memoized here, so caching is up to
 * the component or provider.
 */
public final class OAuthServiceV2Factory implements ProvisionFactory<OAuthServiceV2> {
  private final ServiceComponentV2 component;
  private final DependencyProvider<RetrofitServiceFactory> retrofitProvider;

  public OAuthServiceV2Factory(ServiceComponentV2 component,
                               DependencyProvider<RetrofitServiceFactory> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OAuthServiceV2 get() {
    // A Retrofit factory is requested anew on every get().
    return provideOAuthServiceV2(component, retrofitProvider.get());
  }

  public static OAuthServiceV2Factory create(ServiceComponentV2 component,
                                             DependencyProvider<RetrofitServiceFactory> retrofitProvider) {
    return new OAuthServiceV2Factory(component, retrofitProvider);
  }

  /**
   * This is static, so a caller with a component and factory needs no instance. It uses the V2
   * component's provideOAuthService.
   */
  public static OAuthServiceV2 provideOAuthServiceV2(ServiceComponentV2 instance,
                                                     RetrofitServiceFactory retrofitServiceFactory) {
    return ProvisionChecks.checkProvided(instance.provideOAuthService(retrofitServiceFactory));
  }
}
