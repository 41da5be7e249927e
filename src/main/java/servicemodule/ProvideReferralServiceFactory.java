/*
 * Adapts ServiceModule.provideReferralService to Dagger's Factory interface, feeding it a
 * RetrofitServiceFactory pulled from the injected provider and rejecting a null ReferralService.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.ReferralService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a ReferralService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideReferralServiceFactory implements Factory<ReferralService> {
  private final ServiceModule module;
  /**
   * Dereferenced only in get(); a null provider here would surface there as a
   * NullPointerException, not at construction.
   */
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideReferralServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public ReferralService get() {
    return provideReferralService(module, qRestClientProvider.get());
  }

  public static ProvideReferralServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideReferralServiceFactory(module, qRestClientProvider);
  }

  /**
   * Static so the same provisioning step can run without a factory object; throws
   * NullPointerException on a null module result.
   */
  public static ReferralService provideReferralService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideReferralService(qRestClient));
  }
}
