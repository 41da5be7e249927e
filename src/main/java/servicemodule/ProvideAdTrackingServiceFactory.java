/*
 * Provides AdTrackingService for Dagger: the factory holds a ServiceModule and a provider of
 * RetrofitServiceFactory, and get() takes one value from the provider and sends it through the
 * static provideAdTrackingService to the module.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.AdTrackingService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a AdTrackingService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideAdTrackingServiceFactory implements Factory<AdTrackingService> {
  private final ServiceModule module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideAdTrackingServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public AdTrackingService get() {
    return provideAdTrackingService(module, qRestClientProvider.get());
  }

  public static ProvideAdTrackingServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideAdTrackingServiceFactory(module, qRestClientProvider);
  }

  /**
   * Being static, it can be called with any module and RetrofitServiceFactory, no factory needed;
   * checkNotNullFromProvides turns a null from the module into a NullPointerException.
   */
  public static AdTrackingService provideAdTrackingService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdTrackingService(qRestClient));
  }
}
