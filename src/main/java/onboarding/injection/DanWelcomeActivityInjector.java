package onboarding.injection;

import com.torrevik.onboarding2.welcome.views.DanWelcomeActivity;

import dagger.MembersInjector;

import app.user.UserUseCases;

/**
 * Its one setter overwrites userRepository with whatever is passed, null included.
 */
public final class DanWelcomeActivityInjector implements MembersInjector<DanWelcomeActivity> {
  public static void injectDanWelcomeTracker(DanWelcomeActivity instance,
      UserUseCases userUseCases) {
    instance.userRepository = userUseCases;
  }
}
