/*
 * Adapts ServiceModule.provideOAuthService to Dagger's Factory interface, routing each get()
 * through the static provide method with a client taken from the injected provider.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.OAuthService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a OAuthService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideOAuthServiceFactory implements Factory<OAuthService> {
  private final ServiceModule module;
  /**
   * Resolved per get() call, never in the constructor.
   */
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideOAuthServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public OAuthService get() {
    return provideOAuthService(module, qRestClientProvider.get());
  }

  public static ProvideOAuthServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideOAuthServiceFactory(module, qRestClientProvider);
  }

  /**
   * Forwards to the module and raises NullPointerException if it returns null, so callers of get()
   * either receive an OAuthService or see an exception.
   */
  public static OAuthService provideOAuthService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthService(qRestClient));
  }
}
