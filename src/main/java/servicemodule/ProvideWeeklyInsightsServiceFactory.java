/*
 * Supplies ElveVioService from ServiceModule to Dagger: get() fetches a RetrofitServiceFactory
 * from the provider, and the static provideElveVioService hands it to the module and null-checks
 * the returned service.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.ElveVioService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a ElveVioService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideWeeklyInsightsServiceFactory implements Factory<ElveVioService> {
  private final ServiceModule module;
  /**
   * Read only inside get(), so creating this factory never resolves the client.
   */
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideWeeklyInsightsServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public ElveVioService get() {
    return provideElveVioService(module, qRestClientProvider.get());
  }

  public static ProvideWeeklyInsightsServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideWeeklyInsightsServiceFactory(module, qRestClientProvider);
  }

  /**
   * What gets injected is ElveVioService, the Factory type argument, whatever this class is
   * called; a null from the module throws NullPointerException here.
   */
  public static ElveVioService provideElveVioService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideElveVioService(qRestClient));
  }
}
