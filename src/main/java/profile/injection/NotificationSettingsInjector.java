package profile.injection;

import com.torrevik.profile.views.NotificationSettingsActivity;

import app.user.UserUseCases;

import dagger.MembersInjector;

/**
 * Only userRepository is set; a null argument is stored without complaint.
 */
public final class NotificationSettingsInjector implements
    MembersInjector<NotificationSettingsActivity> {

  public static void injectUserRepository(NotificationSettingsActivity instance,
      UserUseCases userRepository) {
    instance.userRepository = userRepository;
  }
}
