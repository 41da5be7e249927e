/*
 * Dagger members injector for HandleInvitationActivity; it fills the userGroupRepository field
 * from a UserGroupFactory provider.
 */
package app.di.invite;

import javax.inject.Provider;
import app.usergroup3.UserGroupFactory;

import com.torrevik.melnofen.invite.views.HandleInvitationActivity;

import dagger.MembersInjector;

public final class HandleInvitationActivityInjector implements MembersInjector<HandleInvitationActivity> {
  private final Provider<UserGroupFactory> userGroupRepositoryProvider;

  public HandleInvitationActivityInjector(Provider<UserGroupFactory> userGroupRepositoryProvider) {
    this.userGroupRepositoryProvider = userGroupRepositoryProvider;
  }

  public static MembersInjector<HandleInvitationActivity> create(Provider<UserGroupFactory> userGroupRepositoryProvider) {
    return new HandleInvitationActivityInjector(userGroupRepositoryProvider);
  }

  @Override
  public void injectMembers(HandleInvitationActivity instance) {
    // Every call fetches from the provider again, so any sharing of the UserGroupFactory depends
    // on the provider's scope.
    injectInvitationRepository(instance, userGroupRepositoryProvider.get());
  }

  public static void injectInvitationRepository(HandleInvitationActivity instance,
                                                UserGroupFactory userGroupRepository) {
    // Assigns the field directly, with no null check; a later call overwrites the value.
    instance.userGroupRepository = userGroupRepository;
  }
}
