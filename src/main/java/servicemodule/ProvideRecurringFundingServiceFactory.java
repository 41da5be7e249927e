/*
 * Wraps ServiceModule.provideDrareNorService as a Factory<DrareNorService>: each get() asks the
 * provider for a RetrofitServiceFactory and hands it, with the module, to the static method that
 * null-checks the result.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.DrareNorService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a DrareNorService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideRecurringFundingServiceFactory implements Factory<DrareNorService> {
  private final ServiceModule module;
  /**
   * Stored unresolved so the client is looked up only when a DrareNorService is requested.
   */
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideRecurringFundingServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  /**
   * Order matters only for failures: the client is resolved first, the module called second.
   */
  @Override
  public DrareNorService get() {
    return provideDrareNorService(module, qRestClientProvider.get());
  }

  public static ProvideRecurringFundingServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideRecurringFundingServiceFactory(module, qRestClientProvider);
  }

  /**
   * Returns the module's service unchanged, or throws NullPointerException if it is null.
   */
  public static DrareNorService provideDrareNorService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideDrareNorService(qRestClient));
  }
}
