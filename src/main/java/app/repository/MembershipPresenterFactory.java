/*
 * Builds MembershipRepository objects for Dagger from four providers: a Gson, a TokenManager, a
 * ConnectivityManager2 and a MembershipService. The providers are kept as given and are not
 * touched until get. get resolves each one and forwards the results via newInstance to the
 * MembershipRepository constructor.
 */
package app.repository;

import com.torrevik.data.api.services.MembershipService;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.google.gson.Gson;

import data.session.TokenManager;

import app.network.ConnectivityManager2;

public final class MembershipPresenterFactory implements Factory<MembershipRepository> {
  private final Provider<Gson> clientProvider;

  private final Provider<TokenManager> sessionProvider;

  private final Provider<ConnectivityManager2> analyticsProvider;

  private final Provider<MembershipService> serviceProvider;

  public MembershipPresenterFactory(Provider<Gson> clientProvider, Provider<TokenManager> sessionProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<MembershipService> serviceProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MembershipRepository get() {
    // Each call creates a new MembershipRepository after invoking the four providers in field
    // order. Shared instances, if any, come from the providers rather than from this class.
    return newInstance(clientProvider.get(), sessionProvider.get(), analyticsProvider.get(), serviceProvider.get());
  }

  public static MembershipPresenterFactory create(Provider<Gson> clientProvider, Provider<TokenManager> sessionProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<MembershipService> serviceProvider) {
    return new MembershipPresenterFactory(clientProvider, sessionProvider, analyticsProvider, serviceProvider);
  }

  /**
   * Direct construction path taking resolved values; the argument order mirrors the
   * MembershipRepository constructor.
   */
  public static MembershipRepository newInstance(Gson client, TokenManager session, ConnectivityManager2 analytics, MembershipService service) {
    return new MembershipRepository(client, session, analytics, service);
  }
}
