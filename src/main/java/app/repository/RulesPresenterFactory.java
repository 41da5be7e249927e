package app.repository;

import com.torrevik.data.api.services.RulesService;

import f50.b_2;

import o50.a_2;

import ve.f_2;

import data.session.TokenManager;

import app.network.ConnectivityManager2;

/**
 * Builds a RulesRepository from four providers, which are stored unread until get is called.
 */
public final class RulesPresenterFactory implements b_2<RulesRepository> {
  private final a_2<f_2> clientProvider;

  private final a_2<TokenManager> sessionProvider;

  private final a_2<ConnectivityManager2> analyticsProvider;

  private final a_2<RulesService> serviceProvider;

  public RulesPresenterFactory(a_2<f_2> clientProvider, a_2<TokenManager> sessionProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<RulesService> serviceProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RulesRepository get() {
    // Reads every provider on each call and returns a new RulesRepository; sharing depends on the
    // providers, not on this class.
    return newInstance(clientProvider.get(), sessionProvider.get(), analyticsProvider.get(), serviceProvider.get());
  }

  public static RulesPresenterFactory create(a_2<f_2> clientProvider, a_2<TokenManager> sessionProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<RulesService> serviceProvider) {
    return new RulesPresenterFactory(clientProvider, sessionProvider, analyticsProvider, serviceProvider);
  }

  public static RulesRepository newInstance(f_2 client, TokenManager session, ConnectivityManager2 analytics, RulesService service) {
    return new RulesRepository(client, session, analytics, service);
  }
}
