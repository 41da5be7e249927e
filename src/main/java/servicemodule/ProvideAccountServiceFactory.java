/*
 * Supplies AccountService to Dagger: the constructor or create() stores a ServiceModule and a
 * RetrofitServiceFactory provider, and get() fetches a RetrofitServiceFactory from the provider,
 * then lets the static provideAccountService ask the module for the service.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.AccountService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a AccountService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideAccountServiceFactory implements Factory<AccountService> {
  private final ServiceModule module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideAccountServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public AccountService get() {
    return provideAccountService(module, qRestClientProvider.get());
  }

  public static ProvideAccountServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideAccountServiceFactory(module, qRestClientProvider);
  }

  public static AccountService provideAccountService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    // The module's result goes through checkNotNullFromProvides, which returns it unchanged or
    // throws NullPointerException if it is null, so a null never leaves get().
    return Preconditions.checkNotNullFromProvides(instance.provideAccountService(qRestClient));
  }
}
