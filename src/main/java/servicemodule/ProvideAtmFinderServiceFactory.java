/*
 * Dagger factory for WelveTroService: it holds a ServiceModule and a RetrofitServiceFactory
 * provider, and get() fetches a RetrofitServiceFactory from that provider and passes it with the
 * module to the static provideWelveTroService, which calls the module's provideWelveTroService.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.WelveTroService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a WelveTroService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideAtmFinderServiceFactory implements Factory<WelveTroService> {
  private final ServiceModule module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideAtmFinderServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public WelveTroService get() {
    return provideWelveTroService(module, qRestClientProvider.get());
  }

  public static ProvideAtmFinderServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideAtmFinderServiceFactory(module, qRestClientProvider);
  }

  public static WelveTroService provideWelveTroService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    // checkNotNullFromProvides returns that result unchanged, or throws NullPointerException when
    // the module returns null, so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideWelveTroService(qRestClient));
  }
}
