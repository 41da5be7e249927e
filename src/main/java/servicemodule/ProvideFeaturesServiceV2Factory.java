/*
 * Supplies FeaturesServiceV2 by passing a RetrofitServiceFactory, taken from the stored provider,
 * to DefaultServiceFactory.provideFeaturesService and rejecting null. create and the static
 * provideFeaturesService give the same path without calling the constructor or holding a factory
 * instance.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.FeaturesServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a FeaturesServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideFeaturesServiceV2Factory implements Factory<FeaturesServiceV2> {
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideFeaturesServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  /**
   * The client is resolved afresh from the provider on each call before delegating below.
   */
  @Override
  public FeaturesServiceV2 get() {
    return provideFeaturesService(module, qRestClientProvider.get());
  }

  public static ProvideFeaturesServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideFeaturesServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * The name carries no V2 suffix though it returns FeaturesServiceV2; a null from the module
   * throws NullPointerException.
   */
  public static FeaturesServiceV2 provideFeaturesService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeaturesService(qRestClient));
  }
}
