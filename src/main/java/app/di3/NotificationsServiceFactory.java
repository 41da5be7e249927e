package app.di3;

import app.network.RetrofitServiceFactory;

import com.torrevik.data.api.services.NotificationsService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides NotificationsService from ServiceModule, not the V2 component. Nothing is cached, so
 * each get() asks the provider and the component again.
 */
public final class NotificationsServiceFactory implements Factory<NotificationsService> {
  private final ServiceModule component;
  private final Provider<RetrofitServiceFactory> retrofitProvider;

  public NotificationsServiceFactory(ServiceModule component,
                                     Provider<RetrofitServiceFactory> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationsService get() {
    // The Retrofit factory is looked up per call, not when the factory is created.
    return provideNotificationsService(component, retrofitProvider.get());
  }

  public static NotificationsServiceFactory create(ServiceModule component,
                                                   Provider<RetrofitServiceFactory> retrofitProvider) {
    return new NotificationsServiceFactory(component, retrofitProvider);
  }

  /**
   * This is static and stateless, so it can be called with any component and factory; the result
   * goes through checkNotNullFromProvides.
   */
  public static NotificationsService provideNotificationsService(ServiceModule instance,
                                                                 RetrofitServiceFactory retrofitServiceFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsService(retrofitServiceFactory));
  }
}
