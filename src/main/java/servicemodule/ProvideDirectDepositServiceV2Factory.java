/*
 * Supplies DirectDepositServiceV2 by handing a RetrofitServiceFactory, fetched from the held
 * provider, to DefaultServiceFactory.provideDirectDepositService and refusing a null result.
 * create and the static provideDirectDepositService let callers build the factory or run the
 * module call without an instance.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.DirectDepositServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a DirectDepositServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideDirectDepositServiceV2Factory implements Factory<DirectDepositServiceV2> {
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  /**
   * No null checks happen here, so a null provider only fails with NullPointerException when get()
   * first runs.
   */
  public ProvideDirectDepositServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public DirectDepositServiceV2 get() {
    return provideDirectDepositService(module, qRestClientProvider.get());
  }

  public static ProvideDirectDepositServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideDirectDepositServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * Returns the V2 service despite the unsuffixed name; the DefaultServiceFactory parameter marks
   * it. A null module result throws NullPointerException.
   */
  public static DirectDepositServiceV2 provideDirectDepositService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideDirectDepositService(qRestClient));
  }
}
