/*
 * Dagger factory for AbTestService: it keeps a ServiceModule and a RetrofitServiceFactory
 * provider, and each get() pulls one RetrofitServiceFactory from that provider and hands both to
 * the static provideAbTestService, which delegates to the module.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.AbTestService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a AbTestService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideAbTestServiceFactory implements Factory<AbTestService> {
  private final ServiceModule module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideAbTestServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public AbTestService get() {
    return provideAbTestService(module, qRestClientProvider.get());
  }

  public static ProvideAbTestServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideAbTestServiceFactory(module, qRestClientProvider);
  }

  public static AbTestService provideAbTestService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    // checkNotNullFromProvides passes the module's result through or throws NullPointerException
    // when it is null, so get() never returns null to its caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAbTestService(qRestClient));
  }
}
