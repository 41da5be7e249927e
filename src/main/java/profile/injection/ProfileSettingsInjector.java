package profile.injection;

import com.torrevik.profile.views.ProfileSettingsActivity;

import analytics2.MixPanelTracker;

import app.data.ToggleState;

import app.facebook.FacebookClient;

import app.indexing.IndexCleaner;

import app.navigation.AppNavigator;

import app.push.IterableService;

import app.sdk.init.SdkInitializer;

import app.prefs.QPrefs;

import app.setup.LoginService;

import app.tracking.FraudTracker;

import app.user.usecases.UserUseCaseFactory;

import app.zendesk.ZendeskFactory;

import dagger.MembersInjector;

/**
 * Twelve independent setters writing fields of ProfileSettingsActivity directly. No null checks
 * are made, call order is free, and repeating a call replaces the value.
 */
public final class ProfileSettingsInjector implements MembersInjector<ProfileSettingsActivity> {

  public static void injectAppSessionState(ProfileSettingsActivity instance,
      ToggleState appSessionState) {
    instance.appSessionState = appSessionState;
  }

  public static void injectPrefs(ProfileSettingsActivity instance, QPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectAppIndexing(ProfileSettingsActivity instance, IndexCleaner appIndexing) {
    instance.appIndexing = appIndexing;
  }

  public static void injectBranch(ProfileSettingsActivity instance, SdkInitializer branch) {
    instance.branch = branch;
  }

  public static void injectFacebook(ProfileSettingsActivity instance, FacebookClient facebook) {
    instance.facebook = facebook;
  }

  public static void injectGoogleAuth(ProfileSettingsActivity instance, LoginService googleAuth) {
    instance.googleAuth = googleAuth;
  }

  public static void injectIterable(ProfileSettingsActivity instance, IterableService iterable) {
    instance.iterable = iterable;
  }

  public static void injectMixPanel(ProfileSettingsActivity instance, MixPanelTracker mixPanel) {
    instance.mixPanel = mixPanel;
  }

  public static void injectSift(ProfileSettingsActivity instance, FraudTracker sift) {
    instance.sift = sift;
  }

  public static void injectZendesk(ProfileSettingsActivity instance, AppNavigator zendesk) {
    instance.zendesk = zendesk;
  }

  /**
   * userRepository is a UserUseCaseFactory here, unlike EditProfileActivity and
   * NotificationSettingsActivity, which take UserUseCases.
   */
  public static void injectUserRepository(ProfileSettingsActivity instance,
      UserUseCaseFactory userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * zendeskRepository takes a ZendeskFactory here, not the ZendeskUseCaseFactory that
   * EditProfileActivity uses for its field of the same name.
   */
  public static void injectZendeskRepository(ProfileSettingsActivity instance,
      ZendeskFactory zendeskRepository) {
    instance.zendeskRepository = zendeskRepository;
  }
}
