package app.repository;

import com.torrevik.data.api.services.OAuthService;
import com.torrevik.data.api.services.UserService;

import f50.b_2;

import o50.a_2;

import androidmodules.BackendConfig;

import ve.f_2;

import data.session.TokenManager;

import app.network.ConnectivityManager2;

/**
 * Builds an AccountRepository from six providers, including the OAuth service and backend
 * configuration. The constructor only stores them; none is read until get.
 */
public final class UserAuthPresenterFactory implements b_2<AccountRepository> {
  private final a_2<f_2> clientProvider;

  private final a_2<TokenManager> sessionProvider;

  private final a_2<ConnectivityManager2> analyticsProvider;

  private final a_2<UserService> userServiceProvider;

  private final a_2<OAuthService> oauthServiceProvider;

  private final a_2<BackendConfig> authConfigProvider;

  public UserAuthPresenterFactory(a_2<f_2> clientProvider, a_2<TokenManager> sessionProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<UserService> userServiceProvider, a_2<OAuthService> oauthServiceProvider, a_2<BackendConfig> authConfigProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.userServiceProvider = userServiceProvider;
    this.oauthServiceProvider = oauthServiceProvider;
    this.authConfigProvider = authConfigProvider;
  }

  @Override
  public AccountRepository get() {
    // Each call reads all six providers and returns a new AccountRepository; no instance is kept
    // between calls.
    return newInstance(clientProvider.get(), sessionProvider.get(), analyticsProvider.get(), userServiceProvider.get(), oauthServiceProvider.get(), authConfigProvider.get());
  }

  public static UserAuthPresenterFactory create(a_2<f_2> clientProvider, a_2<TokenManager> sessionProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<UserService> userServiceProvider, a_2<OAuthService> oauthServiceProvider, a_2<BackendConfig> authConfigProvider) {
    return new UserAuthPresenterFactory(clientProvider, sessionProvider, analyticsProvider, userServiceProvider, oauthServiceProvider, authConfigProvider);
  }

  /**
   * Direct construction for callers that already hold the six dependencies; the argument order
   * follows the AccountRepository constructor.
   */
  public static AccountRepository newInstance(f_2 client, TokenManager session, ConnectivityManager2 analytics, UserService userService, OAuthService oauthService, BackendConfig authConfig) {
    return new AccountRepository(client, session, analytics, userService, oauthService, authConfig);
  }
}
