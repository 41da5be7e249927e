/*
 * Provides UpcomingDepositServiceV2 to Dagger from DefaultServiceFactory: get() takes a
 * RetrofitServiceFactory from the provider and passes it, with the held module, to the static
 * provideUpcomingDepositService, which calls the module and rejects a null result.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.UpcomingDepositServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a UpcomingDepositServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideUpcomingDepositServiceV2Factory implements Factory<UpcomingDepositServiceV2> {
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideUpcomingDepositServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public UpcomingDepositServiceV2 get() {
    return provideUpcomingDepositService(module, qRestClientProvider.get());
  }

  public static ProvideUpcomingDepositServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideUpcomingDepositServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * Named like the ServiceModule variant's method but takes a DefaultServiceFactory and returns
   * UpcomingDepositServiceV2; get() delegates here.
   */
  public static UpcomingDepositServiceV2 provideUpcomingDepositService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpcomingDepositService(qRestClient));
  }
}
