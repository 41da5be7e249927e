/*
 * Supplies CommentsService: get() takes a RetrofitServiceFactory from its provider, passes it to
 * ServiceModule.provideCommentsService and fails on a null result. The static create and
 * provideCommentsService expose the same steps without the constructor or without a factory
 * instance.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.CommentsService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a CommentsService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideCommentsServiceFactory implements Factory<CommentsService> {
  private final ServiceModule module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideCommentsServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  /**
   * The provider is asked on each call, so the client's reuse depends on how that provider is
   * bound.
   */
  @Override
  public CommentsService get() {
    return provideCommentsService(module, qRestClientProvider.get());
  }

  public static ProvideCommentsServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideCommentsServiceFactory(module, qRestClientProvider);
  }

  /**
   * Callers holding a module and client can use this directly; a null module result throws
   * NullPointerException.
   */
  public static CommentsService provideCommentsService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommentsService(qRestClient));
  }
}
