/*
 * Supplies BankConnectionsService to Dagger: a ServiceModule and a provider of
 * RetrofitServiceFactory are stored at construction, and get() takes one RetrofitServiceFactory
 * from the provider per call and lets the static provideBankConnectionsService request the service
 * from the module.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.BankConnectionsService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a BankConnectionsService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideBankConnectionsServiceFactory implements Factory<BankConnectionsService> {
  private final ServiceModule module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideBankConnectionsServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public BankConnectionsService get() {
    return provideBankConnectionsService(module, qRestClientProvider.get());
  }

  public static ProvideBankConnectionsServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideBankConnectionsServiceFactory(module, qRestClientProvider);
  }

  public static BankConnectionsService provideBankConnectionsService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    // checkNotNullFromProvides returns the module's service unchanged or throws
    // NullPointerException if the module produced null, so neither this method nor get() returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideBankConnectionsService(qRestClient));
  }
}
