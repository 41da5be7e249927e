package app.repository;

import com.torrevik.data.api.services.MembershipService;

import f50.b_2;

import o50.a_2;

import ve.f_2;

import data.session.TokenManager;

import app.network.ConnectivityManager2;

/**
 * Builds a MembershipRepository from four providers. The constructor only stores them; no provider
 * is read until get is called.
 */
public final class MembershipPresenterFactory implements b_2<MembershipRepository> {
  private final a_2<f_2> clientProvider;

  private final a_2<TokenManager> sessionProvider;

  private final a_2<ConnectivityManager2> analyticsProvider;

  private final a_2<MembershipService> serviceProvider;

  public MembershipPresenterFactory(a_2<f_2> clientProvider, a_2<TokenManager> sessionProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<MembershipService> serviceProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MembershipRepository get() {
    // Reads every provider on each call and returns a new repository; nothing is cached here, so
    // any sharing depends on the providers.
    return newInstance(clientProvider.get(), sessionProvider.get(), analyticsProvider.get(), serviceProvider.get());
  }

  public static MembershipPresenterFactory create(a_2<f_2> clientProvider, a_2<TokenManager> sessionProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<MembershipService> serviceProvider) {
    return new MembershipPresenterFactory(clientProvider, sessionProvider, analyticsProvider, serviceProvider);
  }

  public static MembershipRepository newInstance(f_2 client, TokenManager session, ConnectivityManager2 analytics, MembershipService service) {
    return new MembershipRepository(client, session, analytics, service);
  }
}
