package app.di.invite;

import app.usergroup3.UserGroupFactory;

import com.torrevik.melnofen.invite.views.AcceptInviteActivity;

import injection.FieldInjector;

/**
 * The activity's field must stay public because this class is in another package. The value is
 * stored as given, with no null check.
 */
public final class AcceptInviteActivityInjector implements FieldInjector<AcceptInviteActivity> {
  public static void injectInvitationRepository(AcceptInviteActivity instance,
                                                UserGroupFactory userGroupRepository) {
    instance.userGroupRepository = userGroupRepository;
  }
}
