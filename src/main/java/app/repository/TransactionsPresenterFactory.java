/*
 * Builds TransactionsApiClient objects for Dagger from four providers: a Gson, a TokenManager, a
 * ConnectivityManager2 and a TransactionsService. The providers are stored at construction or
 * through create and are not invoked there. get resolves them and forwards the values via
 * newInstance to the TransactionsApiClient constructor.
 */
package app.repository;

import com.torrevik.data.api.services.TransactionsService;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.google.gson.Gson;

import data.session.TokenManager;

import app.network.ConnectivityManager2;

public final class TransactionsPresenterFactory implements Factory<TransactionsApiClient> {
  private final Provider<Gson> clientProvider;

  private final Provider<TokenManager> sessionProvider;

  private final Provider<ConnectivityManager2> analyticsProvider;

  private final Provider<TransactionsService> serviceProvider;

  public TransactionsPresenterFactory(Provider<Gson> clientProvider, Provider<TokenManager> sessionProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<TransactionsService> serviceProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TransactionsApiClient get() {
    // Each call constructs a new TransactionsApiClient after asking the providers left to right.
    // Reuse of the Gson, session or service objects is decided by the providers.
    return newInstance(clientProvider.get(), sessionProvider.get(), analyticsProvider.get(), serviceProvider.get());
  }

  public static TransactionsPresenterFactory create(Provider<Gson> clientProvider, Provider<TokenManager> sessionProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<TransactionsService> serviceProvider) {
    return new TransactionsPresenterFactory(clientProvider, sessionProvider, analyticsProvider, serviceProvider);
  }

  /**
   * Creates the client from values already resolved, in the same order the TransactionsApiClient
   * constructor takes them.
   */
  public static TransactionsApiClient newInstance(Gson client, TokenManager session, ConnectivityManager2 analytics,
      TransactionsService service) {
    return new TransactionsApiClient(client, session, analytics, service);
  }
}
