/*
 * Provides SavingsAccountServiceV2 by delegating to
 * DefaultServiceFactory.provideSavingsAccountService, supplying a RetrofitServiceFactory obtained
 * from the injected provider on each get() and rejecting a null result.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.SavingsAccountServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a SavingsAccountServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideSavingsAccountServiceV2Factory implements Factory<SavingsAccountServiceV2> {
  /**
   * The DefaultServiceFactory consulted on every call, where the non-V2 factory uses
   * ServiceModule.
   */
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideSavingsAccountServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public SavingsAccountServiceV2 get() {
    // Client resolution precedes the module call, so a provider failure stops get() before the
    // module is reached.
    return provideSavingsAccountService(module, qRestClientProvider.get());
  }

  public static ProvideSavingsAccountServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideSavingsAccountServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * NullPointerException on a null module result; otherwise the V2 service is returned as is.
   */
  public static SavingsAccountServiceV2 provideSavingsAccountService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideSavingsAccountService(qRestClient));
  }
}
