/*
 * Provides AdTrackingServiceV2 for Dagger from a DefaultServiceFactory module: get() takes one
 * RetrofitServiceFactory from the stored provider and routes it through the static
 * provideAdTrackingService, which despite lacking V2 in its name returns AdTrackingServiceV2.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.AdTrackingServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a AdTrackingServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideAdTrackingServiceV2Factory implements Factory<AdTrackingServiceV2> {
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  /**
   * Only stores its arguments; the provider is not called until get().
   */
  public ProvideAdTrackingServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public AdTrackingServiceV2 get() {
    return provideAdTrackingService(module, qRestClientProvider.get());
  }

  public static ProvideAdTrackingServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideAdTrackingServiceV2Factory(module, qRestClientProvider);
  }

  public static AdTrackingServiceV2 provideAdTrackingService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideAdTrackingService(qRestClient));
  }
}
