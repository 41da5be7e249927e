/*
 * Builds SafetyNetApiClient objects for Dagger from three providers: a Gson, a
 * ConnectivityManager2 and a SafetyNetService. Unlike most of the factories in this package, it
 * takes no TokenManager. The providers are only stored until get resolves them and hands them
 * through newInstance to the constructor.
 */
package app.repository;

import com.torrevik.data.api.services.SafetyNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.google.gson.Gson;

import app.network.ConnectivityManager2;

public final class SafetyNetPresenterFactory implements Factory<SafetyNetApiClient> {
  private final Provider<Gson> clientProvider;

  private final Provider<ConnectivityManager2> analyticsProvider;

  private final Provider<SafetyNetService> serviceProvider;

  public SafetyNetPresenterFactory(Provider<Gson> clientProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<SafetyNetService> serviceProvider) {
    this.clientProvider = clientProvider;
    this.analyticsProvider = analyticsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SafetyNetApiClient get() {
    // Creates a new SafetyNetApiClient on each call after invoking the three providers left to
    // right. Shared instances, if any, come from the providers.
    return newInstance(clientProvider.get(), analyticsProvider.get(), serviceProvider.get());
  }

  public static SafetyNetPresenterFactory create(Provider<Gson> clientProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<SafetyNetService> serviceProvider) {
    return new SafetyNetPresenterFactory(clientProvider, analyticsProvider, serviceProvider);
  }

  /**
   * Constructs the client from resolved values with no provider involved. The three parameters
   * follow the SafetyNetApiClient constructor order.
   */
  public static SafetyNetApiClient newInstance(Gson client, ConnectivityManager2 analytics, SafetyNetService service) {
    return new SafetyNetApiClient(client, analytics, service);
  }
}
