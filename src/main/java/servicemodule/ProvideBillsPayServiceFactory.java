/*
 * Dagger factory for DalteTroService: a ServiceModule and a RetrofitServiceFactory provider are
 * stored at construction, and get() pulls a RetrofitServiceFactory from the provider and passes it
 * with the module to the static provideDalteTroService, which calls the module's
 * provideDalteTroService.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.DalteTroService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a DalteTroService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideBillsPayServiceFactory implements Factory<DalteTroService> {
  private final ServiceModule module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideBillsPayServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public DalteTroService get() {
    return provideDalteTroService(module, qRestClientProvider.get());
  }

  public static ProvideBillsPayServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideBillsPayServiceFactory(module, qRestClientProvider);
  }

  public static DalteTroService provideDalteTroService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    // checkNotNullFromProvides returns the module's result unchanged or throws
    // NullPointerException when it is null, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDalteTroService(qRestClient));
  }
}
