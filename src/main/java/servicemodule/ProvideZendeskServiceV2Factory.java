/*
 * Exposes DefaultServiceFactory's ZendeskServiceV2 to Dagger: get() takes a RetrofitServiceFactory
 * from the injected provider and passes it, with the held module, to the static
 * provideZendeskService, which calls the module and rejects a null result.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.ZendeskServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a ZendeskServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideZendeskServiceV2Factory implements Factory<ZendeskServiceV2> {
  private final DefaultServiceFactory module;
  /**
   * Read only inside get(), so building this factory does not resolve the client.
   */
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideZendeskServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public ZendeskServiceV2 get() {
    return provideZendeskService(module, qRestClientProvider.get());
  }

  public static ProvideZendeskServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideZendeskServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * Usable without a factory instance; get() delegates here, so both paths share the null check,
   * which throws NullPointerException when the module returns null.
   */
  public static ZendeskServiceV2 provideZendeskService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideZendeskService(qRestClient));
  }
}
