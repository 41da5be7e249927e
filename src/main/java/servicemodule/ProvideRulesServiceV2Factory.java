/*
 * Wraps DefaultServiceFactory.provideRulesService as a Factory<RulesServiceV2>, pairing the held
 * module with a RetrofitServiceFactory fetched from its provider on each get().
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.RulesServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a RulesServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideRulesServiceV2Factory implements Factory<RulesServiceV2> {
  /**
   * DefaultServiceFactory, not ServiceModule as in the non-V2 factory, is what receives every
   * provisioning call.
   */
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideRulesServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public RulesServiceV2 get() {
    return provideRulesService(module, qRestClientProvider.get());
  }

  /**
   * Builds the factory without touching either dependency.
   */
  public static ProvideRulesServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideRulesServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * Returns RulesServiceV2 despite the unsuffixed name; a null from the module raises
   * NullPointerException.
   */
  public static RulesServiceV2 provideRulesService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideRulesService(qRestClient));
  }
}
