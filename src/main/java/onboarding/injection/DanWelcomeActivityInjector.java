package onboarding.injection;

import com.torrevik.onboarding2.welcome.views.DanWelcomeActivity;

import e50.b_2;

import app.user.UserUseCases;

/**
 * Its one setter overwrites userRepository with whatever is passed, null included.
 */
public final class DanWelcomeActivityInjector implements b_2<DanWelcomeActivity> {
  public static void injectDanWelcomeTracker(DanWelcomeActivity instance,
      UserUseCases userUseCases) {
    instance.userRepository = userUseCases;
  }
}
