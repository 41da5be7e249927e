/*
 * Supplies ElveVioServiceV2 from DefaultServiceFactory to Dagger: get() takes a
 * RetrofitServiceFactory from the provider and passes it, with the held module, to the static
 * provideElveVioService, which calls the module and rejects a null result.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.ElveVioServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a ElveVioServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideWeeklyInsightsServiceV2Factory implements Factory<ElveVioServiceV2> {
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideWeeklyInsightsServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public ElveVioServiceV2 get() {
    return provideElveVioService(module, qRestClientProvider.get());
  }

  public static ProvideWeeklyInsightsServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideWeeklyInsightsServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * Named like the ServiceModule variant's method but takes a DefaultServiceFactory and returns
   * ElveVioServiceV2; get() delegates here, so both routes share the null check.
   */
  public static ElveVioServiceV2 provideElveVioService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideElveVioService(qRestClient));
  }
}
