/*
 * Wraps DefaultServiceFactory.provideMembershipGiftingService as a Dagger Factory for
 * MembershipGiftingServiceV2: get() fetches a RetrofitServiceFactory from the provider, then the
 * static method calls the held DefaultServiceFactory with it and null-checks what comes back.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.MembershipGiftingServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a MembershipGiftingServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideMembershipGiftingServiceV2Factory implements Factory<MembershipGiftingServiceV2> {
  private final DefaultServiceFactory module;
  /**
   * Read only inside get(), so constructing the factory does not touch the client provider.
   */
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideMembershipGiftingServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public MembershipGiftingServiceV2 get() {
    return provideMembershipGiftingService(module, qRestClientProvider.get());
  }

  public static ProvideMembershipGiftingServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideMembershipGiftingServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * Shares its name with the non-V2 factory's method but takes a DefaultServiceFactory and returns
   * the V2 type; a null from the module becomes a NullPointerException.
   */
  public static MembershipGiftingServiceV2 provideMembershipGiftingService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideMembershipGiftingService(qRestClient));
  }
}
