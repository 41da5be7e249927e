/*
 * Dagger factory for ArchivedTransactionsServiceV2 built on a DefaultServiceFactory: construction
 * or create() only stores the module and the RetrofitServiceFactory provider, and get() resolves
 * the provider and forwards the result through the static provideArchivedTransactionsService to
 * the module.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.ArchivedTransactionsServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a ArchivedTransactionsServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideArchivedTransactionsServiceV2Factory implements Factory<ArchivedTransactionsServiceV2> {
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideArchivedTransactionsServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public ArchivedTransactionsServiceV2 get() {
    // The static method keeps the name without V2 yet returns ArchivedTransactionsServiceV2.
    return provideArchivedTransactionsService(module, qRestClientProvider.get());
  }

  public static ProvideArchivedTransactionsServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideArchivedTransactionsServiceV2Factory(module, qRestClientProvider);
  }

  public static ArchivedTransactionsServiceV2 provideArchivedTransactionsService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null and
    // otherwise returns the module's value unchanged, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideArchivedTransactionsService(qRestClient));
  }
}
