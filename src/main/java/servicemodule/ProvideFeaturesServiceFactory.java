/*
 * Supplies FeaturesService: get() fetches a RetrofitServiceFactory from its provider, calls
 * ServiceModule.provideFeaturesService with it and fails on a null result. The static create and
 * provideFeaturesService let callers bypass the constructor or the factory object.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.FeaturesService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a FeaturesService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideFeaturesServiceFactory implements Factory<FeaturesService> {
  private final ServiceModule module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideFeaturesServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  /**
   * The provider is queried per call, so the client's reuse follows that provider's binding.
   */
  @Override
  public FeaturesService get() {
    return provideFeaturesService(module, qRestClientProvider.get());
  }

  public static ProvideFeaturesServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideFeaturesServiceFactory(module, qRestClientProvider);
  }

  /**
   * Callers with a module and client can call this directly; a null module result throws
   * NullPointerException.
   */
  public static FeaturesService provideFeaturesService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeaturesService(qRestClient));
  }
}
