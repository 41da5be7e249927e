/*
 * Builds InvestmentRepository objects for Dagger from four providers: a Gson, a TokenManager, a
 * ConnectivityManager2 and an InvestmentService. The constructor and create store the providers
 * without calling them. get resolves all four at once and forwards them through newInstance to the
 * InvestmentRepository constructor.
 */
package app.repository;

import com.torrevik.data.api.services.InvestmentService;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.google.gson.Gson;

import data.session.TokenManager;

import app.network.ConnectivityManager2;

public final class InvestmentPresenterFactory implements Factory<InvestmentRepository> {
  private final Provider<Gson> clientProvider;

  private final Provider<TokenManager> sessionProvider;

  private final Provider<ConnectivityManager2> analyticsProvider;

  private final Provider<InvestmentService> serviceProvider;

  public InvestmentPresenterFactory(Provider<Gson> clientProvider, Provider<TokenManager> sessionProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<InvestmentService> serviceProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public InvestmentRepository get() {
    // A fresh InvestmentRepository is made per call, with the providers invoked left to right.
    // Whether the Gson, TokenManager and others are shared across calls depends on the providers.
    return newInstance(clientProvider.get(), sessionProvider.get(), analyticsProvider.get(), serviceProvider.get());
  }

  public static InvestmentPresenterFactory create(Provider<Gson> clientProvider, Provider<TokenManager> sessionProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<InvestmentService> serviceProvider) {
    return new InvestmentPresenterFactory(clientProvider, sessionProvider, analyticsProvider, serviceProvider);
  }

  /**
   * Bypasses the providers entirely; the four resolved values go to the constructor unchanged and
   * in order.
   */
  public static InvestmentRepository newInstance(Gson client, TokenManager session, ConnectivityManager2 analytics, InvestmentService service) {
    return new InvestmentRepository(client, session, analytics, service);
  }
}
