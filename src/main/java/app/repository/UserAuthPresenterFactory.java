/*
 * Builds AccountRepository objects for Dagger from six providers: a Gson, a TokenManager, a
 * ConnectivityManager2, a UserService, an OAuthService and a BackendConfig.
 * AccountPresenterFactory builds AccountRepository2 instead, which is a different type with a
 * different constructor. The constructor and create only store the six providers. get resolves all
 * of them and passes them through newInstance to the AccountRepository constructor.
 */
package app.repository;

import com.torrevik.data.api.services.OAuthService;
import com.torrevik.data.api.services.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

import androidmodules.BackendConfig;

import com.google.gson.Gson;

import data.session.TokenManager;

import app.network.ConnectivityManager2;

public final class UserAuthPresenterFactory implements Factory<AccountRepository> {
  private final Provider<Gson> clientProvider;

  private final Provider<TokenManager> sessionProvider;

  private final Provider<ConnectivityManager2> analyticsProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<OAuthService> oauthServiceProvider;

  private final Provider<BackendConfig> authConfigProvider;

  public UserAuthPresenterFactory(Provider<Gson> clientProvider, Provider<TokenManager> sessionProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<UserService> userServiceProvider, Provider<OAuthService> oauthServiceProvider, Provider<BackendConfig> authConfigProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.userServiceProvider = userServiceProvider;
    this.oauthServiceProvider = oauthServiceProvider;
    this.authConfigProvider = authConfigProvider;
  }

  @Override
  public AccountRepository get() {
    // All six providers are invoked once per call, from left to right, so the BackendConfig is
    // read fresh on each call unless its provider caches it. A new AccountRepository is returned
    // every time.
    return newInstance(clientProvider.get(), sessionProvider.get(), analyticsProvider.get(), userServiceProvider.get(), oauthServiceProvider.get(), authConfigProvider.get());
  }

  public static UserAuthPresenterFactory create(Provider<Gson> clientProvider, Provider<TokenManager> sessionProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<UserService> userServiceProvider, Provider<OAuthService> oauthServiceProvider, Provider<BackendConfig> authConfigProvider) {
    return new UserAuthPresenterFactory(clientProvider, sessionProvider, analyticsProvider, userServiceProvider, oauthServiceProvider, authConfigProvider);
  }

  /**
   * Static path on resolved values. The user service, OAuth service and BackendConfig follow the
   * common three arguments in constructor order, and get is the only caller shown.
   */
  public static AccountRepository newInstance(Gson client, TokenManager session, ConnectivityManager2 analytics, UserService userService, OAuthService oauthService, BackendConfig authConfig) {
    return new AccountRepository(client, session, analytics, userService, oauthService, authConfig);
  }
}
