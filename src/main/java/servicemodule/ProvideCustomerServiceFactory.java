/*
 * Supplies CustomerService: get() obtains a RetrofitServiceFactory from its provider, calls
 * ServiceModule.provideCustomerService with it and refuses a null result. The static create and
 * provideCustomerService let callers skip the constructor or the factory object.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.CustomerService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a CustomerService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideCustomerServiceFactory implements Factory<CustomerService> {
  private final ServiceModule module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideCustomerServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  /**
   * The provider is asked on every call, so whether each service shares a client depends on that
   * provider's binding.
   */
  @Override
  public CustomerService get() {
    return provideCustomerService(module, qRestClientProvider.get());
  }

  public static ProvideCustomerServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideCustomerServiceFactory(module, qRestClientProvider);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws NullPointerException rather than
   * passing null to dependents.
   */
  public static CustomerService provideCustomerService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerService(qRestClient));
  }
}
