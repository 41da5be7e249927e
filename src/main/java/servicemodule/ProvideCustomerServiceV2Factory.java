/*
 * Supplies CustomerServiceV2 by passing a RetrofitServiceFactory, taken from the stored provider,
 * to DefaultServiceFactory.provideCustomerService and failing fast on null. create and the static
 * provideCustomerService give the same steps without a constructor call or without a factory
 * instance.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.CustomerServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a CustomerServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideCustomerServiceV2Factory implements Factory<CustomerServiceV2> {
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideCustomerServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  /**
   * Each call resolves the client from the provider again before delegating to the static method.
   */
  @Override
  public CustomerServiceV2 get() {
    return provideCustomerService(module, qRestClientProvider.get());
  }

  public static ProvideCustomerServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideCustomerServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * The unsuffixed name still returns the V2 type, told apart by the DefaultServiceFactory
   * parameter; a null module result throws NullPointerException.
   */
  public static CustomerServiceV2 provideCustomerService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerService(qRestClient));
  }
}
