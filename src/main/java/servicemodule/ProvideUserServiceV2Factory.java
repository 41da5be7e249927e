/*
 * Turns DefaultServiceFactory into a Dagger Factory for UserServiceV2: get() takes a
 * RetrofitServiceFactory from the provider and hands it, with the held module, to the static
 * provideUserService, which calls the module and rejects a null result.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.UserServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a UserServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideUserServiceV2Factory implements Factory<UserServiceV2> {
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideUserServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public UserServiceV2 get() {
    return provideUserService(module, qRestClientProvider.get());
  }

  public static ProvideUserServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideUserServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * Named like the ServiceModule variant's method but takes a DefaultServiceFactory and returns
   * UserServiceV2; get() delegates here.
   */
  public static UserServiceV2 provideUserService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserService(qRestClient));
  }
}
