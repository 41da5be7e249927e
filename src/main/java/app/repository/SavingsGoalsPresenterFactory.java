package app.repository;

import com.torrevik.data.api.services.SavingsGoalsService;

import f50.b_2;

import o50.a_2;

import ve.f_2;

import data.session.TokenManager;

import app.network.ConnectivityManager2;

/**
 * Builds a SavingsGoalRepository from four providers. The constructor only stores them, so no
 * dependency is resolved until get.
 */
public final class SavingsGoalsPresenterFactory implements b_2<SavingsGoalRepository> {
  private final a_2<f_2> clientProvider;

  private final a_2<TokenManager> sessionProvider;

  private final a_2<ConnectivityManager2> analyticsProvider;

  private final a_2<SavingsGoalsService> serviceProvider;

  public SavingsGoalsPresenterFactory(a_2<f_2> clientProvider, a_2<TokenManager> sessionProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<SavingsGoalsService> serviceProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SavingsGoalRepository get() {
    // Reads every provider on each call and returns a new SavingsGoalRepository; nothing is cached
    // here.
    return newInstance(clientProvider.get(), sessionProvider.get(), analyticsProvider.get(), serviceProvider.get());
  }

  public static SavingsGoalsPresenterFactory create(a_2<f_2> clientProvider, a_2<TokenManager> sessionProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<SavingsGoalsService> serviceProvider) {
    return new SavingsGoalsPresenterFactory(clientProvider, sessionProvider, analyticsProvider, serviceProvider);
  }

  public static SavingsGoalRepository newInstance(f_2 client, TokenManager session, ConnectivityManager2 analytics, SavingsGoalsService service) {
    return new SavingsGoalRepository(client, session, analytics, service);
  }
}
