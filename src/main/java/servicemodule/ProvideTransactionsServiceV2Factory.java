/*
 * Adapts DefaultServiceFactory to Dagger's Factory for TransactionsServiceV2: get() draws a
 * RetrofitServiceFactory from the provider and passes it, with the held module, to the static
 * provideTransactionsService, which calls the module and null-checks the result.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.TransactionsServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a TransactionsServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideTransactionsServiceV2Factory implements Factory<TransactionsServiceV2> {
  private final DefaultServiceFactory module;
  /**
   * Only read in get(), so each call uses whatever client the provider returns at that moment.
   */
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideTransactionsServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public TransactionsServiceV2 get() {
    return provideTransactionsService(module, qRestClientProvider.get());
  }

  public static ProvideTransactionsServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideTransactionsServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * Named like the ServiceModule variant's method but takes a DefaultServiceFactory and returns
   * TransactionsServiceV2.
   */
  public static TransactionsServiceV2 provideTransactionsService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionsService(qRestClient));
  }
}
