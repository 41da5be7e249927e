/*
 * Dagger factory that produces a NotificationsServiceV2 by passing the RetrofitServiceFactory from
 * its provider to DefaultServiceFactory.
 */
package app.di3;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;

import com.torrevik.data.api.services.v2.NotificationsServiceV2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides NotificationsServiceV2 from a DefaultServiceFactory. No instance is stored, so repeated
 * get() calls go back to the component each time.
 */
public final class NotificationsServiceV2Factory implements Factory<NotificationsServiceV2> {
  private final DefaultServiceFactory component;
  private final Provider<RetrofitServiceFactory> retrofitProvider;

  public NotificationsServiceV2Factory(DefaultServiceFactory component,
                                       Provider<RetrofitServiceFactory> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationsServiceV2 get() {
    // The provider resolves before the module method, so an error in it surfaces before the
    // service is built.
    return provideNotificationsServiceV2(component, retrofitProvider.get());
  }

  public static NotificationsServiceV2Factory create(DefaultServiceFactory component,
                                                     Provider<RetrofitServiceFactory> retrofitProvider) {
    // create wraps the arguments without calling them; the first lookup happens at get().
    return new NotificationsServiceV2Factory(component, retrofitProvider);
  }

  public static NotificationsServiceV2 provideNotificationsServiceV2(
      DefaultServiceFactory instance, RetrofitServiceFactory retrofitServiceFactory) {
    // The DefaultServiceFactory method called here is provideNotificationsService, and its result
    // is typed NotificationsServiceV2; a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideNotificationsService(retrofitServiceFactory));
  }
}
