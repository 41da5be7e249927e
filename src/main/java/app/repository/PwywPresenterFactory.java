/*
 * Builds PwywRepository objects for Dagger from four providers: a Gson, a TokenManager, a
 * ConnectivityManager2 and a PWYWService. The providers are only stored by the constructor and by
 * create. get resolves them and forwards the values through newInstance to the PwywRepository
 * constructor.
 */
package app.repository;

import com.torrevik.data.api.services.PWYWService;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.google.gson.Gson;

import data.session.TokenManager;

import app.network.ConnectivityManager2;

public final class PwywPresenterFactory implements Factory<PwywRepository> {
  private final Provider<Gson> clientProvider;

  private final Provider<TokenManager> sessionProvider;

  private final Provider<ConnectivityManager2> analyticsProvider;

  private final Provider<PWYWService> serviceProvider;

  public PwywPresenterFactory(Provider<Gson> clientProvider, Provider<TokenManager> sessionProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<PWYWService> serviceProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PwywRepository get() {
    // Invokes each provider once, left to right, and returns a new PwywRepository every time. Any
    // sharing of the injected objects is set by the providers.
    return newInstance(clientProvider.get(), sessionProvider.get(), analyticsProvider.get(), serviceProvider.get());
  }

  public static PwywPresenterFactory create(Provider<Gson> clientProvider, Provider<TokenManager> sessionProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<PWYWService> serviceProvider) {
    return new PwywPresenterFactory(clientProvider, sessionProvider, analyticsProvider, serviceProvider);
  }

  /**
   * Static constructor call on resolved values, keeping the PwywRepository parameter order.
   */
  public static PwywRepository newInstance(Gson client, TokenManager session, ConnectivityManager2 analytics, PWYWService service) {
    return new PwywRepository(client, session, analytics, service);
  }
}
