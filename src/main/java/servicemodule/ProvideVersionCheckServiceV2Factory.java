/*
 * Serves DefaultServiceFactory's VersionCheckServiceV2 to Dagger: get() draws a
 * RetrofitServiceFactory from the provider and passes it, with the held module, to the static
 * provideVersionCheckService, which calls the module and null-checks the result.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.VersionCheckServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a VersionCheckServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideVersionCheckServiceV2Factory implements Factory<VersionCheckServiceV2> {
  private final DefaultServiceFactory module;
  /**
   * Not touched by the constructor; the client is first requested when get() runs.
   */
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideVersionCheckServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public VersionCheckServiceV2 get() {
    return provideVersionCheckService(module, qRestClientProvider.get());
  }

  public static ProvideVersionCheckServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideVersionCheckServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * Shares its name with the ServiceModule variant's method but takes a DefaultServiceFactory and
   * returns VersionCheckServiceV2; a null result throws NullPointerException.
   */
  public static VersionCheckServiceV2 provideVersionCheckService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideVersionCheckService(qRestClient));
  }
}
