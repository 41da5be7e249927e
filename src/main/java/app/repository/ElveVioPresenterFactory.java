package app.repository;

import com.torrevik.data.api.services.ElveVioService;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.google.gson.Gson;

import data.session.TokenManager;

import app.network.ConnectivityManager2;

/**
 * Builds a ElveVioRepository from four providers. The constructor only stores them, so no
 * dependency is resolved until get.
 */
public final class ElveVioPresenterFactory implements Factory<ElveVioRepository> {
  private final Provider<Gson> clientProvider;

  private final Provider<TokenManager> sessionProvider;

  private final Provider<ConnectivityManager2> analyticsProvider;

  private final Provider<ElveVioService> serviceProvider;

  public ElveVioPresenterFactory(Provider<Gson> clientProvider, Provider<TokenManager> sessionProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<ElveVioService> serviceProvider) {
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

  public static ElveVioPresenterFactory create(Provider<Gson> clientProvider, Provider<TokenManager> sessionProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<ElveVioService> serviceProvider) {
    return new ElveVioPresenterFactory(clientProvider, sessionProvider, analyticsProvider, serviceProvider);
  }

  public static ElveVioRepository newInstance(Gson client, TokenManager session, ConnectivityManager2 analytics,
      ElveVioService service) {
    return new ElveVioRepository(client, session, analytics, service);
  }
}
