/*
 * Adapts ServiceModule.provideSafetyNetService to Dagger's Factory interface; get() fetches a
 * RetrofitServiceFactory from the injected provider and routes it through a null-checking static
 * method.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.SafetyNetService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a SafetyNetService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideSafetyNetServiceFactory implements Factory<SafetyNetService> {
  /**
   * The module whose provideSafetyNetService is invoked with each client resolved from the
   * provider.
   */
  private final ServiceModule module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideSafetyNetServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public SafetyNetService get() {
    // Propagates any exception thrown by the provider or the module.
    return provideSafetyNetService(module, qRestClientProvider.get());
  }

  public static ProvideSafetyNetServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideSafetyNetServiceFactory(module, qRestClientProvider);
  }

  /**
   * A null return from the module is converted into a NullPointerException.
   */
  public static SafetyNetService provideSafetyNetService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideSafetyNetService(qRestClient));
  }
}
