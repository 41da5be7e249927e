/*
 * Hands ServiceModule's UserGroupService to Dagger: get() requests a RetrofitServiceFactory from
 * the provider, then the static provideUserGroupService gives it to the module and null-checks the
 * service that comes back.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.UserGroupService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a UserGroupService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideUserGroupServiceFactory implements Factory<UserGroupService> {
  private final ServiceModule module;
  /**
   * Resolved on each get() rather than at construction, so the client is whatever the provider
   * returns at call time.
   */
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideUserGroupServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public UserGroupService get() {
    return provideUserGroupService(module, qRestClientProvider.get());
  }

  public static ProvideUserGroupServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideUserGroupServiceFactory(module, qRestClientProvider);
  }

  public static UserGroupService provideUserGroupService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserGroupService(qRestClient));
  }
}
