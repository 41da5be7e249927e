/*
 * Dagger factory for BannersService: it keeps a ServiceModule and a RetrofitServiceFactory
 * provider, and each get() requests a RetrofitServiceFactory from the provider and hands it with
 * the module to the static provideBannersService, which asks the module for the service.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.BannersService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a BannersService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideBannersServiceFactory implements Factory<BannersService> {
  private final ServiceModule module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideBannersServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public BannersService get() {
    return provideBannersService(module, qRestClientProvider.get());
  }

  public static ProvideBannersServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideBannersServiceFactory(module, qRestClientProvider);
  }

  public static BannersService provideBannersService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    // checkNotNullFromProvides returns the result unchanged or throws NullPointerException when
    // the module gives null, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBannersService(qRestClient));
  }
}
