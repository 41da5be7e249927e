/*
 * Supplies TransferServiceV2 from DefaultServiceFactory to Dagger: get() takes a
 * RetrofitServiceFactory from the provider and hands it, with the held module, to the static
 * provideTransferService, which calls the module and rejects a null result.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.TransferServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a TransferServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideTransferServiceV2Factory implements Factory<TransferServiceV2> {
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideTransferServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public TransferServiceV2 get() {
    return provideTransferService(module, qRestClientProvider.get());
  }

  public static ProvideTransferServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideTransferServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * Usable without a factory instance; get() delegates here, so both paths apply the same null
   * check, which throws NullPointerException on a null service.
   */
  public static TransferServiceV2 provideTransferService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransferService(qRestClient));
  }
}
