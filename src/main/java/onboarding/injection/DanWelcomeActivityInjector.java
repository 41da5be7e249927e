/*
 * Gives a DanWelcomeActivity its userRepository field. A stored provider is resolved on every
 * injectMembers call, and the value is written by a public static setter.
 */
package onboarding.injection;

import javax.inject.Provider;
import com.torrevik.onboarding2.welcome.views.DanWelcomeActivity;

import dagger.MembersInjector;

import app.user.UserUseCases;

public final class DanWelcomeActivityInjector implements MembersInjector<DanWelcomeActivity> {
  private final Provider<UserUseCases> userUseCasesProvider;

  public DanWelcomeActivityInjector(Provider<UserUseCases> userUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
  }

  public static MembersInjector<DanWelcomeActivity> create(Provider<UserUseCases> userUseCasesProvider) {
    return new DanWelcomeActivityInjector(userUseCasesProvider);
  }

  /**
   * Each injection calls get() again and overwrites whatever value the field held before.
   */
  @Override
  public void injectMembers(DanWelcomeActivity instance) {
    injectDanWelcomeTracker(instance, userUseCasesProvider.get());
  }

  public static void injectDanWelcomeTracker(DanWelcomeActivity instance,
      UserUseCases userUseCases) {
    instance.userRepository = userUseCases;
  }
}
