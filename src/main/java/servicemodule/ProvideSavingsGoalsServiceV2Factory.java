/*
 * Wraps DefaultServiceFactory.provideSavingsGoalsService as a Dagger Factory for
 * SavingsGoalsServiceV2, feeding it a RetrofitServiceFactory drawn from the injected provider
 * whenever get() is called.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.SavingsGoalsServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a SavingsGoalsServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideSavingsGoalsServiceV2Factory implements Factory<SavingsGoalsServiceV2> {
  private final DefaultServiceFactory module;
  /**
   * get() queries this before the module, once per call.
   */
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideSavingsGoalsServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public SavingsGoalsServiceV2 get() {
    // Whatever the module returns passes through the null check below before reaching the caller.
    return provideSavingsGoalsService(module, qRestClientProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static ProvideSavingsGoalsServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideSavingsGoalsServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * Named without V2 yet returns SavingsGoalsServiceV2; throws NullPointerException if the module
   * yields null.
   */
  public static SavingsGoalsServiceV2 provideSavingsGoalsService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideSavingsGoalsService(qRestClient));
  }
}
