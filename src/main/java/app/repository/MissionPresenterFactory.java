/*
 * Builds MissionRepository objects for Dagger from four providers: a Gson, a TokenManager, a
 * ConnectivityManager2 and a MissionService. Storing the providers resolves nothing. get pulls one
 * value from each provider and forwards them through newInstance to the MissionRepository
 * constructor.
 */
package app.repository;

import com.torrevik.data.api.services.MissionService;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.google.gson.Gson;

import data.session.TokenManager;

import app.network.ConnectivityManager2;

public final class MissionPresenterFactory implements Factory<MissionRepository> {
  private final Provider<Gson> clientProvider;

  private final Provider<TokenManager> sessionProvider;

  private final Provider<ConnectivityManager2> analyticsProvider;

  private final Provider<MissionService> serviceProvider;

  public MissionPresenterFactory(Provider<Gson> clientProvider, Provider<TokenManager> sessionProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<MissionService> serviceProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MissionRepository get() {
    // Produces a separate MissionRepository per call, calling the providers in declaration order.
    // Whether dependencies are shared between those repositories depends on how the providers are
    // scoped.
    return newInstance(clientProvider.get(), sessionProvider.get(), analyticsProvider.get(), serviceProvider.get());
  }

  public static MissionPresenterFactory create(Provider<Gson> clientProvider, Provider<TokenManager> sessionProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<MissionService> serviceProvider) {
    return new MissionPresenterFactory(clientProvider, sessionProvider, analyticsProvider, serviceProvider);
  }

  /**
   * Takes the four values directly, so no provider is needed, and passes them to the constructor
   * in order.
   */
  public static MissionRepository newInstance(Gson client, TokenManager session, ConnectivityManager2 analytics, MissionService service) {
    return new MissionRepository(client, session, analytics, service);
  }
}
