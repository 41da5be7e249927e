/*
 * Gives NotificationSettingsActivity its UserUseCases. injectMembers resolves the single stored
 * Provider on every call and writes the value into the public userRepository field through the
 * static setter.
 */
package profile.injection;

import javax.inject.Provider;
import com.torrevik.profile.views.NotificationSettingsActivity;

import app.user.UserUseCases;

import dagger.MembersInjector;

public final class NotificationSettingsInjector implements
    MembersInjector<NotificationSettingsActivity> {
  private final Provider<UserUseCases> userRepositoryProvider;

  public NotificationSettingsInjector(Provider<UserUseCases> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<NotificationSettingsActivity> create(Provider<UserUseCases> userRepositoryProvider) {
    return new NotificationSettingsInjector(userRepositoryProvider);
  }

  /**
   * Each call performs a fresh lookup, so re-injecting overwrites userRepository with the latest
   * Provider result.
   */
  @Override
  public void injectMembers(NotificationSettingsActivity instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }


  /**
   * Takes UserUseCases, the same type EditProfileInjector writes to its userRepository, not the
   * UserUseCaseFactory used by the ProfileSettings and ProfileTab injectors.
   */
  public static void injectUserRepository(NotificationSettingsActivity instance,
      UserUseCases userRepository) {
    instance.userRepository = userRepository;
  }
}
