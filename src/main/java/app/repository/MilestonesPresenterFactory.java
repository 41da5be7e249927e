/*
 * Builds MilestonesRepository objects for Dagger from four providers: a Gson, a TokenManager, a
 * ConnectivityManager2 and a MilestonesService. The constructor and the static create only hold on
 * to the providers. get resolves them and passes them to newInstance, which calls the
 * MilestonesRepository constructor.
 */
package app.repository;

import com.torrevik.data.api.services.MilestonesService;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.google.gson.Gson;

import data.session.TokenManager;

import app.network.ConnectivityManager2;

public final class MilestonesPresenterFactory implements Factory<MilestonesRepository> {
  private final Provider<Gson> clientProvider;

  private final Provider<TokenManager> sessionProvider;

  private final Provider<ConnectivityManager2> analyticsProvider;

  private final Provider<MilestonesService> serviceProvider;

  public MilestonesPresenterFactory(Provider<Gson> clientProvider, Provider<TokenManager> sessionProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<MilestonesService> serviceProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MilestonesRepository get() {
    // The four providers are invoked left to right, and a new MilestonesRepository is returned on
    // each call. Reuse of the injected values is left to the providers.
    return newInstance(clientProvider.get(), sessionProvider.get(), analyticsProvider.get(), serviceProvider.get());
  }

  public static MilestonesPresenterFactory create(Provider<Gson> clientProvider, Provider<TokenManager> sessionProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<MilestonesService> serviceProvider) {
    return new MilestonesPresenterFactory(clientProvider, sessionProvider, analyticsProvider, serviceProvider);
  }

  /**
   * Constructs the repository from already-resolved inputs, in the same parameter order as the
   * constructor.
   */
  public static MilestonesRepository newInstance(Gson client, TokenManager session, ConnectivityManager2 analytics, MilestonesService service) {
    return new MilestonesRepository(client, session, analytics, service);
  }
}
