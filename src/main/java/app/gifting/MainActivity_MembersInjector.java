/*
 * Fills twenty-four fields of a MainActivity that already exists, instead of passing them through
 * a constructor. The injector holds one Provider per field. injectMembers asks each Provider for a
 * value in a fixed order and hands it to a public static setter that assigns it straight to the
 * activity field. Each static setter can also be called on its own with a ready value. Because the
 * writes reach fields of a class in another package, every target field on MainActivity must
 * remain public.
 */
package app.gifting;

import javax.inject.Provider;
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
 * Implements Dagger's MembersInjector for MainActivity. Instances keep only final Provider
 * references, so one injector can fill any number of activities.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are stored unresolved; each one below is read only inside injectMembers, once per
   * injected activity.
   */
  private final Provider<ToggleState> appSessionStateProvider;

  private final Provider<ReferralLinkService> branchProvider;

  private final Provider<MembershipCapabilities> capabilityManagerProvider;

  private final Provider<CustomerUseCases> customerRepositoryProvider;

  private final Provider<DeepLinkRouter> deepLinkingHelperProvider;

  private final Provider<DynamicModuleManager> dynamicFeatureLoaderProvider;

  private final Provider<FacebookClient> facebookProvider;

  private final Provider<PushTokenUpdater> firebaseTokenHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IterableService> iterableProvider;

  private final Provider<MembershipGiftingRepository> membershipGiftingRepositoryProvider;

  private final Provider<MembershipUseCaseFactory> membershipRepositoryProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<QPrefs> prefsProvider;

  private final Provider<ErrorReporter> qCrashlyticsProvider;

  private final Provider<LoginService> qGoogleAuthProvider;

  private final Provider<AnalyticsTracker> qMixpanelProvider;

  private final Provider<FraudTracker> qSiftProvider;

  private final Provider<ReferralFactory> referralFactoryProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<UserGroupFactory> paymentRepositoryProvider;

  private final Provider<UserUseCases> userRepositoryProvider;

  private final Provider<AppNavigator> zendeskProvider;

  private final Provider<ZendeskUseCaseFactory> zendeskRepositoryProvider;

  /**
   * Stores the twenty-four Providers in argument order without calling them. A null Provider is
   * only discovered when injectMembers dereferences it.
   */
  public MainActivity_MembersInjector(Provider<ToggleState> appSessionStateProvider, Provider<ReferralLinkService> branchProvider, Provider<MembershipCapabilities> capabilityManagerProvider, Provider<CustomerUseCases> customerRepositoryProvider, Provider<DeepLinkRouter> deepLinkingHelperProvider, Provider<DynamicModuleManager> dynamicFeatureLoaderProvider, Provider<FacebookClient> facebookProvider, Provider<PushTokenUpdater> firebaseTokenHelperProvider, Provider<Gson> gsonProvider, Provider<IterableService> iterableProvider, Provider<MembershipGiftingRepository> membershipGiftingRepositoryProvider, Provider<MembershipUseCaseFactory> membershipRepositoryProvider, Provider<PopupManager> popupManagerProvider, Provider<QPrefs> prefsProvider, Provider<ErrorReporter> qCrashlyticsProvider, Provider<LoginService> qGoogleAuthProvider, Provider<AnalyticsTracker> qMixpanelProvider, Provider<FraudTracker> qSiftProvider, Provider<ReferralFactory> referralFactoryProvider, Provider<TokenManager> tokenManagerProvider, Provider<UserGroupFactory> paymentRepositoryProvider, Provider<UserUseCases> userRepositoryProvider, Provider<AppNavigator> zendeskProvider, Provider<ZendeskUseCaseFactory> zendeskRepositoryProvider) {
    this.appSessionStateProvider = appSessionStateProvider;
    this.branchProvider = branchProvider;
    this.capabilityManagerProvider = capabilityManagerProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.deepLinkingHelperProvider = deepLinkingHelperProvider;
    this.dynamicFeatureLoaderProvider = dynamicFeatureLoaderProvider;
    this.facebookProvider = facebookProvider;
    this.firebaseTokenHelperProvider = firebaseTokenHelperProvider;
    this.gsonProvider = gsonProvider;
    this.iterableProvider = iterableProvider;
    this.membershipGiftingRepositoryProvider = membershipGiftingRepositoryProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.prefsProvider = prefsProvider;
    this.qCrashlyticsProvider = qCrashlyticsProvider;
    this.qGoogleAuthProvider = qGoogleAuthProvider;
    this.qMixpanelProvider = qMixpanelProvider;
    this.qSiftProvider = qSiftProvider;
    this.referralFactoryProvider = referralFactoryProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.zendeskProvider = zendeskProvider;
    this.zendeskRepositoryProvider = zendeskRepositoryProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<MainActivity>, so callers depend on the
   * interface rather than this class. Argument order must match the constructor's.
   */
  public static MembersInjector<MainActivity> create(Provider<ToggleState> appSessionStateProvider, Provider<ReferralLinkService> branchProvider, Provider<MembershipCapabilities> capabilityManagerProvider, Provider<CustomerUseCases> customerRepositoryProvider, Provider<DeepLinkRouter> deepLinkingHelperProvider, Provider<DynamicModuleManager> dynamicFeatureLoaderProvider, Provider<FacebookClient> facebookProvider, Provider<PushTokenUpdater> firebaseTokenHelperProvider, Provider<Gson> gsonProvider, Provider<IterableService> iterableProvider, Provider<MembershipGiftingRepository> membershipGiftingRepositoryProvider, Provider<MembershipUseCaseFactory> membershipRepositoryProvider, Provider<PopupManager> popupManagerProvider, Provider<QPrefs> prefsProvider, Provider<ErrorReporter> qCrashlyticsProvider, Provider<LoginService> qGoogleAuthProvider, Provider<AnalyticsTracker> qMixpanelProvider, Provider<FraudTracker> qSiftProvider, Provider<ReferralFactory> referralFactoryProvider, Provider<TokenManager> tokenManagerProvider, Provider<UserGroupFactory> paymentRepositoryProvider, Provider<UserUseCases> userRepositoryProvider, Provider<AppNavigator> zendeskProvider, Provider<ZendeskUseCaseFactory> zendeskRepositoryProvider) {
    return new MainActivity_MembersInjector(appSessionStateProvider, branchProvider, capabilityManagerProvider, customerRepositoryProvider, deepLinkingHelperProvider, dynamicFeatureLoaderProvider, facebookProvider, firebaseTokenHelperProvider, gsonProvider, iterableProvider, membershipGiftingRepositoryProvider, membershipRepositoryProvider, popupManagerProvider, prefsProvider, qCrashlyticsProvider, qGoogleAuthProvider, qMixpanelProvider, qSiftProvider, referralFactoryProvider, tokenManagerProvider, paymentRepositoryProvider, userRepositoryProvider, zendeskProvider, zendeskRepositoryProvider);
  }

  /**
   * Resolves each Provider immediately before its setter, top to bottom. If a get or a write
   * throws, fields earlier in the list are already set and later ones keep their previous values.
   * A null instance throws NullPointerException on the first write, after appSessionStateProvider
   * has already been called.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectNavigator(instance, appSessionStateProvider.get());
    injectSessionStore(instance, branchProvider.get());
    injectPreferences(instance, capabilityManagerProvider.get());
    injectGoalRepository(instance, customerRepositoryProvider.get());
    injectSchedulers(instance, deepLinkingHelperProvider.get());
    injectDashboardRepository(instance, dynamicFeatureLoaderProvider.get());
    injectLocaleSource(instance, facebookProvider.get());
    injectRouter(instance, firebaseTokenHelperProvider.get());
    injectBadgeCounter(instance, gsonProvider.get());
    injectTabController(instance, iterableProvider.get());
    injectCardStore(instance, membershipGiftingRepositoryProvider.get());
    injectBudgetStore(instance, membershipRepositoryProvider.get());
    injectImageLoader(instance, popupManagerProvider.get());
    injectAnalytics(instance, prefsProvider.get());
    injectSyncManager(instance, qCrashlyticsProvider.get());
    injectAuthStore(instance, qGoogleAuthProvider.get());
    injectUserStore(instance, qMixpanelProvider.get());
    injectDeviceStore(instance, qSiftProvider.get());
    injectOnboardingStore(instance, referralFactoryProvider.get());
    injectFeatureFlags(instance, tokenManagerProvider.get());
    injectNetworkMonitor(instance, paymentRepositoryProvider.get());
    injectCurrencyFormatter(instance, userRepositoryProvider.get());
    injectAppNavigator(instance, zendeskProvider.get());
    injectNotificationRouter(instance, zendeskRepositoryProvider.get());
  }

  /**
   * Stores the ToggleState in appSessionState. There is no null check, so a null value is kept as
   * is.
   */
  public static void injectNavigator(MainActivity instance, ToggleState appSessionState) {
    instance.appSessionState = appSessionState;
  }

  /**
   * Public and static, so code holding a ready ReferralLinkService can set branch without an
   * injector instance.
   */
  public static void injectSessionStore(MainActivity instance, ReferralLinkService branch) {
    instance.branch = branch;
  }

  /**
   * Sets capabilityManager. Calling it again replaces the earlier value, since it is a plain field
   * write.
   */
  public static void injectPreferences(MainActivity instance,
      MembershipCapabilities capabilityManager) {
    instance.capabilityManager = capabilityManager;
  }

  /**
   * Fed by customerRepositoryProvider in injectMembers; the CustomerUseCases lands in
   * customerRepository.
   */
  public static void injectGoalRepository(MainActivity instance,
      CustomerUseCases customerRepository) {
    instance.customerRepository = customerRepository;
  }

  /**
   * Hands the DeepLinkRouter, the type GraphProviderFactory produces, to deepLinkingHelper.
   */
  public static void injectSchedulers(MainActivity instance, DeepLinkRouter deepLinkingHelper) {
    instance.deepLinkingHelper = deepLinkingHelper;
  }

  /**
   * Stores the DynamicModuleManager. MainActivity.dynamicFeatureLoader must accept that type and
   * stay public for this cross-package write.
   */
  public static void injectDashboardRepository(MainActivity instance,
      DynamicModuleManager dynamicFeatureLoader) {
    instance.dynamicFeatureLoader = dynamicFeatureLoader;
  }

  /**
   * Assigns the FacebookClient reference to facebook as given, with no wrapping.
   */
  public static void injectLocaleSource(MainActivity instance, FacebookClient facebook) {
    instance.facebook = facebook;
  }

  /**
   * Sets firebaseTokenHelper from a PushTokenUpdater; injectMembers calls this eighth, right after
   * the facebook field.
   */
  public static void injectRouter(MainActivity instance, PushTokenUpdater firebaseTokenHelper) {
    instance.firebaseTokenHelper = firebaseTokenHelper;
  }

  /**
   * Stores the Gson the Provider returns. Whether all activities share one instance depends on how
   * that Provider is scoped.
   */
  public static void injectBadgeCounter(MainActivity instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Puts the IterableService into iterable. As with every setter here, a null argument is stored
   * without complaint.
   */
  public static void injectTabController(MainActivity instance, IterableService iterable) {
    instance.iterable = iterable;
  }

  /**
   * Assigns membershipGiftingRepository; the parameter and the field share one type,
   * MembershipGiftingRepository.
   */
  public static void injectCardStore(MainActivity instance,
      MembershipGiftingRepository membershipGiftingRepository) {
    instance.membershipGiftingRepository = membershipGiftingRepository;
  }

  /**
   * Stores a MembershipUseCaseFactory in membershipRepository, so that field's declared type must
   * accept it.
   */
  public static void injectBudgetStore(MainActivity instance,
      MembershipUseCaseFactory membershipRepository) {
    instance.membershipRepository = membershipRepository;
  }

  /**
   * Writes popupManager. Being public and static, it lets code outside this injector set the field
   * the same way.
   */
  public static void injectImageLoader(MainActivity instance, PopupManager popupManager) {
    instance.popupManager = popupManager;
  }

  /**
   * Sets prefs to the QPrefs value; injectMembers passes it the result of prefsProvider.get().
   */
  public static void injectAnalytics(MainActivity instance, QPrefs prefs) {
    instance.prefs = prefs;
  }

  /**
   * Stores the ErrorReporter in qCrashlytics with a direct field write and no other side effects.
   */
  public static void injectSyncManager(MainActivity instance, ErrorReporter qCrashlytics) {
    instance.qCrashlytics = qCrashlytics;
  }

  /**
   * Places the LoginService into qGoogleAuth; later calls overwrite it.
   */
  public static void injectAuthStore(MainActivity instance, LoginService qGoogleAuth) {
    instance.qGoogleAuth = qGoogleAuth;
  }

  /**
   * Takes analytics2.AnalyticsTracker, the type imported here rather than the app.analytics one,
   * and stores it in qMixpanel.
   */
  public static void injectUserStore(MainActivity instance, AnalyticsTracker qMixpanel) {
    instance.qMixpanel = qMixpanel;
  }

  /**
   * Assigns the FraudTracker to qSift; it is the same type that ServiceProviderFactory consumes.
   */
  public static void injectDeviceStore(MainActivity instance, FraudTracker qSift) {
    instance.qSift = qSift;
  }

  /**
   * The field written is referralRepository rather than a field named after the parameter, so
   * renaming either side must keep this line in step.
   */
  public static void injectOnboardingStore(MainActivity instance,
      ReferralFactory referralFactory) {
    instance.referralRepository = referralFactory;
  }

  /**
   * Stores the TokenManager in tokenManager; injectMembers calls this after the referral value is
   * set.
   */
  public static void injectFeatureFlags(MainActivity instance, TokenManager tokenManager) {
    instance.tokenManager = tokenManager;
  }

  /**
   * Puts a UserGroupFactory into paymentRepository, so that field must accept UserGroupFactory.
   */
  public static void injectNetworkMonitor(MainActivity instance,
      UserGroupFactory paymentRepository) {
    instance.paymentRepository = paymentRepository;
  }

  /**
   * Sets userRepository from UserUseCases; injectMembers supplies it from userRepositoryProvider.
   */
  public static void injectCurrencyFormatter(MainActivity instance, UserUseCases userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Stores the AppNavigator, the interface declared in app.navigation, in zendesk.
   */
  public static void injectAppNavigator(MainActivity instance, AppNavigator zendesk) {
    instance.zendesk = zendesk;
  }

  /**
   * Last setter that injectMembers calls; once it returns, all twenty-four fields have been
   * written.
   */
  public static void injectNotificationRouter(MainActivity instance,
      ZendeskUseCaseFactory zendeskRepository) {
    instance.zendeskRepository = zendeskRepository;
  }
}
