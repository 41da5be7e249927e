/*
 * Provides UpcomingDepositService to Dagger from ServiceModule: get() fetches a
 * RetrofitServiceFactory from the provider, and the static provideUpcomingDepositService passes it
 * to the module and null-checks the service it returns.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.UpcomingDepositService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a UpcomingDepositService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideUpcomingDepositServiceFactory implements Factory<UpcomingDepositService> {
  private final ServiceModule module;
  /**
   * Read only inside get(), so constructing or creating this factory never resolves the client.
   */
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideUpcomingDepositServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public UpcomingDepositService get() {
    return provideUpcomingDepositService(module, qRestClientProvider.get());
  }

  public static ProvideUpcomingDepositServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideUpcomingDepositServiceFactory(module, qRestClientProvider);
  }

  public static UpcomingDepositService provideUpcomingDepositService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    // A null from the module is turned into a NullPointerException instead of being handed to the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideUpcomingDepositService(qRestClient));
  }
}
