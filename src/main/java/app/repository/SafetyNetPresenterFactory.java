package app.repository;

import com.torrevik.data.api.services.SafetyNetService;

import f50.b_2;

import o50.a_2;

import ve.f_2;

import app.network.ConnectivityManager2;

/**
 * Takes no TokenManager, so SafetyNetApiClient is built without the session dependency the other
 * repository factories pass. Providers are stored unread until get.
 */
public final class SafetyNetPresenterFactory implements b_2<SafetyNetApiClient> {
  private final a_2<f_2> clientProvider;

  private final a_2<ConnectivityManager2> analyticsProvider;

  private final a_2<SafetyNetService> serviceProvider;

  public SafetyNetPresenterFactory(a_2<f_2> clientProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<SafetyNetService> serviceProvider) {
    this.clientProvider = clientProvider;
    this.analyticsProvider = analyticsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SafetyNetApiClient get() {
    // Reads all three providers on each call and returns a new client.
    return newInstance(clientProvider.get(), analyticsProvider.get(), serviceProvider.get());
  }

  public static SafetyNetPresenterFactory create(a_2<f_2> clientProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<SafetyNetService> serviceProvider) {
    return new SafetyNetPresenterFactory(clientProvider, analyticsProvider, serviceProvider);
  }

  public static SafetyNetApiClient newInstance(f_2 client, ConnectivityManager2 analytics, SafetyNetService service) {
    return new SafetyNetApiClient(client, analytics, service);
  }
}
