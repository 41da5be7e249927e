/*
 * Dagger factory that produces an AbTestServiceV2 by passing the RetrofitServiceFactory from its
 * provider to DefaultServiceFactory.provideAbTestService.
 */
package app.di3;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;

import com.torrevik.data.api.services.v2.AbTestServiceV2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides AbTestServiceV2 from a DefaultServiceFactory. Every get() consults the provider and the
 * component again, since nothing is stored here.
 */
public final class AbTestServiceV2Factory implements Factory<AbTestServiceV2> {
  private final DefaultServiceFactory component;
  private final Provider<RetrofitServiceFactory> retrofitProvider;

  public AbTestServiceV2Factory(DefaultServiceFactory component,
                                Provider<RetrofitServiceFactory> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AbTestServiceV2 get() {
    // The provider is resolved first, so any failure there comes before provideAbTestService runs.
    return provideAbTestServiceV2(component, retrofitProvider.get());
  }

  public static AbTestServiceV2Factory create(DefaultServiceFactory component,
                                              Provider<RetrofitServiceFactory> retrofitProvider) {
    // create only stores its arguments; no provider or module method runs until get().
    return new AbTestServiceV2Factory(component, retrofitProvider);
  }

  public static AbTestServiceV2 provideAbTestServiceV2(DefaultServiceFactory instance,
                                                       RetrofitServiceFactory retrofitServiceFactory) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so this
    // factory never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideAbTestService(retrofitServiceFactory));
  }
}
