/*
 * Dagger factory for ActivityFeedService: the ServiceModule and the RetrofitServiceFactory
 * provider are stored at construction, and get() resolves the provider once per call before the
 * static provideActivityFeedService asks the module for the service.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.ActivityFeedService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a ActivityFeedService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideActivityFeedServiceFactory implements Factory<ActivityFeedService> {
  private final ServiceModule module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideActivityFeedServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public ActivityFeedService get() {
    // Whether repeated get() calls share a RetrofitServiceFactory depends on the provider, since
    // one is requested on every call.
    return provideActivityFeedService(module, qRestClientProvider.get());
  }

  public static ProvideActivityFeedServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideActivityFeedServiceFactory(module, qRestClientProvider);
  }

  public static ActivityFeedService provideActivityFeedService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityFeedService(qRestClient));
  }
}
