package app.repository;

import com.torrevik.data.api.services.UserGroupService;

import f50.b_2;

import o50.a_2;

import ve.f_2;

import data.session.TokenManager;

import app.network.ConnectivityManager2;

/**
 * Produces UserGroupAccountRepository from the same inputs that UserGroupListPresenterFactory uses
 * for UserGroupInvitationRepository. Providers are stored unread until get.
 */
public final class UserGroupDetailPresenterFactory implements b_2<UserGroupAccountRepository> {
  private final a_2<f_2> clientProvider;

  private final a_2<TokenManager> sessionProvider;

  private final a_2<ConnectivityManager2> analyticsProvider;

  private final a_2<UserGroupService> serviceProvider;

  public UserGroupDetailPresenterFactory(a_2<f_2> clientProvider, a_2<TokenManager> sessionProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<UserGroupService> serviceProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserGroupAccountRepository get() {
    // Reads every provider on each call and returns a new repository; nothing is cached here.
    return newInstance(clientProvider.get(), sessionProvider.get(), analyticsProvider.get(), serviceProvider.get());
  }

  public static UserGroupDetailPresenterFactory create(a_2<f_2> clientProvider, a_2<TokenManager> sessionProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<UserGroupService> serviceProvider) {
    return new UserGroupDetailPresenterFactory(clientProvider, sessionProvider, analyticsProvider, serviceProvider);
  }

  public static UserGroupAccountRepository newInstance(f_2 client, TokenManager session, ConnectivityManager2 analytics, UserGroupService service) {
    return new UserGroupAccountRepository(client, session, analytics, service);
  }
}
