/*
 * Supplies CardServiceV2 by passing a RetrofitServiceFactory, taken from the held provider, to
 * DefaultServiceFactory.provideCardService and rejecting null. create and the static
 * provideCardService give the same path for callers that need no constructor call or no factory
 * instance.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.CardServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a CardServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideCardServiceV2Factory implements Factory<CardServiceV2> {
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  /**
   * Neither argument is null-checked here, so a null provider only fails with NullPointerException
   * once get() runs.
   */
  public ProvideCardServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public CardServiceV2 get() {
    return provideCardService(module, qRestClientProvider.get());
  }

  public static ProvideCardServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideCardServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * Despite the unsuffixed name, this returns the V2 service; a null from the module throws
   * NullPointerException rather than reaching dependents.
   */
  public static CardServiceV2 provideCardService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardService(qRestClient));
  }
}
