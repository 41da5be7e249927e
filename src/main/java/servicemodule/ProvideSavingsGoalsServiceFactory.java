/*
 * Exposes ServiceModule.provideSavingsGoalsService as a Factory<SavingsGoalsService>: get()
 * resolves a RetrofitServiceFactory from the provider and passes it with the held module to the
 * static method, which refuses null.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.SavingsGoalsService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a SavingsGoalsService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideSavingsGoalsServiceFactory implements Factory<SavingsGoalsService> {
  private final ServiceModule module;
  /**
   * Resolved on demand in get(), not held as a ready client.
   */
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideSavingsGoalsServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public SavingsGoalsService get() {
    return provideSavingsGoalsService(module, qRestClientProvider.get());
  }

  /**
   * Constructs with no validation of either argument.
   */
  public static ProvideSavingsGoalsServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideSavingsGoalsServiceFactory(module, qRestClientProvider);
  }

  /**
   * Also usable directly with an already resolved client; a null from the module throws
   * NullPointerException.
   */
  public static SavingsGoalsService provideSavingsGoalsService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideSavingsGoalsService(qRestClient));
  }
}
