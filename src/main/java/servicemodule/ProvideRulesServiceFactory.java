/*
 * Exposes ServiceModule.provideRulesService through Dagger's Factory interface, resolving a
 * RetrofitServiceFactory from the provider on every get() and passing it to the module.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.RulesService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a RulesService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideRulesServiceFactory implements Factory<RulesService> {
  private final ServiceModule module;
  /**
   * Resolved at get() time, keeping construction free of client lookups.
   */
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideRulesServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public RulesService get() {
    // Client is fetched first; if that throws, the module is never called.
    return provideRulesService(module, qRestClientProvider.get());
  }

  public static ProvideRulesServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideRulesServiceFactory(module, qRestClientProvider);
  }

  /**
   * Static provisioning path shared by get(); returns the module's RulesService or throws
   * NullPointerException when it is null.
   */
  public static RulesService provideRulesService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideRulesService(qRestClient));
  }
}
