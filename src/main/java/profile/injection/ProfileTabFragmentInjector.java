/*
 * Injects thirteen dependencies into ProfileTabFragment. Each has its own Provider, stored at
 * construction and resolved once per injectMembers call in constructor order. Each value passes
 * through a public static setter that assigns a public field on the fragment. Several types here
 * are the same ones other injectors use, but under different field names: the membership3
 * MembershipUseCaseFactory and PwywUseCases, as in MembershipInjector, and QFeatures.
 */
package profile.injection;

import javax.inject.Provider;
import com.torrevik.profile.views.ProfileTabFragment;

import app.ada.EmbedLauncher;

import app.analytics2.AnalyticsTracker;

import app.capability.CapabilityManager;

import app.common.QFeatures;

import app.customer.provider.CustomerUseCaseFactory;

import app.dynamicmodule.DynamicModuleInstaller;

import membership3.MembershipUseCaseFactory;

import app.navigation.AppNavigator;

import app.prefs.QPrefs;

import app.weltenix.PwywUseCases;

import app.user.usecases.UserUseCaseFactory;

import app.usergroup.UserGroupUseCaseFactory;

import spinwheel.SpinwheelProvider;

import dagger.MembersInjector;

public final class ProfileTabFragmentInjector implements MembersInjector<ProfileTabFragment> {
  /**
   * CapabilityManager is resolved first, so it is the one field certain to be written if a later
   * Provider throws.
   */
  private final Provider<CapabilityManager> capabilityManagerProvider;
  /**
   * CustomerUseCaseFactory from app.customer.provider, the same type CustomerDormeLioInjector
   * uses, rather than the CustomerUseCases given to activities.
   */
  private final Provider<CustomerUseCaseFactory> customerRepositoryProvider;
  /**
   * The DynamicModuleInstaller goes into a field named dynamicFeatureLoader.
   */
  private final Provider<DynamicModuleInstaller> dynamicFeatureLoaderProvider;
  /**
   * The membership3 type, shared with MembershipInjector, not the app.membership.provider one used
   * by TrackingAwareInjector.
   */
  private final Provider<MembershipUseCaseFactory> membershipRepositoryProvider;
  private final Provider<QPrefs> prefsProvider;
  /**
   * PwywUseCases ends up in pwywRepository here, whereas MembershipInjector stores the same type
   * in evvaFenRepository.
   */
  private final Provider<PwywUseCases> pwywRepositoryProvider;
  /**
   * EmbedLauncher from app.ada, stored in qAda.
   */
  private final Provider<EmbedLauncher> qAdaProvider;
  /**
   * QFeatures, the type MembershipActivity receives under the name features.
   */
  private final Provider<QFeatures> qFeaturesProvider;
  private final Provider<AppNavigator> qZendeskProvider;
  private final Provider<SpinwheelProvider> spinwheelRepositoryProvider;
  /**
   * The app.analytics2 AnalyticsTracker, written to the fragment's tracking field.
   */
  private final Provider<AnalyticsTracker> trackingProvider;
  private final Provider<UserGroupUseCaseFactory> userGroupRepositoryProvider;
  /**
   * UserUseCaseFactory, the last Provider resolved, so it is the first field left stale if any
   * earlier lookup fails.
   */
  private final Provider<UserUseCaseFactory> userRepositoryProvider;

  /**
   * Thirteen Providers with distinct types; swapping two fails to compile. Their order still sets
   * the order of lookups in injectMembers.
   */
  public ProfileTabFragmentInjector(Provider<CapabilityManager> capabilityManagerProvider, Provider<CustomerUseCaseFactory> customerRepositoryProvider, Provider<DynamicModuleInstaller> dynamicFeatureLoaderProvider, Provider<MembershipUseCaseFactory> membershipRepositoryProvider, Provider<QPrefs> prefsProvider, Provider<PwywUseCases> pwywRepositoryProvider, Provider<EmbedLauncher> qAdaProvider, Provider<QFeatures> qFeaturesProvider, Provider<AppNavigator> qZendeskProvider, Provider<SpinwheelProvider> spinwheelRepositoryProvider, Provider<AnalyticsTracker> trackingProvider, Provider<UserGroupUseCaseFactory> userGroupRepositoryProvider, Provider<UserUseCaseFactory> userRepositoryProvider) {
    this.capabilityManagerProvider = capabilityManagerProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.dynamicFeatureLoaderProvider = dynamicFeatureLoaderProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.pwywRepositoryProvider = pwywRepositoryProvider;
    this.qAdaProvider = qAdaProvider;
    this.qFeaturesProvider = qFeaturesProvider;
    this.qZendeskProvider = qZendeskProvider;
    this.spinwheelRepositoryProvider = spinwheelRepositoryProvider;
    this.trackingProvider = trackingProvider;
    this.userGroupRepositoryProvider = userGroupRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ProfileTabFragment> create(Provider<CapabilityManager> capabilityManagerProvider, Provider<CustomerUseCaseFactory> customerRepositoryProvider, Provider<DynamicModuleInstaller> dynamicFeatureLoaderProvider, Provider<MembershipUseCaseFactory> membershipRepositoryProvider, Provider<QPrefs> prefsProvider, Provider<PwywUseCases> pwywRepositoryProvider, Provider<EmbedLauncher> qAdaProvider, Provider<QFeatures> qFeaturesProvider, Provider<AppNavigator> qZendeskProvider, Provider<SpinwheelProvider> spinwheelRepositoryProvider, Provider<AnalyticsTracker> trackingProvider, Provider<UserGroupUseCaseFactory> userGroupRepositoryProvider, Provider<UserUseCaseFactory> userRepositoryProvider) {
    return new ProfileTabFragmentInjector(capabilityManagerProvider, customerRepositoryProvider, dynamicFeatureLoaderProvider, membershipRepositoryProvider, prefsProvider, pwywRepositoryProvider, qAdaProvider, qFeaturesProvider, qZendeskProvider, spinwheelRepositoryProvider, trackingProvider, userGroupRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Every call queries all thirteen Providers again and overwrites every field. If a Provider
   * throws partway through, the fragment keeps new values for the earlier fields and old ones for
   * the rest.
   */
  @Override
  public void injectMembers(ProfileTabFragment instance) {
    injectCapabilityManager(instance, capabilityManagerProvider.get());
    injectCustomerRepository(instance, customerRepositoryProvider.get());
    injectDynamicFeatureLoader(instance, dynamicFeatureLoaderProvider.get());
    injectMembershipRepository(instance, membershipRepositoryProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectPwywRepository(instance, pwywRepositoryProvider.get());
    injectQAda(instance, qAdaProvider.get());
    injectQFeatures(instance, qFeaturesProvider.get());
    injectQZendesk(instance, qZendeskProvider.get());
    injectSpinwheelRepository(instance, spinwheelRepositoryProvider.get());
    injectTracking(instance, trackingProvider.get());
    injectUserGroupRepository(instance, userGroupRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }


  /**
   * Public and static, so one fragment field can be set without building the full injector.
   */
  public static void injectCapabilityManager(ProfileTabFragment instance,
      CapabilityManager capabilityManager) {
    instance.capabilityManager = capabilityManager;
  }

  /**
   * Writes the CustomerUseCaseFactory into customerRepository.
   */
  public static void injectCustomerRepository(ProfileTabFragment instance,
      CustomerUseCaseFactory customerRepository) {
    instance.customerRepository = customerRepository;
  }

  /**
   * Stores the DynamicModuleInstaller under the name dynamicFeatureLoader.
   */
  public static void injectDynamicFeatureLoader(ProfileTabFragment instance,
      DynamicModuleInstaller dynamicFeatureLoader) {
    instance.dynamicFeatureLoader = dynamicFeatureLoader;
  }

  /**
   * Assigns the membership3 MembershipUseCaseFactory.
   */
  public static void injectMembershipRepository(ProfileTabFragment instance,
      MembershipUseCaseFactory membershipRepository) {
    instance.membershipRepository = membershipRepository;
  }

  /**
   * QPrefs is written into the prefs field, the same type the database factories consume.
   */
  public static void injectPrefs(ProfileTabFragment instance, QPrefs prefs) {
    instance.prefs = prefs;
  }

  /**
   * PwywUseCases goes into pwywRepository, a different field name from the one MembershipInjector
   * uses for this type.
   */
  public static void injectPwywRepository(ProfileTabFragment instance,
      PwywUseCases pwywRepository) {
    instance.pwywRepository = pwywRepository;
  }

  /**
   * The EmbedLauncher is stored in qAda as given; a null argument is written as null.
   */
  public static void injectQAda(ProfileTabFragment instance, EmbedLauncher qAda) {
    instance.qAda = qAda;
  }

  /**
   * QFeatures goes into qFeatures.
   */
  public static void injectQFeatures(ProfileTabFragment instance, QFeatures qFeatures) {
    instance.qFeatures = qFeatures;
  }

  /**
   * Stores the AppNavigator in a q-prefixed field.
   */
  public static void injectQZendesk(ProfileTabFragment instance, AppNavigator qZendesk) {
    instance.qZendesk = qZendesk;
  }

  /**
   * Writes the SpinwheelProvider to spinwheelRepository.
   */
  public static void injectSpinwheelRepository(ProfileTabFragment instance,
      SpinwheelProvider spinwheelRepository) {
    instance.spinwheelRepository = spinwheelRepository;
  }

  /**
   * Writes the app.analytics2 AnalyticsTracker to tracking, the same field name and type
   * TrackingAwareInjector fills on MembershipPreviewSheet.
   */
  public static void injectTracking(ProfileTabFragment instance, AnalyticsTracker tracking) {
    instance.tracking = tracking;
  }

  /**
   * Assigns the UserGroupUseCaseFactory, which only this injector supplies.
   */
  public static void injectUserGroupRepository(ProfileTabFragment instance,
      UserGroupUseCaseFactory userGroupRepository) {
    instance.userGroupRepository = userGroupRepository;
  }

  /**
   * Writes UserUseCaseFactory into userRepository; this is the final assignment in injectMembers.
   */
  public static void injectUserRepository(ProfileTabFragment instance,
      UserUseCaseFactory userRepository) {
    instance.userRepository = userRepository;
  }
}
