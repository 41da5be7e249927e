/*
 * Adapts ServiceModule.provideSnoozeService to Dagger's Factory interface, with get() pulling a
 * RetrofitServiceFactory from the injected provider and delegating to a static method that rejects
 * a null SnoozeService.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.SnoozeService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a SnoozeService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideSnoozeServiceFactory implements Factory<SnoozeService> {
  private final ServiceModule module;
  /**
   * Resolved per get(), after construction has already finished.
   */
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideSnoozeServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public SnoozeService get() {
    // Client first, then the module; nothing from either call is retained.
    return provideSnoozeService(module, qRestClientProvider.get());
  }

  /**
   * Shorthand for the constructor.
   */
  public static ProvideSnoozeServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideSnoozeServiceFactory(module, qRestClientProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static SnoozeService provideSnoozeService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideSnoozeService(qRestClient));
  }
}
