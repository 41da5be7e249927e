package app.repository;

import com.torrevik.data.api.services.PWYWService;

import f50.b_2;

import o50.a_2;

import ve.f_2;

import data.session.TokenManager;

import app.network.ConnectivityManager2;

/**
 * Builds a PwywRepository from four providers, which are stored unread until get is called.
 */
public final class PwywPresenterFactory implements b_2<PwywRepository> {
  private final a_2<f_2> clientProvider;

  private final a_2<TokenManager> sessionProvider;

  private final a_2<ConnectivityManager2> analyticsProvider;

  private final a_2<PWYWService> serviceProvider;

  public PwywPresenterFactory(a_2<f_2> clientProvider, a_2<TokenManager> sessionProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<PWYWService> serviceProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PwywRepository get() {
    // Reads every provider on each call and returns a new PwywRepository; sharing between calls
    // depends on the providers, not on this class.
    return newInstance(clientProvider.get(), sessionProvider.get(), analyticsProvider.get(), serviceProvider.get());
  }

  public static PwywPresenterFactory create(a_2<f_2> clientProvider, a_2<TokenManager> sessionProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<PWYWService> serviceProvider) {
    return new PwywPresenterFactory(clientProvider, sessionProvider, analyticsProvider, serviceProvider);
  }

  public static PwywRepository newInstance(f_2 client, TokenManager session, ConnectivityManager2 analytics, PWYWService service) {
    return new PwywRepository(client, session, analytics, service);
  }
}
