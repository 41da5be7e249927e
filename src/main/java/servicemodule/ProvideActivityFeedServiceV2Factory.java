/*
 * Dagger factory for ActivityFeedServiceV2 with a DefaultServiceFactory as module: get() asks the
 * stored provider for a RetrofitServiceFactory and hands it, with the module, to the static
 * provideActivityFeedService, which calls the module method of the same name.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.ActivityFeedServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a ActivityFeedServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideActivityFeedServiceV2Factory implements Factory<ActivityFeedServiceV2> {
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideActivityFeedServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public ActivityFeedServiceV2 get() {
    return provideActivityFeedService(module, qRestClientProvider.get());
  }

  public static ProvideActivityFeedServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideActivityFeedServiceV2Factory(module, qRestClientProvider);
  }

  public static ActivityFeedServiceV2 provideActivityFeedService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    // checkNotNullFromProvides returns the service unchanged or throws NullPointerException if the
    // module gave null, so callers of get() or of this method never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityFeedService(qRestClient));
  }
}
