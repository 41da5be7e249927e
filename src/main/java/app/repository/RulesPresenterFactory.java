/*
 * Builds RulesRepository objects for Dagger from four providers: a Gson, a TokenManager, a
 * ConnectivityManager2 and a RulesService. Nothing is resolved at construction or in create. get
 * obtains one value from each provider and passes them via newInstance to the RulesRepository
 * constructor.
 */
package app.repository;

import com.torrevik.data.api.services.RulesService;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.google.gson.Gson;

import data.session.TokenManager;

import app.network.ConnectivityManager2;

public final class RulesPresenterFactory implements Factory<RulesRepository> {
  private final Provider<Gson> clientProvider;

  private final Provider<TokenManager> sessionProvider;

  private final Provider<ConnectivityManager2> analyticsProvider;

  private final Provider<RulesService> serviceProvider;

  public RulesPresenterFactory(Provider<Gson> clientProvider, Provider<TokenManager> sessionProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<RulesService> serviceProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RulesRepository get() {
    // Each call yields a distinct RulesRepository, with the providers asked in field order.
    // Whether inputs are reused across calls is governed by the providers.
    return newInstance(clientProvider.get(), sessionProvider.get(), analyticsProvider.get(), serviceProvider.get());
  }

  public static RulesPresenterFactory create(Provider<Gson> clientProvider, Provider<TokenManager> sessionProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<RulesService> serviceProvider) {
    return new RulesPresenterFactory(clientProvider, sessionProvider, analyticsProvider, serviceProvider);
  }

  /**
   * Builds a RulesRepository straight from resolved values, in the constructor's argument order.
   */
  public static RulesRepository newInstance(Gson client, TokenManager session, ConnectivityManager2 analytics, RulesService service) {
    return new RulesRepository(client, session, analytics, service);
  }
}
