/*
 * Builds FeaturesRepository objects for Dagger from four providers: a Gson, a TokenManager, a
 * ConnectivityManager2 and a FeaturesService. Construction and create only keep the providers. get
 * resolves them on demand and hands the results to newInstance, which calls the repository
 * constructor.
 */
package app.repository;

import com.torrevik.data.api.services.FeaturesService;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.google.gson.Gson;

import data.session.TokenManager;

import app.network.ConnectivityManager2;

public final class FeaturesPresenterFactory implements Factory<FeaturesRepository> {
  private final Provider<Gson> clientProvider;

  private final Provider<TokenManager> sessionProvider;

  private final Provider<ConnectivityManager2> analyticsProvider;

  private final Provider<FeaturesService> serviceProvider;

  public FeaturesPresenterFactory(Provider<Gson> clientProvider, Provider<TokenManager> sessionProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<FeaturesService> serviceProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FeaturesRepository get() {
    // Asks each provider in declaration order and returns a new FeaturesRepository on every call.
    // Any reuse of the inputs comes from the providers' own scoping.
    return newInstance(clientProvider.get(), sessionProvider.get(), analyticsProvider.get(), serviceProvider.get());
  }

  public static FeaturesPresenterFactory create(Provider<Gson> clientProvider, Provider<TokenManager> sessionProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<FeaturesService> serviceProvider) {
    return new FeaturesPresenterFactory(clientProvider, sessionProvider, analyticsProvider, serviceProvider);
  }

  /**
   * Builds the repository from values already in hand, with the same parameter order as the
   * constructor.
   */
  public static FeaturesRepository newInstance(Gson client, TokenManager session, ConnectivityManager2 analytics, FeaturesService service) {
    return new FeaturesRepository(client, session, analytics, service);
  }
}
