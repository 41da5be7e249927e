/*
 * Hands DefaultServiceFactory's UserGroupServiceV2 to Dagger: get() fetches a
 * RetrofitServiceFactory from the provider and passes it, with the held module, to the static
 * provideUserGroupService, which calls the module and null-checks the result.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.UserGroupServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a UserGroupServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideUserGroupServiceV2Factory implements Factory<UserGroupServiceV2> {
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideUserGroupServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public UserGroupServiceV2 get() {
    return provideUserGroupService(module, qRestClientProvider.get());
  }

  public static ProvideUserGroupServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideUserGroupServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * Shares its name with the ServiceModule variant's method but takes a DefaultServiceFactory and
   * returns UserGroupServiceV2; get() delegates here, so both routes share the null check.
   */
  public static UserGroupServiceV2 provideUserGroupService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserGroupService(qRestClient));
  }
}
