package app.di.invite;

import app.usergroup3.UserGroupFactory;

import com.torrevik.melnofen.invite.views.HandleInvitationActivity;

import injection.FieldInjector;

/**
 * userGroupRepository must remain public, since this injector lives outside the activity's
 * package. Assignment overwrites any earlier value, without checks.
 */
public final class HandleInvitationActivityInjector implements FieldInjector<HandleInvitationActivity> {
  public static void injectInvitationRepository(HandleInvitationActivity instance,
                                                UserGroupFactory userGroupRepository) {
    instance.userGroupRepository = userGroupRepository;
  }
}
