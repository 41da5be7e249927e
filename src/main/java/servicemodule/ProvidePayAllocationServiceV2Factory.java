/*
 * Adapts DefaultServiceFactory.provideAllaRelService into a Factory<AllaRelServiceV2>, with get()
 * drawing a RetrofitServiceFactory from its provider and passing it on through the static provide
 * method.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.AllaRelServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a AllaRelServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvidePayAllocationServiceV2Factory implements Factory<AllaRelServiceV2> {
  private final DefaultServiceFactory module;
  /**
   * Invoked once per get(), so repeated gets may see different clients if the provider does not
   * reuse one.
   */
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvidePayAllocationServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public AllaRelServiceV2 get() {
    return provideAllaRelService(module, qRestClientProvider.get());
  }

  /**
   * Static shorthand for the constructor.
   */
  public static ProvidePayAllocationServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvidePayAllocationServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * Takes the V2 module type and a resolved client; throws NullPointerException when the module
   * yields null.
   */
  public static AllaRelServiceV2 provideAllaRelService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideAllaRelService(qRestClient));
  }
}
