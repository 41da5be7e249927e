/*
 * Supplies CardService: get() obtains a RetrofitServiceFactory from its provider, calls
 * ServiceModule.provideCardService with it and refuses a null result. The static create and
 * provideCardService let code build the factory or run the module call directly.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.CardService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a CardService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideCardServiceFactory implements Factory<CardService> {
  private final ServiceModule module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideCardServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  /**
   * The client comes from the provider at call time, not from the constructor, so the provider's
   * binding decides whether it is shared.
   */
  @Override
  public CardService get() {
    return provideCardService(module, qRestClientProvider.get());
  }

  public static ProvideCardServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideCardServiceFactory(module, qRestClientProvider);
  }

  /**
   * A null returned by the module makes checkNotNullFromProvides throw NullPointerException.
   */
  public static CardService provideCardService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardService(qRestClient));
  }
}
