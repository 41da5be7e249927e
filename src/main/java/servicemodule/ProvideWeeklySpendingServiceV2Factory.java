/*
 * Supplies SyriTiaServiceV2 from DefaultServiceFactory to Dagger: get() fetches a
 * RetrofitServiceFactory from the provider and hands it, with the held module, to the static
 * provideSyriTiaService, which calls the module and null-checks the result.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.SyriTiaServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a SyriTiaServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideWeeklySpendingServiceV2Factory implements Factory<SyriTiaServiceV2> {
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideWeeklySpendingServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public SyriTiaServiceV2 get() {
    return provideSyriTiaService(module, qRestClientProvider.get());
  }

  public static ProvideWeeklySpendingServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideWeeklySpendingServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * Shares its name with the ServiceModule variant's method but takes a DefaultServiceFactory and
   * returns SyriTiaServiceV2; get() delegates here, so both routes share the null check.
   */
  public static SyriTiaServiceV2 provideSyriTiaService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyriTiaService(qRestClient));
  }
}
