/*
 * Adapts ServiceModule.provideSavingsAccountService to a Factory<SavingsAccountService>: each
 * get() draws a RetrofitServiceFactory from its provider and hands both it and the module to a
 * static method that null-checks the module's answer.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.SavingsAccountService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a SavingsAccountService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideSavingsAccountServiceFactory implements Factory<SavingsAccountService> {
  private final ServiceModule module;
  /**
   * Looked up inside get(), so the factory can be built before any client is requested.
   */
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideSavingsAccountServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public SavingsAccountService get() {
    return provideSavingsAccountService(module, qRestClientProvider.get());
  }

  public static ProvideSavingsAccountServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideSavingsAccountServiceFactory(module, qRestClientProvider);
  }

  /**
   * Throws NullPointerException when the module returns null, so get() never hands out null.
   */
  public static SavingsAccountService provideSavingsAccountService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideSavingsAccountService(qRestClient));
  }
}
