/*
 * Exposes ServiceModule.providePWYWService as a Factory<PWYWService>; get() obtains a
 * RetrofitServiceFactory from its provider and delegates to the static method, which null-checks
 * the module's result.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.PWYWService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a PWYWService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvidePWYWServiceFactory implements Factory<PWYWService> {
  private final ServiceModule module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvidePWYWServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  /**
   * Both dependencies are read at call time: the module field is fixed, but the client comes from
   * the provider on each call.
   */
  @Override
  public PWYWService get() {
    return providePWYWService(module, qRestClientProvider.get());
  }

  /**
   * Same effect as calling the constructor directly.
   */
  public static ProvidePWYWServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvidePWYWServiceFactory(module, qRestClientProvider);
  }

  /**
   * Throws NullPointerException when the module returns null.
   */
  public static PWYWService providePWYWService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.providePWYWService(qRestClient));
  }
}
