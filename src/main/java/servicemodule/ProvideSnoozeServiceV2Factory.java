/*
 * Supplies SnoozeServiceV2 by forwarding to DefaultServiceFactory.provideSnoozeService, with the
 * RetrofitServiceFactory argument resolved from the injected provider on each get().
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.SnoozeServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a SnoozeServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideSnoozeServiceV2Factory implements Factory<SnoozeServiceV2> {
  /**
   * Fixed DefaultServiceFactory that receives every provisioning call.
   */
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideSnoozeServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public SnoozeServiceV2 get() {
    // Exceptions from the provider or the module propagate directly out of get().
    return provideSnoozeService(module, qRestClientProvider.get());
  }

  /**
   * Static alias for the constructor; no argument checks.
   */
  public static ProvideSnoozeServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideSnoozeServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * Unsuffixed name, V2 return type; checkNotNullFromProvides raises NullPointerException when the
   * module yields null.
   */
  public static SnoozeServiceV2 provideSnoozeService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideSnoozeService(qRestClient));
  }
}
