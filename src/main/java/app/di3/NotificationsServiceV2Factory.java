package app.di3;

import app.network.RetrofitServiceFactory;

import com.torrevik.data.api.services.v2.NotificationsServiceV2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides NotificationsServiceV2 from a ServiceComponentV2. No instance is stored, so repeated
 * get() calls go back to the component each time.
 */
public final class NotificationsServiceV2Factory implements Factory<NotificationsServiceV2> {
  private final ServiceComponentV2 component;
  private final Provider<RetrofitServiceFactory> retrofitProvider;

  public NotificationsServiceV2Factory(ServiceComponentV2 component,
                                       Provider<RetrofitServiceFactory> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationsServiceV2 get() {
    // The Retrofit factory is pulled from its provider per call, not captured at construction.
    return provideNotificationsServiceV2(component, retrofitProvider.get());
  }

  public static NotificationsServiceV2Factory create(ServiceComponentV2 component,
                                                     Provider<RetrofitServiceFactory> retrofitProvider) {
    return new NotificationsServiceV2Factory(component, retrofitProvider);
  }

  /**
   * This is static, so it can be used with a component and factory directly. It calls
   * provideNotificationsService on the V2 component.
   */
  public static NotificationsServiceV2 provideNotificationsServiceV2(
      ServiceComponentV2 instance, RetrofitServiceFactory retrofitServiceFactory) {
    return Preconditions.checkProvided(
        instance.provideNotificationsService(retrofitServiceFactory));
  }
}
