package app.repository;

import com.torrevik.data.api.services.FeaturesService;

import f50.b_2;

import o50.a_2;

import ve.f_2;

import data.session.TokenManager;

import app.network.ConnectivityManager2;

/**
 * Builds a FeaturesRepository from four providers. The constructor only stores them, so no
 * dependency is resolved until get.
 */
public final class FeaturesPresenterFactory implements b_2<FeaturesRepository> {
  private final a_2<f_2> clientProvider;

  private final a_2<TokenManager> sessionProvider;

  private final a_2<ConnectivityManager2> analyticsProvider;

  private final a_2<FeaturesService> serviceProvider;

  public FeaturesPresenterFactory(a_2<f_2> clientProvider, a_2<TokenManager> sessionProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<FeaturesService> serviceProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FeaturesRepository get() {
    // Reads every provider on each call and returns a new FeaturesRepository; nothing is cached
    // here.
    return newInstance(clientProvider.get(), sessionProvider.get(), analyticsProvider.get(), serviceProvider.get());
  }

  public static FeaturesPresenterFactory create(a_2<f_2> clientProvider, a_2<TokenManager> sessionProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<FeaturesService> serviceProvider) {
    return new FeaturesPresenterFactory(clientProvider, sessionProvider, analyticsProvider, serviceProvider);
  }

  public static FeaturesRepository newInstance(f_2 client, TokenManager session, ConnectivityManager2 analytics, FeaturesService service) {
    return new FeaturesRepository(client, session, analytics, service);
  }
}
