/*
 * Builds AccountRepository2 objects for Dagger from four providers: a Gson, a TokenManager, a
 * ConnectivityManager2 and an AccountService. The constructor and create only store the providers,
 * so nothing is resolved until get runs. get then resolves all four and passes them to
 * newInstance, which calls the constructor.
 */
package app.repository;

import com.torrevik.data.api.services.AccountService;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.google.gson.Gson;

import data.session.TokenManager;

import app.network.ConnectivityManager2;

public final class AccountPresenterFactory implements Factory<AccountRepository2> {
  private final Provider<Gson> clientProvider;

  private final Provider<TokenManager> sessionProvider;

  private final Provider<ConnectivityManager2> analyticsProvider;

  private final Provider<AccountService> serviceProvider;

  public AccountPresenterFactory(Provider<Gson> clientProvider, Provider<TokenManager> sessionProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<AccountService> serviceProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AccountRepository2 get() {
    // Java evaluates arguments left to right, so the providers are invoked in field order. Each
    // call builds a new AccountRepository2, and whether its inputs are shared is up to the
    // providers.
    return newInstance(clientProvider.get(), sessionProvider.get(), analyticsProvider.get(), serviceProvider.get());
  }

  public static AccountPresenterFactory create(Provider<Gson> clientProvider, Provider<TokenManager> sessionProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<AccountService> serviceProvider) {
    return new AccountPresenterFactory(clientProvider, sessionProvider, analyticsProvider, serviceProvider);
  }

  /**
   * Skips the providers and takes already-resolved values in the constructor's own order.
   */
  public static AccountRepository2 newInstance(Gson client, TokenManager session, ConnectivityManager2 analytics, AccountService service) {
    return new AccountRepository2(client, session, analytics, service);
  }
}
