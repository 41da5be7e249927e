/*
 * Supplies SyriTiaService from ServiceModule to Dagger: get() obtains a RetrofitServiceFactory
 * from the provider, then the static provideSyriTiaService passes it to the module and null-checks
 * the service it returns.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.SyriTiaService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a SyriTiaService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideWeeklySpendingServiceFactory implements Factory<SyriTiaService> {
  private final ServiceModule module;
  /**
   * Only read in get(), so each call uses whatever client the provider returns at that moment.
   */
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideWeeklySpendingServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public SyriTiaService get() {
    return provideSyriTiaService(module, qRestClientProvider.get());
  }

  public static ProvideWeeklySpendingServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideWeeklySpendingServiceFactory(module, qRestClientProvider);
  }

  /**
   * What gets injected is SyriTiaService, the Factory type argument, whatever this class is
   * called; a null from the module throws NullPointerException here.
   */
  public static SyriTiaService provideSyriTiaService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyriTiaService(qRestClient));
  }
}
