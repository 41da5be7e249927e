package app.injection.intro;

import com.torrevik.introduction.views.IntroActivity;

import app.prefs.QPrefs;
import deeplink.ReferralLinkService;
import dagger.MembersInjector;

/**
 * Assigns fields directly. injectNavigator sets branch, and injectPreferences sets prefs.
 */
public final class IntroActivityInjector implements MembersInjector<IntroActivity> {

  public static void injectNavigator(IntroActivity instance, ReferralLinkService branch) {
    instance.branch = branch;
  }

  public static void injectPreferences(IntroActivity instance, QPrefs prefs) {
    instance.prefs = prefs;
  }
}
