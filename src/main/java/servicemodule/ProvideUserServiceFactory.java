/*
 * Turns ServiceModule's provideUserService into a Dagger Factory: get() obtains a
 * RetrofitServiceFactory from the provider, and the static provideUserService passes it to the
 * module and null-checks the UserService it returns.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.UserService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a UserService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideUserServiceFactory implements Factory<UserService> {
  private final ServiceModule module;
  /**
   * Only read in get(), so creating the factory does not resolve the client.
   */
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideUserServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public UserService get() {
    return provideUserService(module, qRestClientProvider.get());
  }

  public static ProvideUserServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideUserServiceFactory(module, qRestClientProvider);
  }

  public static UserService provideUserService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUserService(qRestClient));
  }
}
