package app.repository;

import com.torrevik.data.api.services.MissionService;

import f50.b_2;

import o50.a_2;

import ve.f_2;

import data.session.TokenManager;

import app.network.ConnectivityManager2;

/**
 * Builds a MissionRepository from four providers. The constructor only stores them, so no
 * dependency is resolved until get.
 */
public final class MissionPresenterFactory implements b_2<MissionRepository> {
  private final a_2<f_2> clientProvider;

  private final a_2<TokenManager> sessionProvider;

  private final a_2<ConnectivityManager2> analyticsProvider;

  private final a_2<MissionService> serviceProvider;

  public MissionPresenterFactory(a_2<f_2> clientProvider, a_2<TokenManager> sessionProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<MissionService> serviceProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MissionRepository get() {
    // Reads every provider on each call and returns a new MissionRepository; nothing is cached
    // here.
    return newInstance(clientProvider.get(), sessionProvider.get(), analyticsProvider.get(), serviceProvider.get());
  }

  public static MissionPresenterFactory create(a_2<f_2> clientProvider, a_2<TokenManager> sessionProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<MissionService> serviceProvider) {
    return new MissionPresenterFactory(clientProvider, sessionProvider, analyticsProvider, serviceProvider);
  }

  public static MissionRepository newInstance(f_2 client, TokenManager session, ConnectivityManager2 analytics, MissionService service) {
    return new MissionRepository(client, session, analytics, service);
  }
}
