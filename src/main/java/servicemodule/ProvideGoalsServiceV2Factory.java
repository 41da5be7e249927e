/*
 * Supplies GoalsServiceV2 by handing a RetrofitServiceFactory, fetched from the held provider, to
 * DefaultServiceFactory.provideGoalsService and refusing a null result. create and the static
 * provideGoalsService let callers build the factory or run the module call without an instance.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.GoalsServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a GoalsServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideGoalsServiceV2Factory implements Factory<GoalsServiceV2> {
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideGoalsServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  /**
   * Each call resolves the client from the provider again before delegating to the static method.
   */
  @Override
  public GoalsServiceV2 get() {
    return provideGoalsService(module, qRestClientProvider.get());
  }

  public static ProvideGoalsServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideGoalsServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * Returns the V2 service though the name has no V2 suffix; a null module result throws
   * NullPointerException.
   */
  public static GoalsServiceV2 provideGoalsService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoalsService(qRestClient));
  }
}
