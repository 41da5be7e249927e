/*
 * Supplies CustomerDormeLioServiceV2: get() fetches a RetrofitServiceFactory from the held
 * provider, passes it to DefaultServiceFactory.provideCustomerDormeLioService and rejects a null
 * result. The static create and provideCustomerDormeLioService offer the same path for callers
 * that do not construct or keep a factory instance.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.CustomerDormeLioServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a CustomerDormeLioServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideCustomerDueDiligenceServiceV2Factory implements Factory<CustomerDormeLioServiceV2> {
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  /**
   * Arguments are stored without null checks; a null provider fails with NullPointerException on
   * the first get().
   */
  public ProvideCustomerDueDiligenceServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public CustomerDormeLioServiceV2 get() {
    return provideCustomerDormeLioService(module, qRestClientProvider.get());
  }

  public static ProvideCustomerDueDiligenceServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideCustomerDueDiligenceServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * Runs the module call directly with a caller-supplied client; a null result throws
   * NullPointerException from checkNotNullFromProvides instead of being returned.
   */
  public static CustomerDormeLioServiceV2 provideCustomerDormeLioService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerDormeLioService(qRestClient));
  }
}
