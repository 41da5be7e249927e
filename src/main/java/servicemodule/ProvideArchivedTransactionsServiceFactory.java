/*
 * Dagger factory for ArchivedTransactionsService: a ServiceModule and a RetrofitServiceFactory
 * provider are fixed at construction, and every get() draws a RetrofitServiceFactory from the
 * provider and passes it to the static provideArchivedTransactionsService, which calls the
 * module's method of that name.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.ArchivedTransactionsService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a ArchivedTransactionsService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideArchivedTransactionsServiceFactory implements Factory<ArchivedTransactionsService> {
  private final ServiceModule module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideArchivedTransactionsServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public ArchivedTransactionsService get() {
    return provideArchivedTransactionsService(module, qRestClientProvider.get());
  }

  public static ProvideArchivedTransactionsServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideArchivedTransactionsServiceFactory(module, qRestClientProvider);
  }

  public static ArchivedTransactionsService provideArchivedTransactionsService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    // checkNotNullFromProvides hands back the module's result unchanged, or throws
    // NullPointerException when it is null, so get() returns a non-null service or fails.
    return Preconditions.checkNotNullFromProvides(instance.provideArchivedTransactionsService(qRestClient));
  }
}
