/*
 * Builds the injectors for four profile screens from a single ActivityComponent, its only state.
 * The call order is builder(), then appComponent(...), then build(), then
 * activityComponent(screenFactory), then one inject method per screen instance. Values from the
 * activity component are read at injection time and pass through checkNotNullFromComponent, which
 * throws if the component returns null. Everything else comes from private new... methods that
 * build a whole object tree on every call with no caching. So two injections, or two screens,
 * never share a repository or use case factory built here.
 */
package profile.di;

import activitybase.BaseActivityInjector;
import api.repository.CustomerApiRepositoryV2;
import api.repository.FeaturesApiRepositoryV2;
import api.repository.MembershipApiRepositoryV2;
import api.repository.PWYWApiRepositoryV2;
import api.repository.SpinwheelApiRepositoryV2;
import api.repository.UserApiRepository;
import api.repository.UserGroupApiRepositoryV2;
import api.repository.ZendeskApiRepositoryV2;
import app.customer.provider.CustomerUseCaseFactory;
import app.di.ActivityComponent;
import app.di.activity.ScreenFactory;
import app.features2.FeatureUseCaseFactory;
import app.image.ImageHandler;
import app.mapper.CustomerInfoMapper;
import app.mapper.MembershipMapper;
import app.mapper.UserGroupMapper;
import app.mapper.UserMapper;
import app.repository.ZendeskRepository;
import app.storage.ConnectedUserRepository;
import app.storage.CustomerInfoRepository;
import app.storage.MembershipRepository;
import app.storage.UserGroupDiskRepository;
import app.user.usecases.UserUseCaseFactory;
import app.usergroup.UserGroupUseCaseFactory;
import app.weltenix.PwywUseCases;
import app.zendesk.ZendeskFactory;
import com.torrevik.profile.views.EditProfileActivity;
import com.torrevik.profile.views.NotificationSettingsActivity;
import com.torrevik.profile.views.ProfileSettingsActivity;
import com.torrevik.profile.views.ProfileTabFragment;
import dagger.internal.Preconditions;
import membership3.MembershipUseCaseFactory;
import profile.injection.EditProfileInjector;
import profile.injection.NotificationSettingsInjector;
import profile.injection.ProfileSettingsInjector;
import profile.injection.ProfileTabFragmentInjector;
import spinwheel.SpinwheelProvider;
import support.factory.ZendeskUseCaseFactory;

/**
 * The profile screens' component: built from the activity component; each activityComponent(...)
 * call gives an injector that adds that screen's ScreenFactory objects.
 */
public final class ServiceComponent implements ProfileSubcomponent {
  /**
   * Read at each injection rather than at build time, so what a screen receives depends on what
   * the activity component returns at that moment.
   */
  private final ActivityComponent appComponent;

  /**
   * Only Builder.build() calls this, after checking that the activity component was set.
   */
  private ServiceComponent(ActivityComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * Each call returns a new Builder with no component set.
   */
  public static ProfileSubcomponent.Builder builder() {
    return new Builder();
  }

  /**
   * The disk-side repositories built here (connected user, customer info, membership, user group)
   * all take getStorageV2(). The API repositories take getStorage() instead.
   */
  private ConnectedUserRepository newConnectedUserRepository() {
    return new ConnectedUserRepository(Preconditions.checkNotNullFromComponent(appComponent.getStorageV2()), Preconditions.checkNotNullFromComponent(appComponent.getPreferences()));
  }

  /**
   * Its seven parts go in constructor order: gson, sync engine, storage, dispatcher, user service,
   * OAuth service and backend config.
   */
  private UserApiRepository newUserApiRepository() {
    return new UserApiRepository(Preconditions.checkNotNullFromComponent(appComponent.getGson()), Preconditions.checkNotNullFromComponent(appComponent.getSyncEngine()), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getDispatcher()), Preconditions.checkNotNullFromComponent(appComponent.getUserServiceV2()), Preconditions.checkNotNullFromComponent(appComponent.getOAuthServiceV2()), Preconditions.checkNotNullFromComponent(appComponent.getBackendConfig()));
  }

  private UserMapper newUserMapper() {
    return new UserMapper(Preconditions.checkNotNullFromComponent(appComponent.getDateTimeFormatter()));
  }

  /**
   * Builds a whole new tree: a connected-user repository, an API repository and a mapper.
   * getSyncEngine() and getPreferences() are each read twice, once for a child object and once
   * here.
   */
  private UserUseCaseFactory newUserUseCaseFactory() {
    return new UserUseCaseFactory(newConnectedUserRepository(), newUserApiRepository(), Preconditions.checkNotNullFromComponent(appComponent.getSyncEngine()), newUserMapper(), Preconditions.checkNotNullFromComponent(appComponent.getLocalRepository()), Preconditions.checkNotNullFromComponent(appComponent.getPreferences()));
  }

  /**
   * This is the V2 path, built with a dispatcher and getZendeskServiceV2(). newZendeskFactory
   * wraps it, and only the profile settings screen receives it.
   */
  private ZendeskApiRepositoryV2 newZendeskApiRepositoryV2() {
    return new ZendeskApiRepositoryV2(Preconditions.checkNotNullFromComponent(appComponent.getGson()), Preconditions.checkNotNullFromComponent(appComponent.getSyncEngine()), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getDispatcher()), Preconditions.checkNotNullFromComponent(appComponent.getZendeskServiceV2()));
  }

  private ZendeskFactory newZendeskFactory() {
    return new ZendeskFactory(newZendeskApiRepositoryV2());
  }

  /**
   * Each EditProfile injection gets its own handler over the component's context.
   */
  private ImageHandler newImageHandler() {
    return new ImageHandler(Preconditions.checkNotNullFromComponent(appComponent.getContext()));
  }

  /**
   * This is the other Zendesk path, with no dispatcher and using getZendeskService(). Through
   * newZendeskUseCaseFactory it reaches only the edit profile screen.
   */
  private ZendeskRepository newZendeskRepository() {
    return new ZendeskRepository(Preconditions.checkNotNullFromComponent(appComponent.getGson()), Preconditions.checkNotNullFromComponent(appComponent.getSyncEngine()), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getZendeskService()));
  }

  private ZendeskUseCaseFactory newZendeskUseCaseFactory() {
    return new ZendeskUseCaseFactory(newZendeskRepository());
  }

  /**
   * Takes both the customer service and the card service.
   */
  private CustomerApiRepositoryV2 newCustomerApiRepositoryV2() {
    return new CustomerApiRepositoryV2(Preconditions.checkNotNullFromComponent(appComponent.getGson()), Preconditions.checkNotNullFromComponent(appComponent.getSyncEngine()), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getDispatcher()), Preconditions.checkNotNullFromComponent(appComponent.getCustomerServiceV2()), Preconditions.checkNotNullFromComponent(appComponent.getCardServiceV2()));
  }

  private CustomerInfoRepository newCustomerInfoRepository() {
    return new CustomerInfoRepository(Preconditions.checkNotNullFromComponent(appComponent.getStorageV2()));
  }

  private CustomerInfoMapper newCustomerInfoMapper() {
    return new CustomerInfoMapper(Preconditions.checkNotNullFromComponent(appComponent.getGson()), Preconditions.checkNotNullFromComponent(appComponent.getDateTimeFormatter()));
  }

  /**
   * Only the profile tab gets this freshly built factory. The edit profile screen takes
   * appComponent.customerUseCases() instead.
   */
  private CustomerUseCaseFactory newCustomerUseCaseFactory() {
    return new CustomerUseCaseFactory(newCustomerApiRepositoryV2(), newCustomerInfoRepository(), newCustomerInfoMapper(), Preconditions.checkNotNullFromComponent(appComponent.getPreferences()));
  }

  private MembershipApiRepositoryV2 newMembershipApiRepositoryV2() {
    return new MembershipApiRepositoryV2(Preconditions.checkNotNullFromComponent(appComponent.getGson()), Preconditions.checkNotNullFromComponent(appComponent.getSyncEngine()), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getDispatcher()), Preconditions.checkNotNullFromComponent(appComponent.getMembershipServiceV2()));
  }

  private MembershipRepository newMembershipRepository() {
    return new MembershipRepository(Preconditions.checkNotNullFromComponent(appComponent.getStorageV2()));
  }

  private MembershipMapper newMembershipMapper() {
    return new MembershipMapper(Preconditions.checkNotNullFromComponent(appComponent.getGson()));
  }

  private FeaturesApiRepositoryV2 newFeaturesApiRepositoryV2() {
    return new FeaturesApiRepositoryV2(Preconditions.checkNotNullFromComponent(appComponent.getGson()), Preconditions.checkNotNullFromComponent(appComponent.getSyncEngine()), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getDispatcher()), Preconditions.checkNotNullFromComponent(appComponent.getFeaturesServiceV2()));
  }

  /**
   * Used only inside newMembershipUseCaseFactory, so each feature API repository belongs to one
   * membership factory.
   */
  private FeatureUseCaseFactory newFeatureUseCaseFactory() {
    return new FeatureUseCaseFactory(newFeaturesApiRepositoryV2(), Preconditions.checkNotNullFromComponent(appComponent.getPreferences()));
  }

  /**
   * Builds the same class with the same argument order as MembershipUseCaseFactoryV3.newInstance.
   * One call creates five new objects, including a feature use case factory with its own API
   * repository.
   */
  private MembershipUseCaseFactory newMembershipUseCaseFactory() {
    return new MembershipUseCaseFactory(newMembershipApiRepositoryV2(), newMembershipRepository(), newMembershipMapper(), newFeatureUseCaseFactory(), Preconditions.checkNotNullFromComponent(appComponent.getPreferences()));
  }

  private PWYWApiRepositoryV2 newPWYWApiRepositoryV2() {
    return new PWYWApiRepositoryV2(Preconditions.checkNotNullFromComponent(appComponent.getGson()), Preconditions.checkNotNullFromComponent(appComponent.getSyncEngine()), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getDispatcher()), Preconditions.checkNotNullFromComponent(appComponent.getPWYWServiceV2()));
  }

  /**
   * Both this and newSpinwheelProvider wrap one new V2 API repository and reach only the profile
   * tab.
   */
  private PwywUseCases newPwywUseCases() {
    return new PwywUseCases(newPWYWApiRepositoryV2());
  }

  private SpinwheelApiRepositoryV2 newSpinwheelApiRepositoryV2() {
    return new SpinwheelApiRepositoryV2(Preconditions.checkNotNullFromComponent(appComponent.getGson()), Preconditions.checkNotNullFromComponent(appComponent.getSyncEngine()), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getDispatcher()), Preconditions.checkNotNullFromComponent(appComponent.getSpinwheelServiceV2()));
  }

  private SpinwheelProvider newSpinwheelProvider() {
    return new SpinwheelProvider(newSpinwheelApiRepositoryV2());
  }

  private UserGroupApiRepositoryV2 newUserGroupApiRepositoryV2() {
    return new UserGroupApiRepositoryV2(Preconditions.checkNotNullFromComponent(appComponent.getGson()), Preconditions.checkNotNullFromComponent(appComponent.getSyncEngine()), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getDispatcher()), Preconditions.checkNotNullFromComponent(appComponent.getUserGroupServiceV2()));
  }

  private UserGroupDiskRepository newUserGroupDiskRepository() {
    return new UserGroupDiskRepository(Preconditions.checkNotNullFromComponent(appComponent.getStorageV2()));
  }

  private UserGroupMapper newUserGroupMapper() {
    return new UserGroupMapper(Preconditions.checkNotNullFromComponent(appComponent.getGson()));
  }

  /**
   * Combines a new API repository, disk repository and mapper. Only the profile tab receives it.
   */
  private UserGroupUseCaseFactory newUserGroupUseCaseFactory() {
    return new UserGroupUseCaseFactory(newUserGroupApiRepositoryV2(), newUserGroupDiskRepository(), newUserGroupMapper());
  }

  /**
   * A null module fails here, at once, rather than at the first injection. Each call returns a
   * separate injector tied to the ScreenFactory it was given.
   */
  @Override
  public ProfileInjector activityComponent(ScreenFactory activityModule) {
    Preconditions.checkNotNull(activityModule);
    return new ProfileInjectorImpl(activityModule);
  }

  /**
   * This class is not static, so it reads the enclosing component's appComponent. Its own state is
   * only the ScreenFactory.
   */
  private final class ProfileInjectorImpl implements ProfileInjector {
    private final ScreenFactory screenFactory;

    private ProfileInjectorImpl(ScreenFactory screenFactory) {
      this.screenFactory = screenFactory;
    }

    /**
     * Takes the user use cases from the activity component, unlike the settings screen and the
     * profile tab, which get a freshly built UserUseCaseFactory.
     */
    @Override
    public void injectNotificationSettings(NotificationSettingsActivity instance) {
      NotificationSettingsInjector.injectUserRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.userUseCases()));
      BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
    }

    /**
     * First sets each dependency through ProfileSettingsInjector, then tracking, then writes the
     * q-fields directly. The direct writes come last, so those fields keep the values assigned at
     * the end.
     */
    @Override
    public void injectProfileSettings(ProfileSettingsActivity instance) {
      ProfileSettingsInjector.injectAppSessionState(instance, Preconditions.checkNotNullFromComponent(appComponent.toggleState()));
      ProfileSettingsInjector.injectPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.getPreferences()));
      ProfileSettingsInjector.injectAppIndexing(instance, Preconditions.checkNotNullFromComponent(appComponent.appIndexing()));
      ProfileSettingsInjector.injectBranch(instance, Preconditions.checkNotNullFromComponent(appComponent.sdkInitializer()));
      ProfileSettingsInjector.injectFacebook(instance, Preconditions.checkNotNullFromComponent(appComponent.facebookClient()));
      // createTrackingPresenter is given tracking and backend config. The ScreenFactory decides
      // what it returns.
      ProfileSettingsInjector.injectGoogleAuth(instance, screenFactory.createTrackingPresenter(Preconditions.checkNotNullFromComponent(appComponent.getTracking()), Preconditions.checkNotNullFromComponent(appComponent.getBackendConfig())));
      ProfileSettingsInjector.injectIterable(instance, Preconditions.checkNotNullFromComponent(appComponent.iterableService()));
      ProfileSettingsInjector.injectMixPanel(instance, Preconditions.checkNotNullFromComponent(appComponent.analyticsEventLogger()));
      ProfileSettingsInjector.injectSift(instance, Preconditions.checkNotNullFromComponent(appComponent.fraudTracker()));
      ProfileSettingsInjector.injectZendesk(instance, Preconditions.checkNotNullFromComponent(appComponent.appNavigator()));
      // Builds a new user use case tree per injection, as newUserUseCaseFactory always does.
      ProfileSettingsInjector.injectUserRepository(instance, newUserUseCaseFactory());
      ProfileSettingsInjector.injectZendeskRepository(instance, newZendeskFactory());
      BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
      // This is a second createTrackingPresenter call, separate from the one passed to
      // injectGoogleAuth above.
      instance.qGoogleAuth = screenFactory.createTrackingPresenter(Preconditions.checkNotNullFromComponent(appComponent.getTracking()), Preconditions.checkNotNullFromComponent(appComponent.getBackendConfig()));
      instance.qFacebook = Preconditions.checkNotNullFromComponent(appComponent.facebookClient());
      instance.qMixPanel = Preconditions.checkNotNullFromComponent(appComponent.analyticsEventLogger());
      instance.qZendesk = Preconditions.checkNotNullFromComponent(appComponent.appNavigator());
      instance.qBranch = Preconditions.checkNotNullFromComponent(appComponent.sdkInitializer());
      instance.qSift = Preconditions.checkNotNullFromComponent(appComponent.fraudTracker());
      instance.qAppIndexing = Preconditions.checkNotNullFromComponent(appComponent.appIndexing());
      instance.qIterable = Preconditions.checkNotNullFromComponent(appComponent.iterableService());
    }

    /**
     * Mixes sources. Customer and user use cases come from the activity component, while the image
     * handler and the Zendesk use cases are built here. The app-indexing and branch slots take
     * goalIndexer() and referralLinkService(), unlike the settings screen.
     */
    @Override
    public void injectEditProfile(EditProfileActivity instance) {
      EditProfileInjector.injectAppSessionState(instance, Preconditions.checkNotNullFromComponent(appComponent.toggleState()));
      EditProfileInjector.injectCustomerRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.customerUseCases()));
      EditProfileInjector.injectFacebook(instance, Preconditions.checkNotNullFromComponent(appComponent.facebookClient()));
      EditProfileInjector.injectImageHandler(instance, newImageHandler());
      EditProfileInjector.injectLogging(instance, Preconditions.checkNotNullFromComponent(appComponent.getHttpClientFactory()));
      EditProfileInjector.injectPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.getPreferences()));
      EditProfileInjector.injectQAppIndexing(instance, Preconditions.checkNotNullFromComponent(appComponent.goalIndexer()));
      EditProfileInjector.injectQBranch(instance, Preconditions.checkNotNullFromComponent(appComponent.referralLinkService()));
      EditProfileInjector.injectQGoogleAuth(instance, screenFactory.createTrackingPresenter(Preconditions.checkNotNullFromComponent(appComponent.getTracking()), Preconditions.checkNotNullFromComponent(appComponent.getBackendConfig())));
      EditProfileInjector.injectQMixPanel(instance, Preconditions.checkNotNullFromComponent(appComponent.analyticsEventLogger()));
      EditProfileInjector.injectQPopupManager(instance, Preconditions.checkNotNullFromComponent(appComponent.popupManager()));
      EditProfileInjector.injectQSift(instance, Preconditions.checkNotNullFromComponent(appComponent.fraudTracker()));
      EditProfileInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
      EditProfileInjector.injectUserRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.userUseCases()));
      EditProfileInjector.injectZendesk(instance, Preconditions.checkNotNullFromComponent(appComponent.appNavigator()));
      // Uses the ZendeskRepository path, not the V2 ZendeskFactory that the settings screen gets.
      EditProfileInjector.injectZendeskRepository(instance, newZendeskUseCaseFactory());
      BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
    }

    /**
     * Builds more here than any other screen: new customer, membership, PWYW, spinwheel, user
     * group and user factories. Each tab injection therefore creates about twenty objects.
     * Tracking comes through ProfileTabFragmentInjector instead of BaseActivityInjector.
     */
    @Override
    public void injectProfileTab(ProfileTabFragment instance) {
      ProfileTabFragmentInjector.injectCapabilityManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getMembershipDataSource()));
      ProfileTabFragmentInjector.injectCustomerRepository(instance, newCustomerUseCaseFactory());
      ProfileTabFragmentInjector.injectDynamicFeatureLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.getCrashReporter()));
      ProfileTabFragmentInjector.injectMembershipRepository(instance, newMembershipUseCaseFactory());
      ProfileTabFragmentInjector.injectPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.getPreferences()));
      ProfileTabFragmentInjector.injectPwywRepository(instance, newPwywUseCases());
      ProfileTabFragmentInjector.injectQAda(instance, Preconditions.checkNotNullFromComponent(appComponent.embedLauncher()));
      ProfileTabFragmentInjector.injectQFeatures(instance, Preconditions.checkNotNullFromComponent(appComponent.getFeatures()));
      ProfileTabFragmentInjector.injectQZendesk(instance, Preconditions.checkNotNullFromComponent(appComponent.appNavigator()));
      ProfileTabFragmentInjector.injectSpinwheelRepository(instance, newSpinwheelProvider());
      ProfileTabFragmentInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
      ProfileTabFragmentInjector.injectUserGroupRepository(instance, newUserGroupUseCaseFactory());
      ProfileTabFragmentInjector.injectUserRepository(instance, newUserUseCaseFactory());
    }

  }

  /**
   * Keeps the activity component until build(). build() does not clear it, so later builds share
   * the same activity component.
   */
  private static final class Builder implements ProfileSubcomponent.Builder {
    private ActivityComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder appComponent(ActivityComponent appComponent) {
      // Rejects null immediately with a NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ProfileSubcomponent build() {
      // Throws IllegalStateException if appComponent(...) was never called. This is the only
      // requirement build() checks.
      Preconditions.checkBuilderRequirement(appComponent, ActivityComponent.class);
      return new ServiceComponent(appComponent);
    }
  }
}
