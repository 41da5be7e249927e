/*
 * Dagger factory for DalteTroServiceV2 from a DefaultServiceFactory module: the constructor or
 * create() stores the module and the RetrofitServiceFactory provider, and get() draws one
 * RetrofitServiceFactory and sends it through the static provideDalteTroService to the module's
 * method of that name.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.DalteTroServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a DalteTroServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideBillsPayServiceV2Factory implements Factory<DalteTroServiceV2> {
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideBillsPayServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public DalteTroServiceV2 get() {
    return provideDalteTroService(module, qRestClientProvider.get());
  }

  public static ProvideBillsPayServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideBillsPayServiceV2Factory(module, qRestClientProvider);
  }

  public static DalteTroServiceV2 provideDalteTroService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException; a non-null
    // service is returned unchanged to the caller of get().
    return Preconditions.checkNotNullFromProvides(instance.provideDalteTroService(qRestClient));
  }
}
