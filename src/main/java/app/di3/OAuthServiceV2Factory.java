/*
 * Dagger factory that produces an OAuthServiceV2 by handing the RetrofitServiceFactory from its
 * provider to DefaultServiceFactory.provideOAuthService.
 */
package app.di3;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;

import com.torrevik.data.api.services.v2.OAuthServiceV2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides OAuthServiceV2 from a DefaultServiceFactory. Nothing is memoized here, so caching is up to
 * the component or provider.
 */
public final class OAuthServiceV2Factory implements Factory<OAuthServiceV2> {
  private final DefaultServiceFactory component;
  private final Provider<RetrofitServiceFactory> retrofitProvider;

  public OAuthServiceV2Factory(DefaultServiceFactory component,
                               Provider<RetrofitServiceFactory> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OAuthServiceV2 get() {
    // The provider resolves before the module call, so any failure there prevents the service from
    // being built.
    return provideOAuthServiceV2(component, retrofitProvider.get());
  }

  public static OAuthServiceV2Factory create(DefaultServiceFactory component,
                                             Provider<RetrofitServiceFactory> retrofitProvider) {
    // Only stores the module and provider; nothing is looked up until get() runs.
    return new OAuthServiceV2Factory(component, retrofitProvider);
  }

  public static OAuthServiceV2 provideOAuthServiceV2(DefaultServiceFactory instance,
                                                     RetrofitServiceFactory retrofitServiceFactory) {
    // A null from provideOAuthService makes checkNotNullFromProvides throw a NullPointerException
    // instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthService(retrofitServiceFactory));
  }
}
