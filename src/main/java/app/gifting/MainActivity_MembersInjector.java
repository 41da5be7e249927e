package app.gifting;

import com.torrevik.main.views.MainActivity;

import analytics2.AnalyticsTracker;

import app.customer.CustomerUseCases;

import app.data.ToggleState;

import app.deeplink.DeepLinkRouter;

import app.goals4.PushTokenUpdater;

import app.membership.MembershipCapabilities;

import app.membership.provider.MembershipUseCaseFactory;

import app.navigation.AppNavigator;

import app.evvaFen.PopupManager;

import app.prefs.QPrefs;

import app.push.IterableService;

import app.referral3.ReferralFactory;

import app.setup.LoginService;

import app.tracking.FraudTracker;

import app.user.UserUseCases;

import app.usergroup3.UserGroupFactory;

import data.session.TokenManager;

import deeplink.ReferralLinkService;

import dynamicmodule.DynamicModuleManager;

import dagger.MembersInjector;

import app.repository.MembershipGiftingRepository;

import app.facebook.FacebookClient;

import support.factory.ZendeskUseCaseFactory;

import com.google.gson.Gson;

import app.reporting.ErrorReporter;

/**
 * Each method writes one MainActivity field directly. MainActivity is in another package, so those
 * fields must stay public for this to compile. Nothing is checked for null, and each method
 * touches a separate field, so call order does not matter.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Method names do not follow the fields they set, so go by field and parameter type. Here a
   * ToggleState goes to appSessionState.
   */
  public static void injectNavigator(MainActivity instance, ToggleState appSessionState) {
    instance.appSessionState = appSessionState;
  }

  public static void injectSessionStore(MainActivity instance, ReferralLinkService branch) {
    instance.branch = branch;
  }

  public static void injectPreferences(MainActivity instance,
      MembershipCapabilities capabilityManager) {
    instance.capabilityManager = capabilityManager;
  }

  public static void injectGoalRepository(MainActivity instance,
      CustomerUseCases customerRepository) {
    instance.customerRepository = customerRepository;
  }

  public static void injectSchedulers(MainActivity instance, DeepLinkRouter deepLinkingHelper) {
    instance.deepLinkingHelper = deepLinkingHelper;
  }

  public static void injectDashboardRepository(MainActivity instance,
      DynamicModuleManager dynamicFeatureLoader) {
    instance.dynamicFeatureLoader = dynamicFeatureLoader;
  }

  public static void injectLocaleSource(MainActivity instance, FacebookClient facebook) {
    instance.facebook = facebook;
  }

  public static void injectRouter(MainActivity instance, PushTokenUpdater firebaseTokenHelper) {
    instance.firebaseTokenHelper = firebaseTokenHelper;
  }

  public static void injectBadgeCounter(MainActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectTabController(MainActivity instance, IterableService iterable) {
    instance.iterable = iterable;
  }

  public static void injectCardStore(MainActivity instance,
      MembershipGiftingRepository membershipGiftingRepository) {
    instance.membershipGiftingRepository = membershipGiftingRepository;
  }

  public static void injectBudgetStore(MainActivity instance,
      MembershipUseCaseFactory membershipRepository) {
    instance.membershipRepository = membershipRepository;
  }

  public static void injectImageLoader(MainActivity instance, PopupManager popupManager) {
    instance.popupManager = popupManager;
  }

  public static void injectAnalytics(MainActivity instance, QPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectSyncManager(MainActivity instance, ErrorReporter qCrashlytics) {
    instance.qCrashlytics = qCrashlytics;
  }

  public static void injectAuthStore(MainActivity instance, LoginService qGoogleAuth) {
    instance.qGoogleAuth = qGoogleAuth;
  }

  public static void injectUserStore(MainActivity instance, AnalyticsTracker qMixpanel) {
    instance.qMixpanel = qMixpanel;
  }

  public static void injectDeviceStore(MainActivity instance, FraudTracker qSift) {
    instance.qSift = qSift;
  }

  public static void injectOnboardingStore(MainActivity instance,
      ReferralFactory referralFactory) {
    instance.referralFactory = referralFactory;
  }

  public static void injectFeatureFlags(MainActivity instance, TokenManager tokenManager) {
    instance.tokenManager = tokenManager;
  }

  public static void injectNetworkMonitor(MainActivity instance,
      UserGroupFactory paymentRepository) {
    instance.paymentRepository = paymentRepository;
  }

  public static void injectCurrencyFormatter(MainActivity instance, UserUseCases userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * The AppNavigator is stored in a field named zendesk, while the ZendeskUseCaseFactory goes to
   * zendeskRepository below.
   */
  public static void injectAppNavigator(MainActivity instance, AppNavigator zendesk) {
    instance.zendesk = zendesk;
  }

  public static void injectNotificationRouter(MainActivity instance,
      ZendeskUseCaseFactory zendeskRepository) {
    instance.zendeskRepository = zendeskRepository;
  }
}
