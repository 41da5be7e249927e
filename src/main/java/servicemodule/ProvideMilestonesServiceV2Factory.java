/*
 * Turns DefaultServiceFactory.provideMilestonesService into a Factory<MilestonesServiceV2>: get()
 * resolves a RetrofitServiceFactory, then the static method forwards both module and client and
 * refuses a null service.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.MilestonesServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a MilestonesServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideMilestonesServiceV2Factory implements Factory<MilestonesServiceV2> {
  private final DefaultServiceFactory module;
  /**
   * get() calls this provider before the module, so a failure while resolving the client happens
   * before the module is reached.
   */
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideMilestonesServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public MilestonesServiceV2 get() {
    return provideMilestonesService(module, qRestClientProvider.get());
  }

  public static ProvideMilestonesServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideMilestonesServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException instead of letting a null
   * MilestonesServiceV2 reach an injection site.
   */
  public static MilestonesServiceV2 provideMilestonesService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideMilestonesService(qRestClient));
  }
}
