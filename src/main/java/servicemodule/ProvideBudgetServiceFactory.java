/*
 * Supplies BudgetService to a Dagger graph: get() pulls a RetrofitServiceFactory from the held
 * provider, passes it to ServiceModule.provideBudgetService and rejects a null result. The static
 * create and provideBudgetService let callers skip the constructor or the factory object.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.BudgetService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a BudgetService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideBudgetServiceFactory implements Factory<BudgetService> {
  private final ServiceModule module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideBudgetServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  /**
   * The provider is asked on every call, so whether successive services share one client depends
   * on that provider's binding.
   */
  @Override
  public BudgetService get() {
    return provideBudgetService(module, qRestClientProvider.get());
  }

  public static ProvideBudgetServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideBudgetServiceFactory(module, qRestClientProvider);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
   * passing null on.
   */
  public static BudgetService provideBudgetService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideBudgetService(qRestClient));
  }
}
