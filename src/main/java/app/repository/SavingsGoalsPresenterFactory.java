/*
 * Builds SavingsGoalRepository objects for Dagger from four providers: a Gson, a TokenManager, a
 * ConnectivityManager2 and a SavingsGoalsService. The constructor and create keep the providers
 * without invoking them. get resolves all four and passes them through newInstance to the
 * SavingsGoalRepository constructor.
 */
package app.repository;

import com.torrevik.data.api.services.SavingsGoalsService;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.google.gson.Gson;

import data.session.TokenManager;

import app.network.ConnectivityManager2;

public final class SavingsGoalsPresenterFactory implements Factory<SavingsGoalRepository> {
  private final Provider<Gson> clientProvider;

  private final Provider<TokenManager> sessionProvider;

  private final Provider<ConnectivityManager2> analyticsProvider;

  private final Provider<SavingsGoalsService> serviceProvider;

  public SavingsGoalsPresenterFactory(Provider<Gson> clientProvider, Provider<TokenManager> sessionProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<SavingsGoalsService> serviceProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SavingsGoalRepository get() {
    // Every call returns a new SavingsGoalRepository, with the four providers invoked in
    // declaration order. Whether their values are shared between repositories depends on the
    // providers.
    return newInstance(clientProvider.get(), sessionProvider.get(), analyticsProvider.get(), serviceProvider.get());
  }

  public static SavingsGoalsPresenterFactory create(Provider<Gson> clientProvider, Provider<TokenManager> sessionProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<SavingsGoalsService> serviceProvider) {
    return new SavingsGoalsPresenterFactory(clientProvider, sessionProvider, analyticsProvider, serviceProvider);
  }

  /**
   * Builds the repository directly from resolved inputs, matching the SavingsGoalRepository
   * constructor's parameter order.
   */
  public static SavingsGoalRepository newInstance(Gson client, TokenManager session, ConnectivityManager2 analytics, SavingsGoalsService service) {
    return new SavingsGoalRepository(client, session, analytics, service);
  }
}
