/*
 * Populates twelve ProfileSettingsActivity fields. Each Provider is captured in the constructor
 * and resolved once per injectMembers call in constructor order. Each value is then handed to a
 * static setter. Many setters write fields whose names differ from their own, mostly with a q
 * prefix. Several field names match fields in EditProfileActivity, but the types injected here
 * differ: for example, IndexCleaner and SdkInitializer instead of GoalIndexer and
 * ReferralLinkService.
 */
package profile.injection;

import javax.inject.Provider;
import com.torrevik.profile.views.ProfileSettingsActivity;

import analytics2.AnalyticsTracker;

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

public final class ProfileSettingsInjector implements MembersInjector<ProfileSettingsActivity> {
  /**
   * The ToggleState for appSessionState is the first value resolved, so it is set even if a later
   * Provider fails.
   */
  private final Provider<ToggleState> appSessionStateProvider;

  private final Provider<QPrefs> prefsProvider;

  /**
   * Supplies an IndexCleaner, which ends up in qAppIndexing, not in a field named appIndexing.
   */
  private final Provider<IndexCleaner> appIndexingProvider;

  /**
   * The SdkInitializer from app.sdk.init is what this activity receives in its qBranch field.
   */
  private final Provider<SdkInitializer> branchProvider;

  private final Provider<FacebookClient> facebookProvider;

  private final Provider<LoginService> googleAuthProvider;

  /**
   * IterableService from app.push; this injector is the only one here that supplies it.
   */
  private final Provider<IterableService> iterableProvider;

  /**
   * AnalyticsTracker here is the analytics2 type, imported directly. EditProfileInjector has to
   * spell this type out in full because it imports the app.analytics2 class of the same name.
   */
  private final Provider<AnalyticsTracker> mixPanelProvider;

  private final Provider<FraudTracker> siftProvider;

  private final Provider<AppNavigator> zendeskProvider;

  /**
   * UserUseCaseFactory from app.user.usecases, the same type CustomerDormeLioInjector writes to
   * onboardingRepository.
   */
  private final Provider<UserUseCaseFactory> userRepositoryProvider;

  private final Provider<ZendeskFactory> zendeskRepositoryProvider;

  /**
   * Argument order differs from the field-name order used elsewhere. For example, prefs comes
   * second here, and injectMembers follows this same order.
   */
  public ProfileSettingsInjector(Provider<ToggleState> appSessionStateProvider, Provider<QPrefs> prefsProvider, Provider<IndexCleaner> appIndexingProvider, Provider<SdkInitializer> branchProvider, Provider<FacebookClient> facebookProvider, Provider<LoginService> googleAuthProvider, Provider<IterableService> iterableProvider, Provider<AnalyticsTracker> mixPanelProvider, Provider<FraudTracker> siftProvider, Provider<AppNavigator> zendeskProvider, Provider<UserUseCaseFactory> userRepositoryProvider, Provider<ZendeskFactory> zendeskRepositoryProvider) {
    this.appSessionStateProvider = appSessionStateProvider;
    this.prefsProvider = prefsProvider;
    this.appIndexingProvider = appIndexingProvider;
    this.branchProvider = branchProvider;
    this.facebookProvider = facebookProvider;
    this.googleAuthProvider = googleAuthProvider;
    this.iterableProvider = iterableProvider;
    this.mixPanelProvider = mixPanelProvider;
    this.siftProvider = siftProvider;
    this.zendeskProvider = zendeskProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.zendeskRepositoryProvider = zendeskRepositoryProvider;
  }

  public static MembersInjector<ProfileSettingsActivity> create(Provider<ToggleState> appSessionStateProvider, Provider<QPrefs> prefsProvider, Provider<IndexCleaner> appIndexingProvider, Provider<SdkInitializer> branchProvider, Provider<FacebookClient> facebookProvider, Provider<LoginService> googleAuthProvider, Provider<IterableService> iterableProvider, Provider<AnalyticsTracker> mixPanelProvider, Provider<FraudTracker> siftProvider, Provider<AppNavigator> zendeskProvider, Provider<UserUseCaseFactory> userRepositoryProvider, Provider<ZendeskFactory> zendeskRepositoryProvider) {
    return new ProfileSettingsInjector(appSessionStateProvider, prefsProvider, appIndexingProvider, branchProvider, facebookProvider, googleAuthProvider, iterableProvider, mixPanelProvider, siftProvider, zendeskProvider, userRepositoryProvider, zendeskRepositoryProvider);
  }

  /**
   * Lookups run in constructor order. A Provider that throws leaves earlier fields written and
   * later ones at their previous values.
   */
  @Override
  public void injectMembers(ProfileSettingsActivity instance) {
    injectAppSessionState(instance, appSessionStateProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectAppIndexing(instance, appIndexingProvider.get());
    injectBranch(instance, branchProvider.get());
    injectFacebook(instance, facebookProvider.get());
    injectGoogleAuth(instance, googleAuthProvider.get());
    injectIterable(instance, iterableProvider.get());
    injectMixPanel(instance, mixPanelProvider.get());
    injectSift(instance, siftProvider.get());
    injectZendesk(instance, zendeskProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectZendeskRepository(instance, zendeskRepositoryProvider.get());
  }


  /**
   * Public and static, so a single field can be set without building the twelve-Provider injector.
   */
  public static void injectAppSessionState(ProfileSettingsActivity instance,
      ToggleState appSessionState) {
    instance.appSessionState = appSessionState;
  }

  /**
   * Writes QPrefs into the prefs field, one of the few setters here whose field name matches its
   * own.
   */
  public static void injectPrefs(ProfileSettingsActivity instance, QPrefs prefs) {
    instance.prefs = prefs;
  }

  /**
   * Writes the IndexCleaner to qAppIndexing; the method and parameter drop the q prefix that the
   * field has.
   */
  public static void injectAppIndexing(ProfileSettingsActivity instance, IndexCleaner appIndexing) {
    instance.qAppIndexing = appIndexing;
  }

  /**
   * The SdkInitializer goes into qBranch; the setter name drops the q prefix of the field.
   */
  public static void injectBranch(ProfileSettingsActivity instance, SdkInitializer branch) {
    instance.qBranch = branch;
  }

  public static void injectFacebook(ProfileSettingsActivity instance, FacebookClient facebook) {
    instance.qFacebook = facebook;
  }

  /**
   * Stores the LoginService in qGoogleAuth, the same field name and type that EditProfileInjector
   * uses.
   */
  public static void injectGoogleAuth(ProfileSettingsActivity instance, LoginService googleAuth) {
    instance.qGoogleAuth = googleAuth;
  }

  /**
   * The IterableService is written to qIterable.
   */
  public static void injectIterable(ProfileSettingsActivity instance, IterableService iterable) {
    instance.qIterable = iterable;
  }

  /**
   * Assigns the analytics2 AnalyticsTracker to qMixPanel, the same type EditProfileInjector gives
   * its qMixPanel field.
   */
  public static void injectMixPanel(ProfileSettingsActivity instance, AnalyticsTracker mixPanel) {
    instance.qMixPanel = mixPanel;
  }

  /**
   * Writes the FraudTracker to qSift, as EditProfileInjector also does.
   */
  public static void injectSift(ProfileSettingsActivity instance, FraudTracker sift) {
    instance.qSift = sift;
  }

  /**
   * The AppNavigator is stored in a q-prefixed field, unlike the unprefixed field of the same
   * purpose in EditProfileActivity.
   */
  public static void injectZendesk(ProfileSettingsActivity instance, AppNavigator zendesk) {
    instance.qZendesk = zendesk;
  }

  /**
   * Writes UserUseCaseFactory into userRepository, whose type differs from EditProfileActivity's
   * field of the same name.
   */
  public static void injectUserRepository(ProfileSettingsActivity instance,
      UserUseCaseFactory userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * The ZendeskFactory is the last value assigned in injectMembers.
   */
  public static void injectZendeskRepository(ProfileSettingsActivity instance,
      ZendeskFactory zendeskRepository) {
    instance.zendeskRepository = zendeskRepository;
  }
}
