package app.repository;

import com.torrevik.data.api.services.AccountService;

import f50.b_2;

import o50.a_2;

import ve.f_2;

import data.session.TokenManager;

import app.network.ConnectivityManager2;

/**
 * Builds AccountRepository2, a separate type from the AccountRepository made by
 * UserAuthPresenterFactory. Providers are stored unread until get.
 */
public final class AccountPresenterFactory implements b_2<AccountRepository2> {
  private final a_2<f_2> clientProvider;

  private final a_2<TokenManager> sessionProvider;

  private final a_2<ConnectivityManager2> analyticsProvider;

  private final a_2<AccountService> serviceProvider;

  public AccountPresenterFactory(a_2<f_2> clientProvider, a_2<TokenManager> sessionProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<AccountService> serviceProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AccountRepository2 get() {
    // Reads every provider on each call and returns a new instance; nothing is cached here.
    return newInstance(clientProvider.get(), sessionProvider.get(), analyticsProvider.get(), serviceProvider.get());
  }

  public static AccountPresenterFactory create(a_2<f_2> clientProvider, a_2<TokenManager> sessionProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<AccountService> serviceProvider) {
    return new AccountPresenterFactory(clientProvider, sessionProvider, analyticsProvider, serviceProvider);
  }

  public static AccountRepository2 newInstance(f_2 client, TokenManager session, ConnectivityManager2 analytics, AccountService service) {
    return new AccountRepository2(client, session, analytics, service);
  }
}
