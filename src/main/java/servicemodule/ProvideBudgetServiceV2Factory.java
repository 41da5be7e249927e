/*
 * Supplies BudgetServiceV2 by fetching a RetrofitServiceFactory from its provider and handing it
 * to DefaultServiceFactory.provideBudgetService, failing fast on a null result. create and the
 * static provide method offer the same steps without calling the constructor or keeping an
 * instance.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.BudgetServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a BudgetServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideBudgetServiceV2Factory implements Factory<BudgetServiceV2> {
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideBudgetServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  /**
   * Each call asks the provider again before delegating to the static method below.
   */
  @Override
  public BudgetServiceV2 get() {
    return provideBudgetService(module, qRestClientProvider.get());
  }

  public static ProvideBudgetServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideBudgetServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * The name carries no V2 suffix; the return type and the DefaultServiceFactory parameter mark
   * the V2 service. A null from the module throws NullPointerException.
   */
  public static BudgetServiceV2 provideBudgetService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideBudgetService(qRestClient));
  }
}
