/*
 * Supplies DirectDepositService: get() takes a RetrofitServiceFactory from its provider, passes it
 * to ServiceModule.provideDirectDepositService and rejects a null result. The static create and
 * provideDirectDepositService expose the same steps for callers that skip the constructor or need
 * no factory instance.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.DirectDepositService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a DirectDepositService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideDirectDepositServiceFactory implements Factory<DirectDepositService> {
  private final ServiceModule module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideDirectDepositServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  /**
   * The client is fetched at call time, not at construction, so the provider's binding decides
   * whether successive services share one.
   */
  @Override
  public DirectDepositService get() {
    return provideDirectDepositService(module, qRestClientProvider.get());
  }

  public static ProvideDirectDepositServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideDirectDepositServiceFactory(module, qRestClientProvider);
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw NullPointerException instead of
   * returning it.
   */
  public static DirectDepositService provideDirectDepositService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideDirectDepositService(qRestClient));
  }
}
