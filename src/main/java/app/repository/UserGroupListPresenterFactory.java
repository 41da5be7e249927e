/*
 * Builds UserGroupInvitationRepository objects for Dagger from four providers: a Gson, a
 * TokenManager, a ConnectivityManager2 and a UserGroupService. UserGroupDetailPresenterFactory
 * draws on the same service type to build UserGroupAccountRepository. The constructor and create
 * only keep the providers until get resolves them.
 */
package app.repository;

import com.torrevik.data.api.services.UserGroupService;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.google.gson.Gson;

import data.session.TokenManager;

import app.network.ConnectivityManager2;

public final class UserGroupListPresenterFactory implements Factory<UserGroupInvitationRepository> {
  private final Provider<Gson> clientProvider;

  private final Provider<TokenManager> sessionProvider;

  private final Provider<ConnectivityManager2> analyticsProvider;

  private final Provider<UserGroupService> serviceProvider;

  public UserGroupListPresenterFactory(Provider<Gson> clientProvider, Provider<TokenManager> sessionProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<UserGroupService> serviceProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserGroupInvitationRepository get() {
    // Invokes the four providers left to right and returns a new UserGroupInvitationRepository
    // every time. Sharing of the service between the two user-group repositories is decided by the
    // provider.
    return newInstance(clientProvider.get(), sessionProvider.get(), analyticsProvider.get(), serviceProvider.get());
  }

  public static UserGroupListPresenterFactory create(Provider<Gson> clientProvider, Provider<TokenManager> sessionProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<UserGroupService> serviceProvider) {
    return new UserGroupListPresenterFactory(clientProvider, sessionProvider, analyticsProvider, serviceProvider);
  }

  /**
   * Direct construction from resolved inputs, with parameters in the UserGroupInvitationRepository
   * constructor's order.
   */
  public static UserGroupInvitationRepository newInstance(Gson client, TokenManager session, ConnectivityManager2 analytics, UserGroupService service) {
    return new UserGroupInvitationRepository(client, session, analytics, service);
  }
}
