/*
 * Supplies AccountServiceV2 to Dagger from a DefaultServiceFactory module: get() fetches a
 * RetrofitServiceFactory from the stored provider and passes it with the module to the static
 * provideAccountService, whose name drops the V2 but whose return type is AccountServiceV2.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.AccountServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a AccountServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideAccountServiceV2Factory implements Factory<AccountServiceV2> {
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideAccountServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public AccountServiceV2 get() {
    return provideAccountService(module, qRestClientProvider.get());
  }

  public static ProvideAccountServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideAccountServiceV2Factory(module, qRestClientProvider);
  }

  public static AccountServiceV2 provideAccountService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    // checkNotNullFromProvides returns the module's value unchanged or throws NullPointerException
    // when it is null, so get() can only return a non-null service.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountService(qRestClient));
  }
}
