/*
 * Dagger factory that produces a ZendeskService by passing the RetrofitServiceFactory from its
 * provider to ServiceModule.provideZendeskService.
 */
package app.di3;

import app.network.RetrofitServiceFactory;

import com.torrevik.data.api.services.ZendeskService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides a ZendeskService from ServiceModule. Nothing is cached here, so every get() reaches
 * the component again.
 */
public final class ZendeskServiceFactory implements Factory<ZendeskService> {
  private final ServiceModule component;
  private final Provider<RetrofitServiceFactory> retrofitProvider;

  public ZendeskServiceFactory(ServiceModule component,
                               Provider<RetrofitServiceFactory> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ZendeskService get() {
    // The provider is resolved first, so a failure there stops the module call.
    return provideZendeskService(component, retrofitProvider.get());
  }

  public static ZendeskServiceFactory create(ServiceModule component,
                                             Provider<RetrofitServiceFactory> retrofitProvider) {
    // Stores the module and provider only; resolution waits until get().
    return new ZendeskServiceFactory(component, retrofitProvider);
  }

  public static ZendeskService provideZendeskService(ServiceModule instance,
                                                     RetrofitServiceFactory retrofitServiceFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so null
    // never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideZendeskService(retrofitServiceFactory));
  }
}
