package app.repository;

import com.torrevik.data.api.services.ElveVioService;

import f50.b_2;

import o50.a_2;

import ve.f_2;

import data.session.TokenManager;

import app.network.ConnectivityManager2;

/**
 * Builds a ElveVioRepository from four providers. The constructor only stores them, so no
 * dependency is resolved until get.
 */
public final class ElveVioPresenterFactory implements b_2<ElveVioRepository> {
  private final a_2<f_2> clientProvider;

  private final a_2<TokenManager> sessionProvider;

  private final a_2<ConnectivityManager2> analyticsProvider;

  private final a_2<ElveVioService> serviceProvider;

  public ElveVioPresenterFactory(a_2<f_2> clientProvider, a_2<TokenManager> sessionProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<ElveVioService> serviceProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ElveVioRepository get() {
    // Reads every provider on each call and returns a new ElveVioRepository; sharing
    // depends on the providers, not on this class.
    return newInstance(clientProvider.get(), sessionProvider.get(), analyticsProvider.get(), serviceProvider.get());
  }

  public static ElveVioPresenterFactory create(a_2<f_2> clientProvider, a_2<TokenManager> sessionProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<ElveVioService> serviceProvider) {
    return new ElveVioPresenterFactory(clientProvider, sessionProvider, analyticsProvider, serviceProvider);
  }

  public static ElveVioRepository newInstance(f_2 client, TokenManager session, ConnectivityManager2 analytics,
      ElveVioService service) {
    return new ElveVioRepository(client, session, analytics, service);
  }
}
