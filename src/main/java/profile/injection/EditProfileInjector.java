/*
 * Populates sixteen EditProfileActivity fields. Each one has its own Provider, captured in the
 * constructor and resolved once per injectMembers call in constructor order. Each resolved value
 * is passed to a dedicated public static setter that assigns a public field on the activity. Two
 * different classes named AnalyticsTracker are involved: the imported app.analytics2 one, and
 * analytics2.AnalyticsTracker, which is written out in full wherever it appears.
 */
package profile.injection;

import javax.inject.Provider;
import com.torrevik.profile.views.EditProfileActivity;

import analytics.AnalyticsSink;


import app.analytics2.AnalyticsTracker;

import app.customer.CustomerUseCases;

import app.data.ToggleState;

import app.facebook.FacebookClient;

import app.image.ImageHandler;

import app.navigation.AppNavigator;

import app.evvaFen.PopupManager;

import app.prefs.QPrefs;

import app.setup.LoginService;

import app.tracking.FraudTracker;

import app.user.UserUseCases;

import deeplink.ReferralLinkService;

import goals.indexing.GoalIndexer;

import support.factory.ZendeskUseCaseFactory;

import dagger.MembersInjector;

public final class EditProfileInjector implements MembersInjector<EditProfileActivity> {
  /**
   * Provides the ToggleState stored in appSessionState; ProfileSettingsInjector injects the same
   * type into a field of the same name.
   */
  private final Provider<ToggleState> appSessionStateProvider;

  /**
   * CustomerUseCases here, unlike ProfileTabFragmentInjector, which gives its fragment a
   * CustomerUseCaseFactory.
   */
  private final Provider<CustomerUseCases> customerRepositoryProvider;

  private final Provider<FacebookClient> facebookProvider;

  private final Provider<ImageHandler> imageHandlerProvider;

  /**
   * The AnalyticsSink from the analytics package feeds the logging field and is separate from both
   * tracker types.
   */
  private final Provider<AnalyticsSink> loggingProvider;

  private final Provider<QPrefs> prefsProvider;

  /**
   * GoalIndexer is the type this activity's qAppIndexing field receives; ProfileSettingsInjector
   * fills its qAppIndexing with an IndexCleaner instead.
   */
  private final Provider<GoalIndexer> qAppIndexingProvider;

  private final Provider<ReferralLinkService> qBranchProvider;

  private final Provider<LoginService> qGoogleAuthProvider;

  /**
   * The full name analytics2.AnalyticsTracker is required because the simple name AnalyticsTracker
   * is already bound by the import to app.analytics2.AnalyticsTracker, which the tracker Provider
   * uses.
   */
  private final Provider<analytics2.AnalyticsTracker> qMixPanelProvider;

  private final Provider<PopupManager> qPopupManagerProvider;

  private final Provider<FraudTracker> qSiftProvider;

  /**
   * This is the imported app.analytics2.AnalyticsTracker, a different class from the fully
   * qualified one held by the Provider above.
   */
  private final Provider<AnalyticsTracker> trackerProvider;

  /**
   * UserUseCases, as in NotificationSettingsInjector, not the UserUseCaseFactory the
   * ProfileSettings and ProfileTab injectors use.
   */
  private final Provider<UserUseCases> userRepositoryProvider;

  private final Provider<AppNavigator> zendeskProvider;

  private final Provider<ZendeskUseCaseFactory> zendeskRepositoryProvider;

  /**
   * The sixteen parameters must be passed in this exact order. The two AnalyticsTracker Providers
   * have different types, so mixing them up fails to compile.
   */
  public EditProfileInjector(Provider<ToggleState> appSessionStateProvider, Provider<CustomerUseCases> customerRepositoryProvider, Provider<FacebookClient> facebookProvider, Provider<ImageHandler> imageHandlerProvider, Provider<AnalyticsSink> loggingProvider, Provider<QPrefs> prefsProvider, Provider<GoalIndexer> qAppIndexingProvider, Provider<ReferralLinkService> qBranchProvider, Provider<LoginService> qGoogleAuthProvider, Provider<analytics2.AnalyticsTracker> qMixPanelProvider, Provider<PopupManager> qPopupManagerProvider, Provider<FraudTracker> qSiftProvider, Provider<AnalyticsTracker> trackerProvider, Provider<UserUseCases> userRepositoryProvider, Provider<AppNavigator> zendeskProvider, Provider<ZendeskUseCaseFactory> zendeskRepositoryProvider) {
    this.appSessionStateProvider = appSessionStateProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.facebookProvider = facebookProvider;
    this.imageHandlerProvider = imageHandlerProvider;
    this.loggingProvider = loggingProvider;
    this.prefsProvider = prefsProvider;
    this.qAppIndexingProvider = qAppIndexingProvider;
    this.qBranchProvider = qBranchProvider;
    this.qGoogleAuthProvider = qGoogleAuthProvider;
    this.qMixPanelProvider = qMixPanelProvider;
    this.qPopupManagerProvider = qPopupManagerProvider;
    this.qSiftProvider = qSiftProvider;
    this.trackerProvider = trackerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.zendeskProvider = zendeskProvider;
    this.zendeskRepositoryProvider = zendeskRepositoryProvider;
  }

  public static MembersInjector<EditProfileActivity> create(Provider<ToggleState> appSessionStateProvider, Provider<CustomerUseCases> customerRepositoryProvider, Provider<FacebookClient> facebookProvider, Provider<ImageHandler> imageHandlerProvider, Provider<AnalyticsSink> loggingProvider, Provider<QPrefs> prefsProvider, Provider<GoalIndexer> qAppIndexingProvider, Provider<ReferralLinkService> qBranchProvider, Provider<LoginService> qGoogleAuthProvider, Provider<analytics2.AnalyticsTracker> qMixPanelProvider, Provider<PopupManager> qPopupManagerProvider, Provider<FraudTracker> qSiftProvider, Provider<AnalyticsTracker> trackerProvider, Provider<UserUseCases> userRepositoryProvider, Provider<AppNavigator> zendeskProvider, Provider<ZendeskUseCaseFactory> zendeskRepositoryProvider) {
    return new EditProfileInjector(appSessionStateProvider, customerRepositoryProvider, facebookProvider, imageHandlerProvider, loggingProvider, prefsProvider, qAppIndexingProvider, qBranchProvider, qGoogleAuthProvider, qMixPanelProvider, qPopupManagerProvider, qSiftProvider, trackerProvider, userRepositoryProvider, zendeskProvider, zendeskRepositoryProvider);
  }

  /**
   * All sixteen lookups run in sequence. If any Provider throws, the fields set before it stay
   * written and the later ones keep their previous values, so the activity can be left partly
   * injected.
   */
  @Override
  public void injectMembers(EditProfileActivity instance) {
    injectAppSessionState(instance, appSessionStateProvider.get());
    injectCustomerRepository(instance, customerRepositoryProvider.get());
    injectFacebook(instance, facebookProvider.get());
    injectImageHandler(instance, imageHandlerProvider.get());
    injectLogging(instance, loggingProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectQAppIndexing(instance, qAppIndexingProvider.get());
    injectQBranch(instance, qBranchProvider.get());
    injectQGoogleAuth(instance, qGoogleAuthProvider.get());
    injectQMixPanel(instance, qMixPanelProvider.get());
    injectQPopupManager(instance, qPopupManagerProvider.get());
    injectQSift(instance, qSiftProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectZendesk(instance, zendeskProvider.get());
    injectZendeskRepository(instance, zendeskRepositoryProvider.get());
  }


  /**
   * Public and static, so the activity's field can be set without building the sixteen-Provider
   * injector.
   */
  public static void injectAppSessionState(EditProfileActivity instance,
      ToggleState appSessionState) {
    instance.appSessionState = appSessionState;
  }

  /**
   * Writes CustomerUseCases into customerRepository.
   */
  public static void injectCustomerRepository(EditProfileActivity instance,
      CustomerUseCases customerRepository) {
    instance.customerRepository = customerRepository;
  }

  public static void injectFacebook(EditProfileActivity instance, FacebookClient facebook) {
    instance.facebook = facebook;
  }

  /**
   * Stores the ImageHandler as received; a null argument is written as null.
   */
  public static void injectImageHandler(EditProfileActivity instance, ImageHandler imageHandler) {
    instance.imageHandler = imageHandler;
  }

  /**
   * The AnalyticsSink is stored in the logging field.
   */
  public static void injectLogging(EditProfileActivity instance, AnalyticsSink logging) {
    instance.logging = logging;
  }

  public static void injectPrefs(EditProfileActivity instance, QPrefs prefs) {
    instance.prefs = prefs;
  }

  /**
   * Takes a GoalIndexer for the qAppIndexing field.
   */
  public static void injectQAppIndexing(EditProfileActivity instance, GoalIndexer qAppIndexing) {
    instance.qAppIndexing = qAppIndexing;
  }

  /**
   * The ReferralLinkService goes into the qBranch field; ProfileSettingsInjector writes an
   * SdkInitializer into a field of the same name.
   */
  public static void injectQBranch(EditProfileActivity instance, ReferralLinkService qBranch) {
    instance.qBranch = qBranch;
  }

  /**
   * Writes the LoginService, the same type ProfileSettingsInjector puts into its qGoogleAuth
   * field.
   */
  public static void injectQGoogleAuth(EditProfileActivity instance, LoginService qGoogleAuth) {
    instance.qGoogleAuth = qGoogleAuth;
  }

  /**
   * Takes the fully qualified analytics2.AnalyticsTracker, matching the Provider that feeds it,
   * and not the imported tracker that injectTracker receives.
   */
  public static void injectQMixPanel(EditProfileActivity instance,
      analytics2.AnalyticsTracker qMixPanel) {
    instance.qMixPanel = qMixPanel;
  }

  /**
   * Stores the app.evvaFen PopupManager in the qPopupManager field.
   */
  public static void injectQPopupManager(EditProfileActivity instance,
      PopupManager qPopupManager) {
    instance.qPopupManager = qPopupManager;
  }

  /**
   * The FraudTracker is written to the qSift field.
   */
  public static void injectQSift(EditProfileActivity instance, FraudTracker qSift) {
    instance.qSift = qSift;
  }

  /**
   * Receives the app.analytics2 AnalyticsTracker, kept apart from qMixPanel by its type.
   */
  public static void injectTracker(EditProfileActivity instance, AnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Writes UserUseCases into userRepository.
   */
  public static void injectUserRepository(EditProfileActivity instance,
      UserUseCases userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Stores an AppNavigator, a field type ProfileSettings and ProfileTab also fill from their own
   * AppNavigator Providers.
   */
  public static void injectZendesk(EditProfileActivity instance, AppNavigator zendesk) {
    instance.zendesk = zendesk;
  }

  /**
   * Assigns the ZendeskUseCaseFactory, the last of the sixteen fields written by injectMembers.
   */
  public static void injectZendeskRepository(EditProfileActivity instance,
      ZendeskUseCaseFactory zendeskRepository) {
    instance.zendeskRepository = zendeskRepository;
  }
}
