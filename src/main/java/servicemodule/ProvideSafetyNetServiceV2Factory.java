/*
 * Supplies SafetyNetServiceV2 through Dagger's Factory interface by forwarding to
 * DefaultServiceFactory.provideSafetyNetService, with the RetrofitServiceFactory resolved from a
 * provider per get().
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.SafetyNetServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a SafetyNetServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideSafetyNetServiceV2Factory implements Factory<SafetyNetServiceV2> {
  private final DefaultServiceFactory module;
  /**
   * Unresolved handle; get() asks it for a client before each module call.
   */
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideSafetyNetServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public SafetyNetServiceV2 get() {
    return provideSafetyNetService(module, qRestClientProvider.get());
  }

  /**
   * Same result as the public constructor, with no extra checks.
   */
  public static ProvideSafetyNetServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideSafetyNetServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * Takes the V2 module and returns SafetyNetServiceV2 although its name has no V2 suffix; null
   * from the module throws NullPointerException.
   */
  public static SafetyNetServiceV2 provideSafetyNetService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideSafetyNetService(qRestClient));
  }
}
