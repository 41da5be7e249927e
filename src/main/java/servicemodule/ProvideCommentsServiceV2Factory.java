/*
 * Supplies CommentsServiceV2 by handing a RetrofitServiceFactory, fetched from the stored
 * provider, to DefaultServiceFactory.provideCommentsService and rejecting null. create and the
 * static provideCommentsService let callers skip the constructor or the factory object entirely.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.CommentsServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a CommentsServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideCommentsServiceV2Factory implements Factory<CommentsServiceV2> {
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideCommentsServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  /**
   * The client is resolved per call rather than captured at construction, so provider binding
   * governs whether it is shared.
   */
  @Override
  public CommentsServiceV2 get() {
    return provideCommentsService(module, qRestClientProvider.get());
  }

  public static ProvideCommentsServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideCommentsServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * The name lacks a V2 suffix though it returns CommentsServiceV2; a null from the module throws
   * NullPointerException.
   */
  public static CommentsServiceV2 provideCommentsService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommentsService(qRestClient));
  }
}
