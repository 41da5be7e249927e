/*
 * Supplies MitaRiaServiceV2 by handing a RetrofitServiceFactory, fetched from the held provider,
 * to DefaultServiceFactory.provideMitaRiaService and failing fast on null. create and the static
 * provideMitaRiaService offer the same steps for callers that neither construct nor keep a factory
 * instance.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.MitaRiaServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a MitaRiaServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideGoalCollectionServiceV2Factory implements Factory<MitaRiaServiceV2> {
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  /**
   * Arguments are stored unchecked; a null provider fails with NullPointerException only once
   * get() runs.
   */
  public ProvideGoalCollectionServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public MitaRiaServiceV2 get() {
    return provideMitaRiaService(module, qRestClientProvider.get());
  }

  public static ProvideGoalCollectionServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideGoalCollectionServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * Returns the V2 type despite the unsuffixed name, marked by the DefaultServiceFactory
   * parameter; a null module result throws NullPointerException.
   */
  public static MitaRiaServiceV2 provideMitaRiaService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideMitaRiaService(qRestClient));
  }
}
