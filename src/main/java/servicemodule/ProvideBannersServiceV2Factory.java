/*
 * Dagger factory for BannersServiceV2 with a DefaultServiceFactory module: get() draws one
 * RetrofitServiceFactory from the stored provider and routes it through the static
 * provideBannersService, named without V2 but returning BannersServiceV2, to the module.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.BannersServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a BannersServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideBannersServiceV2Factory implements Factory<BannersServiceV2> {
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideBannersServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public BannersServiceV2 get() {
    return provideBannersService(module, qRestClientProvider.get());
  }

  public static ProvideBannersServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideBannersServiceV2Factory(module, qRestClientProvider);
  }

  public static BannersServiceV2 provideBannersService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    // checkNotNullFromProvides returns the module's value as is, or throws NullPointerException if
    // it is null, so a null service never leaves get().
    return Preconditions.checkNotNullFromProvides(instance.provideBannersService(qRestClient));
  }
}
