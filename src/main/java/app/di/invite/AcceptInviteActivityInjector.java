/*
 * Dagger members injector for AcceptInviteActivity; it sets the userGroupRepository field from a
 * UserGroupFactory provider.
 */
package app.di.invite;

import javax.inject.Provider;
import app.usergroup3.UserGroupFactory;

import com.torrevik.melnofen.invite.views.AcceptInviteActivity;

import dagger.MembersInjector;

public final class AcceptInviteActivityInjector implements MembersInjector<AcceptInviteActivity> {
  private final Provider<UserGroupFactory> userGroupRepositoryProvider;

  public AcceptInviteActivityInjector(Provider<UserGroupFactory> userGroupRepositoryProvider) {
    this.userGroupRepositoryProvider = userGroupRepositoryProvider;
  }

  public static MembersInjector<AcceptInviteActivity> create(Provider<UserGroupFactory> userGroupRepositoryProvider) {
    return new AcceptInviteActivityInjector(userGroupRepositoryProvider);
  }

  @Override
  public void injectMembers(AcceptInviteActivity instance) {
    // The provider is asked again on each injection, so reuse of the UserGroupFactory depends on
    // its scope.
    injectInvitationRepository(instance, userGroupRepositoryProvider.get());
  }

  public static void injectInvitationRepository(AcceptInviteActivity instance,
                                                UserGroupFactory userGroupRepository) {
    // A plain field write with no null check; a second injection replaces the earlier value.
    instance.userGroupRepository = userGroupRepository;
  }
}
