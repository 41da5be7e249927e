/*
 * Supplies BankConnectionsServiceV2 to Dagger from a DefaultServiceFactory module: get() resolves
 * the stored RetrofitServiceFactory provider and passes its value, with the module, to the static
 * provideBankConnectionsService, which returns BankConnectionsServiceV2 though its name has no V2.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.BankConnectionsServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a BankConnectionsServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideBankConnectionsServiceV2Factory implements Factory<BankConnectionsServiceV2> {
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  /**
   * Only stores the module and provider; neither is used until get().
   */
  public ProvideBankConnectionsServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public BankConnectionsServiceV2 get() {
    return provideBankConnectionsService(module, qRestClientProvider.get());
  }

  public static ProvideBankConnectionsServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideBankConnectionsServiceV2Factory(module, qRestClientProvider);
  }

  public static BankConnectionsServiceV2 provideBankConnectionsService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException; any other
    // value is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideBankConnectionsService(qRestClient));
  }
}
