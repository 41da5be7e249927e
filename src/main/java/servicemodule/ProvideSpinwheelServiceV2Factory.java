/*
 * Exposes DefaultServiceFactory's SpinwheelServiceV2 to Dagger: get() fetches a
 * RetrofitServiceFactory from the provider and hands it, with the held module, to the static
 * provideSpinwheelService, which calls the module and rejects a null result.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.SpinwheelServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a SpinwheelServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideSpinwheelServiceV2Factory implements Factory<SpinwheelServiceV2> {
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideSpinwheelServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public SpinwheelServiceV2 get() {
    return provideSpinwheelService(module, qRestClientProvider.get());
  }

  public static ProvideSpinwheelServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideSpinwheelServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * Shares its name with the ServiceModule variant's method but takes a DefaultServiceFactory and
   * returns SpinwheelServiceV2; get() delegates here, so both routes get the same null check,
   * which throws NullPointerException on a null service.
   */
  public static SpinwheelServiceV2 provideSpinwheelService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideSpinwheelService(qRestClient));
  }
}
