/*
 * Supplies MembershipServiceV2 through Dagger's Factory interface by delegating to
 * DefaultServiceFactory.provideMembershipService, with the RetrofitServiceFactory argument pulled
 * from an injected provider on each get().
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.MembershipServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a MembershipServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideMembershipServiceV2Factory implements Factory<MembershipServiceV2> {
  /**
   * Held for the factory's lifetime and reused on every get().
   */
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideMembershipServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public MembershipServiceV2 get() {
    return provideMembershipService(module, qRestClientProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it adds no validation of its arguments.
   */
  public static ProvideMembershipServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideMembershipServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * Usable with an already-resolved client; a null return from the module method triggers
   * NullPointerException via checkNotNullFromProvides.
   */
  public static MembershipServiceV2 provideMembershipService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideMembershipService(qRestClient));
  }
}
