/*
 * Supplies AllaRelService by adapting ServiceModule.provideAllaRelService to Dagger's Factory
 * interface, pulling the RetrofitServiceFactory from an injected provider whenever get() runs.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.AllaRelService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a AllaRelService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvidePayAllocationServiceFactory implements Factory<AllaRelService> {
  /**
   * The ServiceModule instance whose provideAllaRelService method is called on every get().
   */
  private final ServiceModule module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvidePayAllocationServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public AllaRelService get() {
    // Resolves the client first, then delegates; the result is not stored.
    return provideAllaRelService(module, qRestClientProvider.get());
  }

  public static ProvidePayAllocationServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvidePayAllocationServiceFactory(module, qRestClientProvider);
  }

  /**
   * A null from the module becomes a NullPointerException rather than a null binding.
   */
  public static AllaRelService provideAllaRelService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideAllaRelService(qRestClient));
  }
}
