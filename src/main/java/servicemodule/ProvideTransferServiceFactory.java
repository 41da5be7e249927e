/*
 * Supplies TransferService from ServiceModule to Dagger: get() obtains a RetrofitServiceFactory
 * from the provider, then the static provideTransferService hands it to the module and null-checks
 * the returned service before get() passes it on.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.TransferService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a TransferService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideTransferServiceFactory implements Factory<TransferService> {
  private final ServiceModule module;
  /**
   * Not touched by the constructor; the client is first requested when get() runs.
   */
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideTransferServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public TransferService get() {
    return provideTransferService(module, qRestClientProvider.get());
  }

  public static ProvideTransferServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideTransferServiceFactory(module, qRestClientProvider);
  }

  public static TransferService provideTransferService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    // Throws NullPointerException if the module returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideTransferService(qRestClient));
  }
}
