/*
 * Exposes ServiceModule's SpinwheelService to Dagger: get() takes a RetrofitServiceFactory from
 * the injected provider and passes it, with the held module, to the static
 * provideSpinwheelService, which calls the module and null-checks what it returns.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.SpinwheelService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a SpinwheelService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideSpinwheelServiceFactory implements Factory<SpinwheelService> {
  private final ServiceModule module;
  /**
   * Read only inside get(), so each call uses whatever client the provider returns at that moment.
   */
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideSpinwheelServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public SpinwheelService get() {
    return provideSpinwheelService(module, qRestClientProvider.get());
  }

  public static ProvideSpinwheelServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideSpinwheelServiceFactory(module, qRestClientProvider);
  }

  public static SpinwheelService provideSpinwheelService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    // Throws NullPointerException if the module returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideSpinwheelService(qRestClient));
  }
}
