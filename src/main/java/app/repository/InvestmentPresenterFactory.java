package app.repository;

import com.torrevik.data.api.services.InvestmentService;

import f50.b_2;

import o50.a_2;

import ve.f_2;

import data.session.TokenManager;

import app.network.ConnectivityManager2;

/**
 * Builds an InvestmentRepository from four providers. The constructor only stores them, so no
 * dependency is resolved until get.
 */
public final class InvestmentPresenterFactory implements b_2<InvestmentRepository> {
  private final a_2<f_2> clientProvider;

  private final a_2<TokenManager> sessionProvider;

  private final a_2<ConnectivityManager2> analyticsProvider;

  private final a_2<InvestmentService> serviceProvider;

  public InvestmentPresenterFactory(a_2<f_2> clientProvider, a_2<TokenManager> sessionProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<InvestmentService> serviceProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public InvestmentRepository get() {
    // Reads every provider on each call and returns a new InvestmentRepository; nothing is cached
    // here.
    return newInstance(clientProvider.get(), sessionProvider.get(), analyticsProvider.get(), serviceProvider.get());
  }

  public static InvestmentPresenterFactory create(a_2<f_2> clientProvider, a_2<TokenManager> sessionProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<InvestmentService> serviceProvider) {
    return new InvestmentPresenterFactory(clientProvider, sessionProvider, analyticsProvider, serviceProvider);
  }

  public static InvestmentRepository newInstance(f_2 client, TokenManager session, ConnectivityManager2 analytics, InvestmentService service) {
    return new InvestmentRepository(client, session, analytics, service);
  }
}
