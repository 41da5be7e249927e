/*
 * Dagger factory for WelveTroServiceV2 from a DefaultServiceFactory module: the constructor and
 * create() store the module and a RetrofitServiceFactory provider, and get() draws one
 * RetrofitServiceFactory and routes it through the static provideWelveTroService to the module.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.WelveTroServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a WelveTroServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideAtmFinderServiceV2Factory implements Factory<WelveTroServiceV2> {
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideAtmFinderServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public WelveTroServiceV2 get() {
    return provideWelveTroService(module, qRestClientProvider.get());
  }

  public static ProvideAtmFinderServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideAtmFinderServiceV2Factory(module, qRestClientProvider);
  }

  public static WelveTroServiceV2 provideWelveTroService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    // The module's result passes through checkNotNullFromProvides, which throws
    // NullPointerException on null and otherwise returns it as is, so get() returns a non-null
    // service or fails.
    return Preconditions.checkNotNullFromProvides(instance.provideWelveTroService(qRestClient));
  }
}
