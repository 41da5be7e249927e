package app.repository;

import com.torrevik.data.api.services.TransactionsService;

import f50.b_2;

import o50.a_2;

import ve.f_2;

import data.session.TokenManager;

import app.network.ConnectivityManager2;

/**
 * Builds a TransactionsApiClient from four providers. The constructor only stores them, so no
 * dependency is resolved until get.
 */
public final class TransactionsPresenterFactory implements b_2<TransactionsApiClient> {
  private final a_2<f_2> clientProvider;

  private final a_2<TokenManager> sessionProvider;

  private final a_2<ConnectivityManager2> analyticsProvider;

  private final a_2<TransactionsService> serviceProvider;

  public TransactionsPresenterFactory(a_2<f_2> clientProvider, a_2<TokenManager> sessionProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<TransactionsService> serviceProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TransactionsApiClient get() {
    // Reads every provider on each call and returns a new client; nothing is cached here.
    return newInstance(clientProvider.get(), sessionProvider.get(), analyticsProvider.get(), serviceProvider.get());
  }

  public static TransactionsPresenterFactory create(a_2<f_2> clientProvider, a_2<TokenManager> sessionProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<TransactionsService> serviceProvider) {
    return new TransactionsPresenterFactory(clientProvider, sessionProvider, analyticsProvider, serviceProvider);
  }

  public static TransactionsApiClient newInstance(f_2 client, TokenManager session, ConnectivityManager2 analytics,
      TransactionsService service) {
    return new TransactionsApiClient(client, session, analytics, service);
  }
}
