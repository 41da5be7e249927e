/*
 * Adapts ServiceModule.provideMembershipGiftingService to Dagger's Factory contract: get() draws a
 * RetrofitServiceFactory from the injected provider and passes it, with the held module, to the
 * static provide method, which rejects a null result.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.MembershipGiftingService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a MembershipGiftingService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideMembershipGiftingServiceFactory implements Factory<MembershipGiftingService> {
  private final ServiceModule module;
  /**
   * Queried on each get() rather than at construction, so the client is whatever this provider
   * yields at call time.
   */
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideMembershipGiftingServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public MembershipGiftingService get() {
    return provideMembershipGiftingService(module, qRestClientProvider.get());
  }

  public static ProvideMembershipGiftingServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideMembershipGiftingServiceFactory(module, qRestClientProvider);
  }

  /**
   * Callable without a factory instance; throws NullPointerException if the module method returns
   * null.
   */
  public static MembershipGiftingService provideMembershipGiftingService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideMembershipGiftingService(qRestClient));
  }
}
