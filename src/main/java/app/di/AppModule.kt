/*
 * Binds service interfaces to concrete implementations, one provider function per interface. Each
 * body is a single expression that builds the implementation from its arguments, mostly Context,
 * Gson and BackendConfig. The class keeps no state, so whether an instance is reused depends on
 * the caller. Values taken from BackendConfig are read at the moment a provider runs. The only
 * link between providers is by type: the MixpanelTracker from provideMixpanel is what
 * provideAnalyticsTracker expects as its mixpanel argument.
 */
package app.di

import android.content.Context
import androidmodules.BackendConfig
import app.ada.AdaEmbedLauncher
import app.ada.EmbedLauncher
import app.analytics.AdjustAnalyticsTracker
import app.analytics.AnalyticsTracker
import app.bing.BingImageSearchRepository
import deeplink.BranchReferralLinkService
import deeplink.ReferralLinkService
import app.di.factories.InvestmentUseCaseFactory
import app.di.providers.SavingsGoalUseCaseFactory
import app.facebook.FacebookClient
import app.facebook.FacebookClientImpl
import app.indexing.AppIndexCleaner
import app.indexing.IndexCleaner
import app.investments.InvestmentsFactory
import analytics2.MixpanelAnalytics
import analytics2.AnalyticsTracker as MixpanelTracker
import app.navigation.AppNavigator
import app.navigation.ZendeskSupport
import app.network.ApiErrorHandler
import app.prefs.QPrefs
import app.push.IterablePushManager
import app.push.IterableService
import app.reporting.CrashlyticsReporter
import app.reporting.ErrorReporter
import app.sdk.init.DefaultSdkInitializer
import app.sdk.init.SdkInitializer
import app.setup.AppUpdater
import app.setup.DeviceSafetyChecker
import app.setup.ImmediateAppUpdater
import app.setup.InstallReferrerReader
import app.setup.InstallTracker
import app.setup.SafetyNetDeviceCheck
import app.tracking.FraudTracker
import app.tracking.SiftFraudTracker
import com.google.gson.Gson
import goals.indexing.FirebaseGoalIndexer
import goals.indexing.GoalIndexer
import safetynet.SafetyNetFactory
import tracking.custom.CustomVariableTracker
import tracking.custom.CustomVariableTrackerImpl

/**
 * Three distinct tracker types appear in this class. app.analytics.AnalyticsTracker is returned by
 * provideAdjust, analytics2.AnalyticsTracker is imported as MixpanelTracker, and
 * app.analytics2.AnalyticsTracker is written out in full. Swapping one for another changes which
 * binding a parameter resolves to.
 */
class AppModule {
    /**
     * Takes no inputs, so the launcher is built without Context or configuration.
     */
    fun provideMixpanelEvents(): EmbedLauncher = AdaEmbedLauncher()

    fun provideAdjust(
        context: Context,
        backendConfig: BackendConfig
    ): AnalyticsTracker = AdjustAnalyticsTracker(context, backendConfig)

    /**
     * Takes the SavingsGoalUseCaseFactory from app.di.providers. provideSavingsGoalsSync instead
     * takes a different type with the same simple name from savingsgoals.factory, written fully
     * qualified so the two do not clash.
     */
    fun provideSavingsGoals(
        context: Context,
        savingsGoalsRepository: SavingsGoalUseCaseFactory,
        investmentRepository: InvestmentUseCaseFactory,
        backendConfig: BackendConfig
    ): GoalIndexer =
        FirebaseGoalIndexer(context, savingsGoalsRepository, investmentRepository, backendConfig)

    /**
     * Its investment argument is InvestmentsFactory, not the InvestmentUseCaseFactory that
     * provideSavingsGoals takes.
     */
    fun provideSavingsGoalsSync(
        context: Context,
        savingsGoalsRepository: savingsgoals.factory.SavingsGoalUseCaseFactory,
        investmentRepository: InvestmentsFactory,
        backendConfig: BackendConfig
    ): IndexCleaner =
        AppIndexCleaner(context, savingsGoalsRepository, investmentRepository, backendConfig)

    fun provideJsonService(
        context: Context,
        gson: Gson,
    ): ReferralLinkService = BranchReferralLinkService(context, gson)

    fun provideJsonStore(
        context: Context,
        gson: Gson,
    ): SdkInitializer = DefaultSdkInitializer(context, gson)

    fun provideStorageCache(
    ): ErrorReporter = CrashlyticsReporter()

    fun provideStorage(context: Context): FacebookClient = FacebookClientImpl(context)

    fun provideAnalyticsTracker(
        context: Context,
        tracking: app.analytics2.AnalyticsTracker,
        mixpanel: MixpanelTracker,
        prefs: QPrefs
    ): InstallTracker = InstallReferrerReader(context, tracking, mixpanel, prefs)

    /**
     * Only iterableApiKey() is read and passed on, not the whole config, so the push manager keeps
     * the key as it was when this ran.
     */
    fun provideBackendClient(
        context: Context,
        backendConfig: BackendConfig
    ): IterableService = IterablePushManager(context, backendConfig.iterableApiKey())

    /**
     * Uses the same pattern as provideBackendClient: passes mixpanelToken() rather than the config
     * itself.
     */
    fun provideMixpanel(
        context: Context,
        backendConfig: BackendConfig
    ): MixpanelTracker = MixpanelAnalytics(context, backendConfig.mixpanelToken())

    fun provideApi(
        qBaseApi: ApiErrorHandler,
        gson: Gson
    ): BingImageSearchRepository =
        BingImageSearchRepository(qBaseApi, gson)

    /**
     * Passes a fixed string literal as the third constructor argument, alongside the injected
     * collaborators.
     */
    fun provideSafetyNet(
        context: Context,
        safetyNetRepository: SafetyNetFactory,
        backendConfig: BackendConfig,
        tracking: app.analytics2.AnalyticsTracker
    ): DeviceSafetyChecker =
        SafetyNetDeviceCheck(context, safetyNetRepository, "com.example.app", backendConfig, tracking)

    /**
     * Needs no Context; both values the tracker takes come from BackendConfig.
     */
    fun provideSift(backendConfig: BackendConfig): FraudTracker =
        SiftFraudTracker(backendConfig.siftAccountId(), backendConfig.siftBeaconKey())

    fun provideSurveyMonkey(): CustomVariableTracker = CustomVariableTrackerImpl()

    fun provideAppUpdateManager(context: Context): AppUpdater = ImmediateAppUpdater(context)

    fun provideZendesk(
        context: Context,
        tracking: app.analytics2.AnalyticsTracker,
        backendConfig: BackendConfig
    ): AppNavigator = ZendeskSupport(context, tracking, backendConfig)
}
