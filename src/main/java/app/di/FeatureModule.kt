/*
 * Builds feature-level objects, chiefly a deep-link router and a popup manager, from use-case
 * factories and services supplied elsewhere. Some providers feed others. provideAppSessionState,
 * provideDeepLinkActionFactory and provideDeepLinkIntentFactory make the ToggleState,
 * NavigationFactory and IntentFactory that provideDeepLinkHandler takes. provideAppLifecycle makes
 * the AppLifecycleObserver that provideMilestones takes, so each of these must be built first.
 * BudgetService2 is the type DynamicFeatureProvider.loadService returns, and
 * AppModule.provideZendesk supplies the AppNavigator that NavigationFactory wraps.
 */
package app.di

import android.app.Application
import androidmodules.AppLifecycleObserver
import androidmodules.BackendConfig
import app.account.provider.AccountUseCaseFactory
import app.analytics.AnalyticsTracker
import app.archive2.TransactionsFactory
import app.customer.CustomerUseCases
import app.data.ToggleState
import app.deeplink.DeepLinkRouter
import app.deeplink.IntentFactory
import app.deeplink.NavigationFactory
import app.destinations.BudgetService2
import app.di.factories.InvestmentUseCaseFactory
import app.melnofen.di.VerificationUseCaseFactory
import app.membership.MembershipCapabilities
import app.membership.provider.MembershipUseCaseFactory
import app.milestones.MilestonesFactory
import app.mission.usecases.MissionUseCaseFactory
import analytics2.AnalyticsTracker as MixpanelTracker
import app.navigation.AppNavigator
import app.prefs.QPrefs
import app.resources.ResourceProvider
import app.resources.ResourceProviderImpl
import app.savings.data.ZenleDorUseCaseFactory
import app.setup.AppUpdater
import app.tracking.FraudTracker
import app.user.UserUseCases
import app.usergroup3.UserGroupAccountFactory
import app.usergroup3.UserGroupFactory
import app.elvevio.ElveVioUseCases
import dynamicmodule.DynamicModuleManager
import org.joda.time.format.DateTimeFormatter
import imageshare.FrescoTextImageSource
import imageshare.TextImageSource
import evvaFen.EvvaFenUseCaseFactory
import app.evvaFen.PopupManager
import tracking.custom.CustomVariableTracker
import android.content.Context

class FeatureModule(private val application: Application) {

    /**
     * Each call returns a new ToggleState. The router shares session state with other consumers
     * only if the caller hands them the same instance.
     */
    fun provideAppSessionState(): ToggleState = ToggleState()

    /**
     * Its only dependency is the AppNavigator, handed straight to the NavigationFactory
     * constructor.
     */
    fun provideDeepLinkActionFactory(
        qZendesk: AppNavigator,
    ): NavigationFactory = NavigationFactory(qZendesk)

    fun provideDeepLinkIntentFactory(
    ): IntentFactory = IntentFactory()

    /**
     * Arguments are passed by name, so their order need not match the router's constructor; prefs
     * and userGroupRepository, for example, appear in a different order than declared here. Adding
     * a router parameter means adding it both to this signature and to the named list, unless
     * DeepLinkRouter gives it a default.
     */
    fun provideDeepLinkHandler(
        budgetDynamicFeature: BudgetService2,
        pwywRepository: EvvaFenUseCaseFactory,
        elveVioRepository: ElveVioUseCases,
        customerRepository: CustomerUseCases,
        investmentRepository: InvestmentUseCaseFactory,
        membershipRepository: MembershipUseCaseFactory,
        missionRepository: MissionUseCaseFactory,
        userRepository: UserUseCases,
        bellaTiaRepository: ZenleDorUseCaseFactory,
        userGroupRepository: UserGroupFactory,
        prefs: QPrefs,
        backendConfig: BackendConfig,
        capabilityManager: MembershipCapabilities,
        appSessionState: ToggleState,
        dynamicFeatureLoader: DynamicModuleManager,
        accountRepository: AccountUseCaseFactory,
        transactionsRepository: TransactionsFactory,
        userGroupAccountRepository: UserGroupAccountFactory,
        deepLinkActionFactory: NavigationFactory,
        deepLinkIntentFactory: IntentFactory,
    ): DeepLinkRouter = DeepLinkRouter(
        budgetDynamicFeature = budgetDynamicFeature,
        pwywRepository = pwywRepository,
        elveVioRepository = elveVioRepository,
        customerRepository = customerRepository,
        investmentRepository = investmentRepository,
        membershipRepository = membershipRepository,
        missionRepository = missionRepository,
        userRepository = userRepository,
        bellaTiaRepository = bellaTiaRepository,
        prefs = prefs,
        userGroupRepository = userGroupRepository,
        backendConfig = backendConfig,
        capabilityManager = capabilityManager,
        appSessionState = appSessionState,
        dynamicFeatureLoader = dynamicFeatureLoader,
        accountRepository = accountRepository,
        transactionsRepository = transactionsRepository,
        userGroupAccountRepository = userGroupAccountRepository,
        deepLinkActionFactory = deepLinkActionFactory,
        deepLinkIntentFactory = deepLinkIntentFactory
    )

    /**
     * Every input comes from outside this module. That lets the observer be built before
     * provideMilestones, which needs it.
     */
    fun provideAppLifecycle(
        mixpanel: MixpanelTracker,
        adjust: AnalyticsTracker,
        sift: FraudTracker,
        appUpdateManager: AppUpdater,
        verificationRepository: VerificationUseCaseFactory,
        userRepository: UserUseCases,
        prefs: QPrefs,
    ): AppLifecycleObserver {
        // Arguments are positional, so their order must follow AppLifecycleObserver's constructor.
        return AppLifecycleObserver(
            mixpanel,
            adjust,
            sift,
            appUpdateManager,
            verificationRepository,
            userRepository,
            prefs
        )
    }

    /**
     * Arguments are positional, and lifecycleCallbacks is passed ahead of dynamicFeatureLoader
     * even though the parameters list them the other way round. Any reordering must follow
     * PopupManager's constructor, not this signature. It takes the same BudgetService2 and
     * EvvaFenUseCaseFactory types as the deep-link router.
     */
    fun provideMilestones(
        milestonesRepository: MilestonesFactory,
        budgetDynamicFeature: BudgetService2,
        pwywRepository: EvvaFenUseCaseFactory,
        mixpanel: MixpanelTracker,
        userRepository: UserUseCases,
        surveyMonkey: CustomVariableTracker,
        dateTimeFormatter: DateTimeFormatter,
        prefs: QPrefs,
        dynamicFeatureLoader: DynamicModuleManager,
        lifecycleCallbacks: AppLifecycleObserver
    ): PopupManager = PopupManager(
        milestonesRepository,
        budgetDynamicFeature,
        pwywRepository,
        mixpanel,
        userRepository,
        surveyMonkey,
        dateTimeFormatter,
        prefs,
        lifecycleCallbacks,
        dynamicFeatureLoader
    )

    /**
     * Resource lookups go through the Context passed in here, not through the application held by
     * this module.
     */
    fun provideContextHelper(context: Context): ResourceProvider = ResourceProviderImpl(context)

    /**
     * Returns FrescoTextImageSource built only from the Context, with no configuration or other
     * collaborators.
     */
    fun provideNotifications(
        context: Context,
    ): TextImageSource = FrescoTextImageSource(context)
}
