/*
 * Adapts ServiceModule's provideTransactionsService to Dagger's Factory: get() requests a
 * RetrofitServiceFactory from the provider, and the static provideTransactionsService forwards it
 * to the module and null-checks the TransactionsService it returns.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.TransactionsService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a TransactionsService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideTransactionsServiceFactory implements Factory<TransactionsService> {
  private final ServiceModule module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideTransactionsServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public TransactionsService get() {
    return provideTransactionsService(module, qRestClientProvider.get());
  }

  public static ProvideTransactionsServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideTransactionsServiceFactory(module, qRestClientProvider);
  }

  /**
   * Callable without a factory instance; get() routes through here, so both paths share the null
   * check.
   */
  public static TransactionsService provideTransactionsService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    // Any null from the module surfaces as a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionsService(qRestClient));
  }
}
