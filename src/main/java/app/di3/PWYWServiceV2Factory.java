/*
 * Dagger factory that produces a PWYWServiceV2 by giving the RetrofitServiceFactory from its
 * provider to DefaultServiceFactory.providePwywService.
 */
package app.di3;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;

import com.torrevik.data.api.services.v2.PWYWServiceV2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides PWYWServiceV2 from a DefaultServiceFactory. No instance is kept, so repeated calls reach
 * the component each time.
 */
public final class PWYWServiceV2Factory implements Factory<PWYWServiceV2> {
  private final DefaultServiceFactory component;
  private final Provider<RetrofitServiceFactory> retrofitProvider;

  public PWYWServiceV2Factory(DefaultServiceFactory component,
                              Provider<RetrofitServiceFactory> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PWYWServiceV2 get() {
    // The RetrofitServiceFactory is fetched before the module method runs, so errors in the
    // provider surface first.
    return providePWYWServiceV2(component, retrofitProvider.get());
  }

  public static PWYWServiceV2Factory create(DefaultServiceFactory component,
                                            Provider<RetrofitServiceFactory> retrofitProvider) {
    // create keeps references only; no lookup happens until get().
    return new PWYWServiceV2Factory(component, retrofitProvider);
  }

  public static PWYWServiceV2 providePWYWServiceV2(DefaultServiceFactory instance,
                                                   RetrofitServiceFactory retrofitServiceFactory) {
    // Calls providePwywService; a null result becomes a NullPointerException from
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providePwywService(retrofitServiceFactory));
  }
}
