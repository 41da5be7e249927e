/*
 * Supplies IftttServiceV2 by passing a RetrofitServiceFactory, taken from the stored provider, to
 * DefaultServiceFactory.provideIftttService and failing fast on null. create and the static
 * provideIftttService give the same steps without calling the constructor or holding a factory
 * instance.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.IftttServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a IftttServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideIftttServiceV2Factory implements Factory<IftttServiceV2> {
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  /**
   * Arguments are stored unchecked, so a null provider fails with NullPointerException only when
   * get() runs.
   */
  public ProvideIftttServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public IftttServiceV2 get() {
    return provideIftttService(module, qRestClientProvider.get());
  }

  public static ProvideIftttServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideIftttServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * The unsuffixed name returns IftttServiceV2, marked by the DefaultServiceFactory parameter; a
   * null module result throws NullPointerException.
   */
  public static IftttServiceV2 provideIftttService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideIftttService(qRestClient));
  }
}
