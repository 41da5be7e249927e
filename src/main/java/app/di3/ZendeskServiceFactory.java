package app.di3;

import app.network.RetrofitServiceFactory;

import com.torrevik.data.api.services.ZendeskService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides a ZendeskService from ServiceComponent. Nothing is cached here, so every get() reaches
 * the component again.
 */
public final class ZendeskServiceFactory implements Factory<ZendeskService> {
  private final ServiceComponent component;
  private final Provider<RetrofitServiceFactory> retrofitProvider;

  public ZendeskServiceFactory(ServiceComponent component,
                               Provider<RetrofitServiceFactory> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ZendeskService get() {
    // The RetrofitServiceFactory is fetched from its provider on each call, not once at
    // construction.
    return provideZendeskService(component, retrofitProvider.get());
  }

  public static ZendeskServiceFactory create(ServiceComponent component,
                                             Provider<RetrofitServiceFactory> retrofitProvider) {
    return new ZendeskServiceFactory(component, retrofitProvider);
  }

  /**
   * This is static, so code that already holds a component and factory can use it without an
   * instance.
   */
  public static ZendeskService provideZendeskService(ServiceComponent instance,
                                                     RetrofitServiceFactory retrofitServiceFactory) {
    return Preconditions.checkProvided(instance.provideZendeskService(retrofitServiceFactory));
  }
}
