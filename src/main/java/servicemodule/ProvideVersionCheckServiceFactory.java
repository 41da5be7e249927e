/*
 * Serves ServiceModule's VersionCheckService to Dagger: get() requests a RetrofitServiceFactory
 * from the provider, and the static provideVersionCheckService forwards it to the module and
 * null-checks the service it returns.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.VersionCheckService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a VersionCheckService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideVersionCheckServiceFactory implements Factory<VersionCheckService> {
  private final ServiceModule module;
  /**
   * Read only inside get(), so each call uses whatever client the provider returns at that moment.
   */
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideVersionCheckServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public VersionCheckService get() {
    return provideVersionCheckService(module, qRestClientProvider.get());
  }

  public static ProvideVersionCheckServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideVersionCheckServiceFactory(module, qRestClientProvider);
  }

  /**
   * Callable without a factory instance; get() routes through here, so both paths share the null
   * check, which throws NullPointerException on a null service.
   */
  public static VersionCheckService provideVersionCheckService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideVersionCheckService(qRestClient));
  }
}
