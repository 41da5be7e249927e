package app.repository;

import com.torrevik.data.api.services.MilestonesService;

import f50.b_2;

import o50.a_2;

import ve.f_2;

import data.session.TokenManager;

import app.network.ConnectivityManager2;

/**
 * Builds a MilestonesRepository from four providers. The constructor only stores them, so no
 * dependency is resolved until get.
 */
public final class MilestonesPresenterFactory implements b_2<MilestonesRepository> {
  private final a_2<f_2> clientProvider;

  private final a_2<TokenManager> sessionProvider;

  private final a_2<ConnectivityManager2> analyticsProvider;

  private final a_2<MilestonesService> serviceProvider;

  public MilestonesPresenterFactory(a_2<f_2> clientProvider, a_2<TokenManager> sessionProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<MilestonesService> serviceProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MilestonesRepository get() {
    // Reads every provider on each call and returns a new MilestonesRepository; nothing is cached
    // here.
    return newInstance(clientProvider.get(), sessionProvider.get(), analyticsProvider.get(), serviceProvider.get());
  }

  public static MilestonesPresenterFactory create(a_2<f_2> clientProvider, a_2<TokenManager> sessionProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<MilestonesService> serviceProvider) {
    return new MilestonesPresenterFactory(clientProvider, sessionProvider, analyticsProvider, serviceProvider);
  }

  public static MilestonesRepository newInstance(f_2 client, TokenManager session, ConnectivityManager2 analytics, MilestonesService service) {
    return new MilestonesRepository(client, session, analytics, service);
  }
}
