/*
 * Provides DrareNorServiceV2 as a Dagger Factory by calling
 * DefaultServiceFactory.provideDrareNorService with a RetrofitServiceFactory taken from the
 * injected provider each time get() runs.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.DrareNorServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a DrareNorServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideRecurringFundingServiceV2Factory implements Factory<DrareNorServiceV2> {
  /**
   * Fixed at construction; every get() calls into this same DefaultServiceFactory.
   */
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideRecurringFundingServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public DrareNorServiceV2 get() {
    // Any exception from the provider or the module propagates out of get() unchanged.
    return provideDrareNorService(module, qRestClientProvider.get());
  }

  /**
   * Equivalent to new ProvideRecurringFundingServiceV2Factory(module, qRestClientProvider).
   */
  public static ProvideRecurringFundingServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideRecurringFundingServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * Null-checked with checkNotNullFromProvides, which throws NullPointerException instead of
   * returning null.
   */
  public static DrareNorServiceV2 provideDrareNorService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideDrareNorService(qRestClient));
  }
}
