/*
 * Supplies ReferralServiceV2 by delegating to DefaultServiceFactory.provideReferralService, with
 * get() resolving the RetrofitServiceFactory from its provider before each delegation.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.ReferralServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a ReferralServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideReferralServiceV2Factory implements Factory<ReferralServiceV2> {
  /**
   * Same DefaultServiceFactory on every call; the factory never swaps it.
   */
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideReferralServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public ReferralServiceV2 get() {
    // Delegates to the static method below, whose name lacks the V2 suffix yet returns
    // ReferralServiceV2.
    return provideReferralService(module, qRestClientProvider.get());
  }

  /**
   * Static alias for the constructor.
   */
  public static ProvideReferralServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideReferralServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * Throws NullPointerException if the module returns null; otherwise returns its result
   * untouched.
   */
  public static ReferralServiceV2 provideReferralService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideReferralService(qRestClient));
  }
}
