package component;

import android.content.Context;

import com.torrevik.data.api.services.AbTestService;
import com.torrevik.data.api.services.AccountService;
import com.torrevik.data.api.services.ActivityFeedService;
import com.torrevik.data.api.services.AdTrackingService;
import com.torrevik.data.api.services.ArchivedTransactionsService;
import com.torrevik.data.api.services.WelveTroService;
import com.torrevik.data.api.services.BankConnectionsService;
import com.torrevik.data.api.services.BannersService;
import com.torrevik.data.api.services.DalteTroService;
import com.torrevik.data.api.services.BudgetService;
import com.torrevik.data.api.services.CardService;
import com.torrevik.data.api.services.CommentsService;
import com.torrevik.data.api.services.CustomerService;
import com.torrevik.data.api.services.DirectDepositService;
import com.torrevik.data.api.services.FeaturesService;
import com.torrevik.data.api.services.MitaRiaService;
import com.torrevik.data.api.services.GoalSavingsEventService;
import com.torrevik.data.api.services.GoalSummaryService;
import com.torrevik.data.api.services.GoalsService;
import com.torrevik.data.api.services.IftttService;
import com.torrevik.data.api.services.InvestmentService;
import com.torrevik.data.api.services.MembershipGiftingService;
import com.torrevik.data.api.services.MembershipService;
import com.torrevik.data.api.services.MilestonesService;
import com.torrevik.data.api.services.MissionService;
import com.torrevik.data.api.services.NotificationsService;
import com.torrevik.data.api.services.OAuthService;
import com.torrevik.data.api.services.PWYWService;
import com.torrevik.data.api.services.AllaRelService;
import com.torrevik.data.api.services.DrareNorService;
import com.torrevik.data.api.services.ReferralService;
import com.torrevik.data.api.services.RetirementService;
import com.torrevik.data.api.services.RulesService;
import com.torrevik.data.api.services.SafetyNetService;
import com.torrevik.data.api.services.SavingsAccountService;
import com.torrevik.data.api.services.SavingsGoalsService;
import com.torrevik.data.api.services.SnoozeService;
import com.torrevik.data.api.services.SpinwheelService;
import com.torrevik.data.api.services.SurveyService;
import com.torrevik.data.api.services.TransactionsService;
import com.torrevik.data.api.services.TransferService;
import com.torrevik.data.api.services.UpcomingDepositService;
import com.torrevik.data.api.services.UserGroupService;
import com.torrevik.data.api.services.UserService;
import com.torrevik.data.api.services.VersionCheckService;
import com.torrevik.data.api.services.ElveVioService;
import com.torrevik.data.api.services.SyriTiaService;
import com.torrevik.data.api.services.ZendeskService;
import com.torrevik.data.api.services.v2.AbTestServiceV2;
import com.torrevik.data.api.services.v2.AccountServiceV2;
import com.torrevik.data.api.services.v2.ActivityFeedServiceV2;
import com.torrevik.data.api.services.v2.AdTrackingServiceV2;
import com.torrevik.data.api.services.v2.ArchivedTransactionsServiceV2;
import com.torrevik.data.api.services.v2.WelveTroServiceV2;
import com.torrevik.data.api.services.v2.BankConnectionsServiceV2;
import com.torrevik.data.api.services.v2.BannersServiceV2;
import com.torrevik.data.api.services.v2.DalteTroServiceV2;
import com.torrevik.data.api.services.v2.BudgetServiceV2;
import com.torrevik.data.api.services.v2.CardServiceV2;
import com.torrevik.data.api.services.v2.CommentsServiceV2;
import com.torrevik.data.api.services.v2.CustomerDormeLioServiceV2;
import com.torrevik.data.api.services.v2.CustomerServiceV2;
import com.torrevik.data.api.services.v2.DirectDepositServiceV2;
import com.torrevik.data.api.services.v2.FeaturesServiceV2;
import com.torrevik.data.api.services.v2.MitaRiaServiceV2;
import com.torrevik.data.api.services.v2.GoalSummaryServiceV2;
import com.torrevik.data.api.services.v2.GoalsServiceV2;
import com.torrevik.data.api.services.v2.IftttServiceV2;
import com.torrevik.data.api.services.v2.InvestmentServiceV2;
import com.torrevik.data.api.services.v2.MembershipGiftingServiceV2;
import com.torrevik.data.api.services.v2.MembershipServiceV2;
import com.torrevik.data.api.services.v2.MilestonesServiceV2;
import com.torrevik.data.api.services.v2.MissionServiceV2;
import com.torrevik.data.api.services.v2.NotificationsServiceV2;
import com.torrevik.data.api.services.v2.OAuthServiceV2;
import com.torrevik.data.api.services.v2.PWYWServiceV2;
import com.torrevik.data.api.services.v2.AllaRelServiceV2;
import com.torrevik.data.api.services.v2.DrareNorServiceV2;
import com.torrevik.data.api.services.v2.ReferralServiceV2;
import com.torrevik.data.api.services.v2.RulesServiceV2;
import com.torrevik.data.api.services.v2.SafetyNetServiceV2;
import com.torrevik.data.api.services.v2.SavingsAccountServiceV2;
import com.torrevik.data.api.services.v2.SavingsGoalsServiceV2;
import com.torrevik.data.api.services.v2.SnoozeServiceV2;
import com.torrevik.data.api.services.v2.SpinwheelServiceV2;
import com.torrevik.data.api.services.v2.SurveyServiceV2;
import com.torrevik.data.api.services.v2.TransactionsServiceV2;
import com.torrevik.data.api.services.v2.TransferServiceV2;
import com.torrevik.data.api.services.v2.UpcomingDepositServiceV2;
import com.torrevik.data.api.services.v2.UserGroupServiceV2;
import com.torrevik.data.api.services.v2.UserServiceV2;
import com.torrevik.data.api.services.v2.VersionCheckServiceV2;
import com.torrevik.data.api.services.v2.ElveVioServiceV2;
import com.torrevik.data.api.services.v2.SyriTiaServiceV2;
import com.torrevik.data.api.services.v2.ZendeskServiceV2;
import com.torrevik.data.db.QRoomDatabase;

import servicemodule.ProvideAbTestServiceFactory;
import servicemodule.ProvideAbTestServiceV2Factory;
import servicemodule.ProvideAccountServiceFactory;
import servicemodule.ProvideAccountServiceV2Factory;
import servicemodule.ProvideActivityFeedServiceFactory;
import servicemodule.ProvideActivityFeedServiceV2Factory;
import servicemodule.ProvideAdTrackingServiceFactory;
import servicemodule.ProvideAdTrackingServiceV2Factory;
import servicemodule.ProvideArchivedTransactionsServiceFactory;
import servicemodule.ProvideArchivedTransactionsServiceV2Factory;
import servicemodule.ProvideAtmFinderServiceFactory;
import servicemodule.ProvideAtmFinderServiceV2Factory;
import servicemodule.ProvideBankConnectionsServiceFactory;
import servicemodule.ProvideBankConnectionsServiceV2Factory;
import servicemodule.ProvideBannersServiceFactory;
import servicemodule.ProvideBannersServiceV2Factory;
import servicemodule.ProvideBillsPayServiceFactory;
import servicemodule.ProvideBillsPayServiceV2Factory;
import servicemodule.ProvideBudgetServiceFactory;
import servicemodule.ProvideBudgetServiceV2Factory;
import servicemodule.ProvideCardServiceFactory;
import servicemodule.ProvideCardServiceV2Factory;
import servicemodule.ProvideCommentsServiceFactory;
import servicemodule.ProvideCommentsServiceV2Factory;
import servicemodule.ProvideCustomerDueDiligenceServiceV2Factory;
import servicemodule.ProvideCustomerServiceFactory;
import servicemodule.ProvideCustomerServiceV2Factory;
import servicemodule.ProvideDirectDepositServiceFactory;
import servicemodule.ProvideDirectDepositServiceV2Factory;
import servicemodule.ProvideFeaturesServiceFactory;
import servicemodule.ProvideFeaturesServiceV2Factory;
import servicemodule.ProvideGoalCollectionServiceFactory;
import servicemodule.ProvideGoalCollectionServiceV2Factory;
import servicemodule.ProvideGoalSavingsEventServiceFactory;
import servicemodule.ProvideGoalSummaryServiceFactory;
import servicemodule.ProvideGoalSummaryServiceV2Factory;
import servicemodule.ProvideGoalsServiceFactory;
import servicemodule.ProvideGoalsServiceV2Factory;
import servicemodule.ProvideIftttServiceFactory;
import servicemodule.ProvideIftttServiceV2Factory;
import servicemodule.ProvideInvestmentServiceFactory;
import servicemodule.ProvideInvestmentServiceV2Factory;
import servicemodule.ProvideMembershipGiftingServiceFactory;
import servicemodule.ProvideMembershipGiftingServiceV2Factory;
import servicemodule.ProvideMembershipServiceFactory;
import servicemodule.ProvideMembershipServiceV2Factory;
import servicemodule.ProvideMilestonesServiceFactory;
import servicemodule.ProvideMilestonesServiceV2Factory;
import servicemodule.ProvideMissionServiceFactory;
import servicemodule.ProvideMissionServiceV2Factory;
import servicemodule.ProvideNotificationsServiceFactory;
import servicemodule.ProvideNotificationsServiceV2Factory;
import servicemodule.ProvideOAuthServiceFactory;
import servicemodule.ProvideOAuthServiceV2Factory;
import servicemodule.ProvidePWYWServiceFactory;
import servicemodule.ProvidePWYWServiceV2Factory;
import servicemodule.ProvidePayAllocationServiceFactory;
import servicemodule.ProvidePayAllocationServiceV2Factory;
import servicemodule.ProvideRecurringFundingServiceFactory;
import servicemodule.ProvideRecurringFundingServiceV2Factory;
import servicemodule.ProvideReferralServiceFactory;
import servicemodule.ProvideReferralServiceV2Factory;
import servicemodule.ProvideRetirementServiceFactory;
import servicemodule.ProvideRulesServiceFactory;
import servicemodule.ProvideRulesServiceV2Factory;
import servicemodule.ProvideSafetyNetServiceFactory;
import servicemodule.ProvideSafetyNetServiceV2Factory;
import servicemodule.ProvideSavingsAccountServiceFactory;
import servicemodule.ProvideSavingsAccountServiceV2Factory;
import servicemodule.ProvideSavingsGoalsServiceFactory;
import servicemodule.ProvideSavingsGoalsServiceV2Factory;
import servicemodule.ProvideSnoozeServiceFactory;
import servicemodule.ProvideSnoozeServiceV2Factory;
import servicemodule.ProvideSpinwheelServiceFactory;
import servicemodule.ProvideSpinwheelServiceV2Factory;
import servicemodule.ProvideSurveyServiceFactory;
import servicemodule.ProvideSurveyServiceV2Factory;
import servicemodule.ProvideTokenManagerFactory;
import servicemodule.ProvideTransactionsServiceFactory;
import servicemodule.ProvideTransactionsServiceV2Factory;
import servicemodule.ProvideTransferServiceFactory;
import servicemodule.ProvideTransferServiceV2Factory;
import servicemodule.ProvideUpcomingDepositServiceFactory;
import servicemodule.ProvideUpcomingDepositServiceV2Factory;
import servicemodule.ProvideUserGroupServiceFactory;
import servicemodule.ProvideUserGroupServiceV2Factory;
import servicemodule.ProvideUserServiceFactory;
import servicemodule.ProvideUserServiceV2Factory;
import servicemodule.ProvideVersionCheckServiceFactory;
import servicemodule.ProvideVersionCheckServiceV2Factory;
import servicemodule.ProvideWeeklyInsightsServiceFactory;
import servicemodule.ProvideWeeklyInsightsServiceV2Factory;
import servicemodule.ProvideWeeklySpendingServiceFactory;
import servicemodule.ProvideWeeklySpendingServiceV2Factory;
import servicemodule.ProvideZendeskServiceFactory;
import servicemodule.ProvideZendeskServiceV2Factory;
import servicemodule.ServiceComponentV2;
import app.di3.ServiceModule;

import app.data.repository2.ActiveMembershipRepository;
import activemembership.ActiveMembershipRepositoryFactory;
import activemembershipv2.ActiveMembershipRepositoryV2;
import activemembershipv2.ActiveMembershipRepositoryV2Factory;
import analytics.AnalyticsSink;
import data.session.TokenManager;
import buildinfo.AppBuildInfo;
import app.httpcache.CacheManager;
import app.membership.MembershipCapabilities;
import app.capability.CapabilityManager;
import app.data.DataClearer;
import core.AppComponent;
import crash.CrashReporter;
import app.database.di.DatabaseModule;
import database.ProvideMembershipStoreFactory;
import database.ProvideMembershipStoreV2Factory;
import database.ProvideRoomDatabaseFactory;
import dynamicfeatures.DynamicFeatureManager;
import features.FeatureProviderFactory;
import features.FeatureProviderFactoryV2;
import app.features2.FeatureUseCaseFactory;
import featuresv2.FeatureUseCaseFactoryV2;
import http.UserAgentInterceptor;
import lifecycle.AppLifecycle;
import app.mapper.MembershipMapper;
import mapper.MembershipMapperFactory;
import membership.MembershipUseCaseFactory;
import membership.MembershipUseCaseFactoryV2;
import membershipv2.MembershipUseCaseFactoryV3;
import membershipv2.MembershipUseCases;
import app.network.ConnectivityManager2;
import network.NetworkConfig;
import app.network.RetrofitServiceFactory;
import app.prefs.QPrefs;
import app.repository.FeaturesPresenterFactory;
import app.repository.FeaturesRepository;
import app.repository.MembershipPresenterFactory;
import repository.MembershipRepository;
import api.repository.FeaturesApiRepositoryV2;
import repositoryv2.FeaturesApiRepositoryV2Factory;
import api.repository.MembershipApiRepositoryV2;
import repositoryv2.MembershipApiRepositoryV2Factory;
import store.MembershipStore;
import store.MembershipStoreV2;
import tracking.EventTracker;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Creates and caches the API services and the membership data dependencies,
 * taking shared dependencies from the app component.
 */
public final class ServiceComponent implements DataComponent {

    /**
     * Each provider field is assigned exactly once during construction, in initialize or
     * initialize2. Accessors read these fields only after construction has finished.
     */
    private o50.a_2<NotificationsService> notificationsServiceProvider;

    private o50.a_2<OAuthServiceV2> oAuthServiceV2Provider;

    private o50.a_2<SavingsAccountService> savingsAccountServiceProvider;

    private o50.a_2<VersionCheckServiceV2> versionCheckServiceV2Provider;

    private o50.a_2<VersionCheckService> versionCheckServiceProvider;

    private o50.a_2<UserServiceV2> userServiceV2Provider;

    private o50.a_2<ReferralService> referralServiceProvider;

    private o50.a_2<UpcomingDepositServiceV2> upcomingDepositServiceV2Provider;

    private o50.a_2<FeaturesService> featuresServiceProvider;

    private o50.a_2<GoalsServiceV2> goalsServiceV2Provider;

    private o50.a_2<AccountService> accountServiceProvider;

    private o50.a_2<SavingsGoalsServiceV2> savingsGoalsServiceV2Provider;

    private o50.a_2<TransactionsService> transactionsServiceProvider;

    private o50.a_2<RulesServiceV2> rulesServiceV2Provider;

    private o50.a_2<AdTrackingService> adTrackingServiceProvider;

    private o50.a_2<BankConnectionsServiceV2> bankConnectionsServiceV2Provider;

    private o50.a_2<DirectDepositService> directDepositServiceProvider;

    private o50.a_2<MembershipGiftingServiceV2> membershipGiftingServiceV2Provider;

    private o50.a_2<ZendeskService> zendeskServiceProvider;

    private o50.a_2<SyriTiaServiceV2> syriTiaServiceV2Provider;

    private o50.a_2<ArchivedTransactionsService> archivedTransactionsServiceProvider;

    private o50.a_2<SavingsAccountServiceV2> savingsAccountServiceV2Provider;

    private o50.a_2<BankConnectionsService> bankConnectionsServiceProvider;

    private o50.a_2<ActivityFeedServiceV2> activityFeedServiceV2Provider;

    private o50.a_2<DalteTroService> dalteTroServiceProvider;

    private o50.a_2<AccountServiceV2> accountServiceV2Provider;

    private o50.a_2<DrareNorService> drareNorServiceProvider;

    private o50.a_2<TransactionsServiceV2> transactionsServiceV2Provider;

    private o50.a_2<OAuthService> oAuthServiceProvider;

    private o50.a_2<ReferralServiceV2> referralServiceV2Provider;

    private o50.a_2<RulesService> rulesServiceProvider;

    private o50.a_2<NotificationsServiceV2> notificationsServiceV2Provider;

    private o50.a_2<MembershipService> membershipServiceProvider;

    private o50.a_2<AdTrackingServiceV2> adTrackingServiceV2Provider;

    private o50.a_2<MembershipGiftingService> membershipGiftingServiceProvider;

    private o50.a_2<CustomerServiceV2> customerServiceV2Provider;

    private o50.a_2<AllaRelService> allaRelServiceProvider;

    private o50.a_2<DirectDepositServiceV2> directDepositServiceV2Provider;

    private o50.a_2<TransferService> transferServiceProvider;

    private o50.a_2<ZendeskServiceV2> zendeskServiceV2Provider;

    private o50.a_2<MissionService> missionServiceProvider;

    private o50.a_2<CardServiceV2> cardServiceV2Provider;

    private o50.a_2<SyriTiaService> syriTiaServiceProvider;

    private o50.a_2<ArchivedTransactionsServiceV2> archivedTransactionsServiceV2Provider;

    private o50.a_2<SurveyService> surveyServiceProvider;

    private o50.a_2<DalteTroServiceV2> dalteTroServiceV2Provider;

    private o50.a_2<AbTestService> abTestServiceProvider;

    private o50.a_2<DrareNorServiceV2> drareNorServiceV2Provider;

    private o50.a_2<WelveTroService> welveTroServiceProvider;

    private o50.a_2<BudgetServiceV2> budgetServiceV2Provider;

    private o50.a_2<IftttService> iftttServiceProvider;

    private o50.a_2<SafetyNetServiceV2> safetyNetServiceV2Provider;

    private o50.a_2<BannersService> bannersServiceProvider;

    private o50.a_2<MilestonesServiceV2> milestonesServiceV2Provider;

    private o50.a_2<ve.f_2> serializerProvider;

    private o50.a_2<SnoozeServiceV2> snoozeServiceV2Provider;

    private o50.a_2<QPrefs> preferencesProvider;

    private o50.a_2<ConnectivityManager2> connectivityManagerProvider;

    private o50.a_2<PWYWServiceV2> pwywServiceV2Provider;

    private o50.a_2<Context> contextProvider;

    private o50.a_2<MembershipRepository> membershipRepositoryProvider;

    private o50.a_2<InvestmentServiceV2> investmentServiceV2Provider;

    private o50.a_2<QRoomDatabase> roomDatabaseProvider;

    private o50.a_2<ActiveMembershipRepository> activeMembershipRepositoryProvider;

    private o50.a_2<ElveVioServiceV2> elveVioServiceV2Provider;

    private o50.a_2<MembershipStore> membershipStoreProvider;

    private o50.a_2<MembershipMapper> membershipMapperProvider;

    private o50.a_2<AllaRelServiceV2> allaRelServiceV2Provider;

    private o50.a_2<MembershipStoreV2> membershipStoreV2Provider;

    private o50.a_2<FeaturesRepository> featuresRepositoryProvider;

    private o50.a_2<TransferServiceV2> transferServiceV2Provider;

    private o50.a_2<CacheManager> cacheManagerProvider;

    private o50.a_2<FeatureProviderFactory> featureProviderFactoryProvider;

    private o50.a_2<MissionServiceV2> missionServiceV2Provider;

    private o50.a_2<AnalyticsSink> analyticsSinkProvider;

    private o50.a_2<MembershipUseCaseFactory> membershipUseCaseFactoryProvider;

    private o50.a_2<SurveyServiceV2> surveyServiceV2Provider;

    private o50.a_2<DataClearer> dataClearerProvider;

    private o50.a_2<MembershipCapabilities> membershipCapabilitiesProvider;

    private o50.a_2<AbTestServiceV2> abTestServiceV2Provider;

    private o50.a_2<TokenManager> tokenManagerProvider;

    private o50.a_2<CoroutineDispatcher> dispatcherProvider;

    private o50.a_2<WelveTroServiceV2> welveTroServiceV2Provider;

    private o50.a_2<RetrofitServiceFactory> retrofitServiceFactoryProvider;

    private o50.a_2<MembershipServiceV2> membershipServiceV2Provider;

    private o50.a_2<IftttServiceV2> iftttServiceV2Provider;

    private o50.a_2<BudgetService> budgetServiceProvider;

    private o50.a_2<MembershipApiRepositoryV2> membershipApiRepositoryV2Provider;

    private o50.a_2<BannersServiceV2> bannersServiceV2Provider;

    private o50.a_2<GoalsService> goalsServiceProvider;

    private o50.a_2<ActiveMembershipRepositoryV2> activeMembershipRepositoryV2Provider;

    private o50.a_2<GoalSummaryServiceV2> goalSummaryServiceV2Provider;

    private o50.a_2<SavingsGoalsService> savingsGoalsServiceProvider;

    private o50.a_2<FeaturesServiceV2> featuresServiceV2Provider;

    private o50.a_2<MitaRiaServiceV2> mitaRiaServiceV2Provider;

    private o50.a_2<CustomerService> customerServiceProvider;

    private o50.a_2<FeaturesApiRepositoryV2> featuresApiRepositoryV2Provider;

    private o50.a_2<UserGroupServiceV2> userGroupServiceV2Provider;

    private o50.a_2<CardService> cardServiceProvider;

    private o50.a_2<FeatureUseCaseFactory> featureUseCaseFactoryProvider;

    private o50.a_2<CommentsServiceV2> commentsServiceV2Provider;

    private o50.a_2<ActivityFeedService> activityFeedServiceProvider;

    private o50.a_2<MembershipUseCases> membershipUseCasesProvider;

    private o50.a_2<SpinwheelServiceV2> spinwheelServiceV2Provider;

    private o50.a_2<InvestmentService> investmentServiceProvider;

    private o50.a_2<CapabilityManager> capabilityManagerProvider;

    private o50.a_2<CustomerDormeLioServiceV2> customerDormeLioServiceV2Provider;

    private o50.a_2<ElveVioService> elveVioServiceProvider;

    private o50.a_2<GoalSummaryService> goalSummaryServiceProvider;

    private o50.a_2<SafetyNetService> safetyNetServiceProvider;

    private o50.a_2<MitaRiaService> mitaRiaServiceProvider;

    private o50.a_2<MilestonesService> milestonesServiceProvider;

    private o50.a_2<GoalSavingsEventService> goalSavingsEventServiceProvider;

    private o50.a_2<PWYWService> pwywServiceProvider;

    private o50.a_2<UserGroupService> userGroupServiceProvider;

    private o50.a_2<SnoozeService> snoozeServiceProvider;

    private o50.a_2<CommentsService> commentsServiceProvider;

    private o50.a_2<UpcomingDepositService> upcomingDepositServiceProvider;

    private o50.a_2<SpinwheelService> spinwheelServiceProvider;

    private o50.a_2<UserService> userServiceProvider;

    private o50.a_2<RetirementService> retirementServiceProvider;

    private final ServiceComponent self = this;

    private final AppComponent appComponent;

    /**
     * Each call returns a new builder, so each build produces a separate component with its own
     * set of providers.
     */
    public static DataComponent.Builder builder() {
        return new ComponentBuilder();
    }

    // First half of the provider setup; the rest follows in initialize2.
    @SuppressWarnings("unchecked")
    private void initialize(DatabaseModule databaseModule, ServiceModule serviceModule, ServiceComponentV2 serviceComponentV2, RepositoryModule repositoryModule, AppComponent appComponent) {

        // Assigned first because both membership stores, the data clearer, the token manager and
        // the features provider factory below take preferencesProvider. A field still unassigned
        // at that point would be passed on as null.
        preferencesProvider = new PreferencesProvider(appComponent);

        // contextProvider is assigned inside this call, and the room database factory is its only
        // reader here. The local roomDatabase holds the same object as roomDatabaseProvider, for
        // use on the next line.
        o50.a_2 roomDatabase = roomDatabaseProvider = f50.a_2.b(ProvideRoomDatabaseFactory.create(databaseModule, contextProvider = new ContextProvider(appComponent)));

        // The local roomDatabase here and the field roomDatabaseProvider on the next line hold the
        // same object. Both membership stores are therefore built from one database provider.
        membershipStoreProvider = f50.a_2.b(ProvideMembershipStoreFactory.create(databaseModule, preferencesProvider, roomDatabase));

        membershipStoreV2Provider = f50.a_2.b(ProvideMembershipStoreV2Factory.create(databaseModule, preferencesProvider, roomDatabaseProvider));

        cacheManagerProvider = new CacheManagerProvider(appComponent);

        // The local keeps the concrete type for the data clearer call, and the field holds the
        // same object.
        AnalyticsSinkProvider analyticsSink = (AnalyticsSinkProvider) (analyticsSinkProvider = new AnalyticsSinkProvider(appComponent));

        // The data clearer takes both membership stores, the cache manager, preferences and the
        // analytics sink. All five must be assigned above this line.
        dataClearerProvider = f50.a_2.b(DataClearerFactory.create(repositoryModule, membershipStoreProvider, membershipStoreV2Provider, cacheManagerProvider, preferencesProvider, analyticsSink));

        // tokenManagerProvider must exist before the four repositories created later in this
        // method, all of which take it.
        tokenManagerProvider = f50.a_2.b(ProvideTokenManagerFactory.create(serviceModule, preferencesProvider));

        // retrofitServiceFactoryProvider is first assigned here, inside the budget service call.
        // Every later service factory in both initialize methods reads this field, so this line
        // must stay ahead of all of them.
        budgetServiceProvider = f50.a_2.b(ProvideBudgetServiceFactory.create(serviceModule, retrofitServiceFactoryProvider = new RetrofitServiceFactoryProvider(appComponent)));

        goalsServiceProvider = f50.a_2.b(ProvideGoalsServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        savingsGoalsServiceProvider = f50.a_2.b(ProvideSavingsGoalsServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        customerServiceProvider = f50.a_2.b(ProvideCustomerServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        cardServiceProvider = f50.a_2.b(ProvideCardServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        activityFeedServiceProvider = f50.a_2.b(ProvideActivityFeedServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        investmentServiceProvider = f50.a_2.b(ProvideInvestmentServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        elveVioServiceProvider = f50.a_2.b(ProvideWeeklyInsightsServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        safetyNetServiceProvider = f50.a_2.b(ProvideSafetyNetServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        milestonesServiceProvider = f50.a_2.b(ProvideMilestonesServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        pwywServiceProvider = f50.a_2.b(ProvidePWYWServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        snoozeServiceProvider = f50.a_2.b(ProvideSnoozeServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        upcomingDepositServiceProvider = f50.a_2.b(ProvideUpcomingDepositServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        userServiceProvider = f50.a_2.b(ProvideUserServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        notificationsServiceProvider = f50.a_2.b(ProvideNotificationsServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        savingsAccountServiceProvider = f50.a_2.b(ProvideSavingsAccountServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        versionCheckServiceProvider = f50.a_2.b(ProvideVersionCheckServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        referralServiceProvider = f50.a_2.b(ProvideReferralServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        featuresServiceProvider = f50.a_2.b(ProvideFeaturesServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        accountServiceProvider = f50.a_2.b(ProvideAccountServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        transactionsServiceProvider = f50.a_2.b(ProvideTransactionsServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        adTrackingServiceProvider = f50.a_2.b(ProvideAdTrackingServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        directDepositServiceProvider = f50.a_2.b(ProvideDirectDepositServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        zendeskServiceProvider = f50.a_2.b(ProvideZendeskServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        archivedTransactionsServiceProvider = f50.a_2.b(ProvideArchivedTransactionsServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        bankConnectionsServiceProvider = f50.a_2.b(ProvideBankConnectionsServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        dalteTroServiceProvider = f50.a_2.b(ProvideBillsPayServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        drareNorServiceProvider = f50.a_2.b(ProvideRecurringFundingServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        oAuthServiceProvider = f50.a_2.b(ProvideOAuthServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        rulesServiceProvider = f50.a_2.b(ProvideRulesServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        membershipServiceProvider = f50.a_2.b(ProvideMembershipServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        membershipGiftingServiceProvider = f50.a_2.b(ProvideMembershipGiftingServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        allaRelServiceProvider = f50.a_2.b(ProvidePayAllocationServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        transferServiceProvider = f50.a_2.b(ProvideTransferServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        missionServiceProvider = f50.a_2.b(ProvideMissionServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        syriTiaServiceProvider = f50.a_2.b(ProvideWeeklySpendingServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        surveyServiceProvider = f50.a_2.b(ProvideSurveyServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        abTestServiceProvider = f50.a_2.b(ProvideAbTestServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        welveTroServiceProvider = f50.a_2.b(ProvideAtmFinderServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        iftttServiceProvider = f50.a_2.b(ProvideIftttServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        bannersServiceProvider = f50.a_2.b(ProvideBannersServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        // serializerProvider feeds the membership repository, the mapper and both features
        // repositories, all of which are created after this point.
        serializerProvider = new SerializerProvider(appComponent);

        // The local keeps the concrete type for the membership repository call. The later
        // repository calls read the field, which holds the same object.
        ConnectivityManagerProvider connectivityManager = (ConnectivityManagerProvider) (connectivityManagerProvider = new ConnectivityManagerProvider(appComponent));

        // This is the first membership chain. The repository reads membershipServiceProvider,
        // which is assigned earlier in this method, along with the serializer, token manager and
        // connectivity providers. The connectivityManager local is the same object as
        // connectivityManagerProvider.
        membershipRepositoryProvider = MembershipPresenterFactory.create(serializerProvider, tokenManagerProvider, connectivityManager, membershipServiceProvider);

        activeMembershipRepositoryProvider = ActiveMembershipRepositoryFactory.create(membershipStoreProvider);

        // One mapper provider is shared by both membership use-case factories, the one feeding
        // membershipCapabilitiesProvider and the one feeding capabilityManagerProvider.
        membershipMapperProvider = MembershipMapperFactory.create(serializerProvider);

        // featuresRepositoryProvider is assigned inside this call and wrapped at once, together
        // with preferencesProvider, into the feature provider factory. It depends on
        // featuresServiceProvider, created earlier from serviceModule. The local
        // featureProviderFactory holds the same object as featureProviderFactoryProvider.
        FeatureProviderFactoryV2 featureProviderFactory = (FeatureProviderFactoryV2) (featureProviderFactoryProvider = FeatureProviderFactoryV2.create(featuresRepositoryProvider = FeaturesPresenterFactory.create(serializerProvider, tokenManagerProvider, connectivityManagerProvider, featuresServiceProvider), preferencesProvider));

        // membershipUseCaseFactoryProvider is assigned inside this call. It combines the
        // membership repository, the active membership repository, the mapper, the feature
        // provider factory and preferences. membershipCapabilitiesProvider is then built from it
        // together with repositoryModule.
        membershipCapabilitiesProvider = f50.a_2.b(MembershipCapabilitiesFactory.create(repositoryModule, membershipUseCaseFactoryProvider = MembershipUseCaseFactoryV2.create(membershipRepositoryProvider, activeMembershipRepositoryProvider, membershipMapperProvider, featureProviderFactory, preferencesProvider)));

        // Must be assigned before the two V2 API repositories below, both of which take the
        // dispatcher.
        dispatcherProvider = new DispatcherProvider(appComponent);

        // The membership V2 service is created here, ahead of the other V2 services, because
        // membershipApiRepositoryV2Provider on the next line takes it. Moving it into initialize2
        // would pass a null field to that repository factory.
        o50.a_2 membershipServiceV2 = membershipServiceV2Provider = f50.a_2.b(ProvideMembershipServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        // The V2 membership repository takes the dispatcher as well as the serializer, token
        // manager and connectivity providers. This is something the first membership repository
        // does not take.
        membershipApiRepositoryV2Provider = MembershipApiRepositoryV2Factory.create(serializerProvider, tokenManagerProvider, connectivityManagerProvider, dispatcherProvider, membershipServiceV2);

        // The V2 active membership repository reads membershipStoreV2Provider, whereas the first
        // one reads membershipStoreProvider. The two chains therefore keep separate stores over
        // the same database.
        activeMembershipRepositoryV2Provider = ActiveMembershipRepositoryV2Factory.create(membershipStoreV2Provider);

        // Like the membership V2 service, the features V2 service is created early because
        // featuresApiRepositoryV2Provider at the next statement takes it.
        o50.a_2 featuresServiceV2 = featuresServiceV2Provider = f50.a_2.b(ProvideFeaturesServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        // featuresApiRepositoryV2Provider is assigned inside this call and wrapped with
        // preferences into the V2 feature use-case factory. The local keeps that factory so the
        // membership V2 chain can use it next.
        FeatureUseCaseFactoryV2 featureUseCaseFactory = (FeatureUseCaseFactoryV2) (featureUseCaseFactoryProvider = FeatureUseCaseFactoryV2.create(featuresApiRepositoryV2Provider = FeaturesApiRepositoryV2Factory.create(serializerProvider, tokenManagerProvider, connectivityManagerProvider, dispatcherProvider, featuresServiceV2), preferencesProvider));

        // This chain mirrors the one feeding membershipCapabilitiesProvider and uses the same
        // mapper and preferences. It differs by taking the V2 membership repository, the active
        // membership repository built on membershipStoreV2Provider, and the V2 feature use-case
        // factory. Its result feeds capabilityManagerProvider.
        capabilityManagerProvider = f50.a_2.b(CapabilityManagerFactory.create(repositoryModule, membershipUseCasesProvider = MembershipUseCaseFactoryV3.create(membershipApiRepositoryV2Provider, activeMembershipRepositoryV2Provider, membershipMapperProvider, featureUseCaseFactory, preferencesProvider)));

        // The goal savings event and retirement services come only from serviceModule; this
        // component has no V2 field for either of them.
        goalSummaryServiceProvider = f50.a_2.b(ProvideGoalSummaryServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        mitaRiaServiceProvider = f50.a_2.b(ProvideGoalCollectionServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        goalSavingsEventServiceProvider = f50.a_2.b(ProvideGoalSavingsEventServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        userGroupServiceProvider = f50.a_2.b(ProvideUserGroupServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        commentsServiceProvider = f50.a_2.b(ProvideCommentsServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        spinwheelServiceProvider = f50.a_2.b(ProvideSpinwheelServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        retirementServiceProvider = f50.a_2.b(ProvideRetirementServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        // From here on, services are created from serviceComponentV2 instead of serviceModule, but
        // they still share retrofitServiceFactoryProvider.
        oAuthServiceV2Provider = f50.a_2.b(ProvideOAuthServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        versionCheckServiceV2Provider = f50.a_2.b(ProvideVersionCheckServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        userServiceV2Provider = f50.a_2.b(ProvideUserServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        upcomingDepositServiceV2Provider = f50.a_2.b(ProvideUpcomingDepositServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        goalsServiceV2Provider = f50.a_2.b(ProvideGoalsServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        savingsGoalsServiceV2Provider = f50.a_2.b(ProvideSavingsGoalsServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        rulesServiceV2Provider = f50.a_2.b(ProvideRulesServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        bankConnectionsServiceV2Provider = f50.a_2.b(ProvideBankConnectionsServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        membershipGiftingServiceV2Provider = f50.a_2.b(ProvideMembershipGiftingServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        syriTiaServiceV2Provider = f50.a_2.b(ProvideWeeklySpendingServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        savingsAccountServiceV2Provider = f50.a_2.b(ProvideSavingsAccountServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        activityFeedServiceV2Provider = f50.a_2.b(ProvideActivityFeedServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        accountServiceV2Provider = f50.a_2.b(ProvideAccountServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        transactionsServiceV2Provider = f50.a_2.b(ProvideTransactionsServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        referralServiceV2Provider = f50.a_2.b(ProvideReferralServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        notificationsServiceV2Provider = f50.a_2.b(ProvideNotificationsServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        adTrackingServiceV2Provider = f50.a_2.b(ProvideAdTrackingServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        customerServiceV2Provider = f50.a_2.b(ProvideCustomerServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        directDepositServiceV2Provider = f50.a_2.b(ProvideDirectDepositServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        zendeskServiceV2Provider = f50.a_2.b(ProvideZendeskServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        cardServiceV2Provider = f50.a_2.b(ProvideCardServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        archivedTransactionsServiceV2Provider = f50.a_2.b(ProvideArchivedTransactionsServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        dalteTroServiceV2Provider = f50.a_2.b(ProvideBillsPayServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        drareNorServiceV2Provider = f50.a_2.b(ProvideRecurringFundingServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));
    }

    private void initialize2(DatabaseModule databaseModule, ServiceModule serviceModule, ServiceComponentV2 serviceComponentV2, RepositoryModule repositoryModule, AppComponent appComponent) {

        // This continues the V2 services. It relies on retrofitServiceFactoryProvider having been
        // assigned in initialize.
        budgetServiceV2Provider = f50.a_2.b(ProvideBudgetServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        safetyNetServiceV2Provider = f50.a_2.b(ProvideSafetyNetServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        milestonesServiceV2Provider = f50.a_2.b(ProvideMilestonesServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        snoozeServiceV2Provider = f50.a_2.b(ProvideSnoozeServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        pwywServiceV2Provider = f50.a_2.b(ProvidePWYWServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        investmentServiceV2Provider = f50.a_2.b(ProvideInvestmentServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        elveVioServiceV2Provider = f50.a_2.b(ProvideWeeklyInsightsServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        allaRelServiceV2Provider = f50.a_2.b(ProvidePayAllocationServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        transferServiceV2Provider = f50.a_2.b(ProvideTransferServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        missionServiceV2Provider = f50.a_2.b(ProvideMissionServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        surveyServiceV2Provider = f50.a_2.b(ProvideSurveyServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        abTestServiceV2Provider = f50.a_2.b(ProvideAbTestServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        welveTroServiceV2Provider = f50.a_2.b(ProvideAtmFinderServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        iftttServiceV2Provider = f50.a_2.b(ProvideIftttServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        bannersServiceV2Provider = f50.a_2.b(ProvideBannersServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        goalSummaryServiceV2Provider = f50.a_2.b(ProvideGoalSummaryServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        mitaRiaServiceV2Provider = f50.a_2.b(ProvideGoalCollectionServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        userGroupServiceV2Provider = f50.a_2.b(ProvideUserGroupServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        commentsServiceV2Provider = f50.a_2.b(ProvideCommentsServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        spinwheelServiceV2Provider = f50.a_2.b(ProvideSpinwheelServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        // The customer due diligence service exists only in the V2 family; no serviceModule
        // factory is used for it.
        customerDormeLioServiceV2Provider = f50.a_2.b(ProvideCustomerDueDiligenceServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));
    }

    @Override
    public RetrofitServiceFactory retrofitServiceFactory() {
        // This reads the app component on every call rather than going through
        // retrofitServiceFactoryProvider. The other accessors that forward to appComponent behave
        // the same way.
        return f50.d_2.d(appComponent.retrofitServiceFactory());
    }

    @Override
    public MissionService missionService() {
        // This returns what missionServiceProvider yields. The field is assigned in initialize, so
        // the call is valid from the moment construction ends.
        return missionServiceProvider.get();
    }

    @Override
    public CoroutineDispatcher dispatcher() {
        return f50.d_2.d(appComponent.dispatcher());
    }

    @Override
    public GoalSavingsEventService goalSavingsEventService() {
        return goalSavingsEventServiceProvider.get();
    }

    @Override
    public UserGroupService userGroupService() {
        return userGroupServiceProvider.get();
    }

    @Override
    public CacheManager cacheManager() {
        return f50.d_2.d(appComponent.cacheManager());
    }

    @Override
    public AccountServiceV2 accountServiceV2() {
        return accountServiceV2Provider.get();
    }

    @Override
    public UpcomingDepositServiceV2 upcomingDepositServiceV2() {
        return upcomingDepositServiceV2Provider.get();
    }

    @Override
    public DalteTroServiceV2 dalteTroServiceV2() {
        return dalteTroServiceV2Provider.get();
    }

    @Override
    public SyriTiaService syriTiaService() {
        return syriTiaServiceProvider.get();
    }

    @Override
    public UserGroupServiceV2 userGroupServiceV2() {
        return userGroupServiceV2Provider.get();
    }

    @Override
    public MembershipGiftingService membershipGiftingService() {
        return membershipGiftingServiceProvider.get();
    }

    @Override
    public QPrefs preferences() {
        return f50.d_2.d(appComponent.preferences());
    }

    @Override
    public MembershipService membershipService() {
        // This is the same provider that the first membership repository was built from.
        return membershipServiceProvider.get();
    }

    @Override
    public SurveyServiceV2 surveyServiceV2() {
        return surveyServiceV2Provider.get();
    }

    @Override
    public DalteTroService dalteTroService() {
        return dalteTroServiceProvider.get();
    }

    @Override
    public NetworkConfig networkConfig() {
        return f50.d_2.d(appComponent.networkConfig());
    }

    @Override
    public i90.b_2 dateTimeFormatter() {
        return f50.d_2.d(appComponent.dateTimeFormatter());
    }

    @Override
    public UserServiceV2 userServiceV2() {
        return userServiceV2Provider.get();
    }

    @Override
    public CardService cardService() {
        return cardServiceProvider.get();
    }

    @Override
    public AppBuildInfo buildInfo() {
        return f50.d_2.d(appComponent.buildInfo());
    }

    @Override
    public AccountService accountService() {
        return accountServiceProvider.get();
    }

    @Override
    public GoalSummaryService goalSummaryService() {
        return goalSummaryServiceProvider.get();
    }

    @Override
    public SpinwheelService spinwheelService() {
        return spinwheelServiceProvider.get();
    }

    @Override
    public FeaturesService featuresService() {
        // This is the same provider that the first features repository was built from.
        return featuresServiceProvider.get();
    }

    @Override
    public PWYWServiceV2 pwywServiceV2() {
        return pwywServiceV2Provider.get();
    }

    @Override
    public MitaRiaServiceV2 mitaRiaServiceV2() {
        return mitaRiaServiceV2Provider.get();
    }

    @Override
    public RulesService rulesService() {
        return rulesServiceProvider.get();
    }

    @Override
    public FeaturesServiceV2 featuresServiceV2() {
        // This is the same provider that featuresApiRepositoryV2Provider was built from.
        return featuresServiceV2Provider.get();
    }

    @Override
    public EventTracker eventTracker() {
        return f50.d_2.d(appComponent.eventTracker());
    }

    @Override
    public OAuthService oAuthService() {
        return oAuthServiceProvider.get();
    }

    @Override
    public CommentsServiceV2 commentsServiceV2() {
        return commentsServiceV2Provider.get();
    }

    @Override
    public DirectDepositService directDepositService() {
        return directDepositServiceProvider.get();
    }

    @Override
    public CardServiceV2 cardServiceV2() {
        return cardServiceV2Provider.get();
    }

    @Override
    public VersionCheckService versionCheckService() {
        return versionCheckServiceProvider.get();
    }

    @Override
    public PWYWService pwywService() {
        return pwywServiceProvider.get();
    }

    @Override
    public CustomerDormeLioServiceV2 customerDormeLioServiceV2() {
        return customerDormeLioServiceV2Provider.get();
    }

    @Override
    public SafetyNetService safetyNetService() {
        return safetyNetServiceProvider.get();
    }

    @Override
    public BudgetServiceV2 budgetServiceV2() {
        return budgetServiceV2Provider.get();
    }

    @Override
    public ConnectivityManager2 connectivityManager() {
        return f50.d_2.d(appComponent.connectivityManager());
    }

    @Override
    public UserAgentInterceptor userAgentInterceptor() {
        return f50.d_2.d(appComponent.userAgentInterceptor());
    }

    @Override
    public AllaRelService allaRelService() {
        return allaRelServiceProvider.get();
    }

    @Override
    public DataClearer dataClearer() {
        // The data clearer provider was built with repositoryModule and with both membership
        // stores, the cache manager, preferences and the analytics sink.
        return dataClearerProvider.get();
    }

    @Override
    public MembershipCapabilities membershipCapabilities() {
        // This comes from the first membership chain, built on membershipServiceProvider and
        // membershipStoreProvider.
        return membershipCapabilitiesProvider.get();
    }

    @Override
    public TransactionsService transactionsService() {
        return transactionsServiceProvider.get();
    }

    @Override
    public TransferService transferService() {
        return transferServiceProvider.get();
    }

    @Override
    public ZendeskServiceV2 zendeskServiceV2() {
        return zendeskServiceV2Provider.get();
    }

    @Override
    public AnalyticsSink analyticsSink() {
        return f50.d_2.d(appComponent.analyticsSink());
    }

    @Override
    public MembershipServiceV2 membershipServiceV2() {
        // This is the same provider that membershipApiRepositoryV2Provider was built from.
        return membershipServiceV2Provider.get();
    }

    @Override
    public MilestonesService milestonesService() {
        return milestonesServiceProvider.get();
    }

    @Override
    public UserService userService() {
        return userServiceProvider.get();
    }

    @Override
    public Context getContext() {
        return f50.d_2.d(appComponent.getContext());
    }

    @Override
    public AdTrackingService adTrackingService() {
        return adTrackingServiceProvider.get();
    }

    @Override
    public InvestmentService investmentService() {
        return investmentServiceProvider.get();
    }

    @Override
    public AppLifecycle appLifecycle() {
        return f50.d_2.d(appComponent.appLifecycle());
    }

    @Override
    public BudgetService budgetService() {
        return budgetServiceProvider.get();
    }

    @Override
    public BannersService bannersService() {
        return bannersServiceProvider.get();
    }

    @Override
    public GoalsService goalsService() {
        return goalsServiceProvider.get();
    }

    @Override
    public SavingsGoalsServiceV2 savingsGoalsServiceV2() {
        return savingsGoalsServiceV2Provider.get();
    }

    @Override
    public OAuthServiceV2 oAuthServiceV2() {
        return oAuthServiceV2Provider.get();
    }

    @Override
    public SavingsGoalsService savingsGoalsService() {
        return savingsGoalsServiceProvider.get();
    }

    @Override
    public ZendeskService zendeskService() {
        return zendeskServiceProvider.get();
    }

    @Override
    public MembershipStore membershipStore() {
        // This store and membershipStoreV2 are built from the same room database provider and
        // preferences.
        return membershipStoreProvider.get();
    }

    @Override
    public SnoozeService snoozeService() {
        return snoozeServiceProvider.get();
    }

    @Override
    public ve.f_2 serializer() {
        return f50.d_2.d(appComponent.serializer());
    }

    @Override
    public InvestmentServiceV2 investmentServiceV2() {
        return investmentServiceV2Provider.get();
    }

    @Override
    public TokenManager tokenManager() {
        // The same token manager provider is handed to both membership repositories and both
        // features repositories.
        return tokenManagerProvider.get();
    }

    @Override
    public ElveVioService elveVioService() {
        return elveVioServiceProvider.get();
    }

    @Override
    public SavingsAccountService savingsAccountService() {
        return savingsAccountServiceProvider.get();
    }

    @Override
    public RetirementService retirementService() {
        return retirementServiceProvider.get();
    }

    @Override
    public BankConnectionsServiceV2 bankConnectionsServiceV2() {
        return bankConnectionsServiceV2Provider.get();
    }

    @Override
    public CapabilityManager capabilityManager() {
        // This comes from the V2 membership chain, built on membershipServiceV2Provider and
        // membershipStoreV2Provider, in contrast to membershipCapabilities.
        return capabilityManagerProvider.get();
    }

    @Override
    public CrashReporter crashReporter() {
        return f50.d_2.d(appComponent.crashReporter());
    }

    @Override
    public DrareNorService drareNorService() {
        return drareNorServiceProvider.get();
    }

    @Override
    public ArchivedTransactionsService archivedTransactionsService() {
        return archivedTransactionsServiceProvider.get();
    }

    @Override
    public NotificationsService notificationsService() {
        return notificationsServiceProvider.get();
    }

    @Override
    public MembershipStoreV2 membershipStoreV2() {
        // This store feeds the V2 active membership repository and the data clearer.
        return membershipStoreV2Provider.get();
    }

    @Override
    public IftttServiceV2 iftttServiceV2() {
        return iftttServiceV2Provider.get();
    }

    @Override
    public SurveyService surveyService() {
        return surveyServiceProvider.get();
    }

    @Override
    public BankConnectionsService bankConnectionsService() {
        return bankConnectionsServiceProvider.get();
    }

    @Override
    public DrareNorServiceV2 drareNorServiceV2() {
        return drareNorServiceV2Provider.get();
    }

    @Override
    public CommentsService commentsService() {
        return commentsServiceProvider.get();
    }

    @Override
    public ActivityFeedService activityFeedService() {
        return activityFeedServiceProvider.get();
    }

    @Override
    public CustomerService customerService() {
        return customerServiceProvider.get();
    }

    @Override
    public DynamicFeatureManager dynamicFeatureManager() {
        return f50.d_2.d(appComponent.dynamicFeatureManager());
    }

    @Override
    public AbTestService abTestService() {
        return abTestServiceProvider.get();
    }

    @Override
    public CustomerServiceV2 customerServiceV2() {
        return customerServiceV2Provider.get();
    }

    @Override
    public WelveTroService welveTroService() {
        return welveTroServiceProvider.get();
    }

    @Override
    public ReferralService referralService() {
        return referralServiceProvider.get();
    }

    @Override
    public RulesServiceV2 rulesServiceV2() {
        return rulesServiceV2Provider.get();
    }

    @Override
    public SpinwheelServiceV2 spinwheelServiceV2() {
        return spinwheelServiceV2Provider.get();
    }

    @Override
    public TransactionsServiceV2 transactionsServiceV2() {
        return transactionsServiceV2Provider.get();
    }

    @Override
    public ActivityFeedServiceV2 activityFeedServiceV2() {
        return activityFeedServiceV2Provider.get();
    }

    /**
     * The constructor is private. Instances come only from ComponentBuilder.build, which supplies
     * every module before calling here.
     */
    private ServiceComponent(DatabaseModule databaseModule, ServiceModule serviceModule, ServiceComponentV2 serviceComponentV2, RepositoryModule repositoryModule, AppComponent appComponent) {

        // Assigned before initialize runs. The accessors that forward to the app component read
        // this field, while the provider classes below receive the app component as a constructor
        // argument instead.
        this.appComponent = appComponent;

        // initialize must run before initialize2. Every provider created in initialize2 reads
        // retrofitServiceFactoryProvider, and that field is first assigned in initialize, during
        // the budget service step. If the two calls were swapped, each V2 factory in initialize2
        // would be handed a null field.
        initialize(databaseModule, serviceModule, serviceComponentV2, repositoryModule, appComponent);

        // Once this call returns, every provider field has been assigned, so no accessor reads an
        // unassigned field after construction.
        initialize2(databaseModule, serviceModule, serviceComponentV2, repositoryModule, appComponent);
    }

    // The following providers read a dependency from the app component and reject null.
    private static final class DispatcherProvider implements o50.a_2<CoroutineDispatcher> {

        /**
         * This holds the app component rather than the dispatcher itself, so each get reads the
         * value again.
         */
        private final AppComponent appComponent;

        DispatcherProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CoroutineDispatcher get() {
            // Every call goes back to appComponent.dispatcher(); nothing is kept between calls
            // here.
            return f50.d_2.d(appComponent.dispatcher());
        }
    }

    private static final class ConnectivityManagerProvider implements o50.a_2<ConnectivityManager2> {

        /**
         * As with the dispatcher, only the app component is held here and the connectivity manager
         * is read on each get.
         */
        private final AppComponent appComponent;

        ConnectivityManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ConnectivityManager2 get() {
            return f50.d_2.d(appComponent.connectivityManager());
        }
    }

    private static final class SerializerProvider implements o50.a_2<ve.f_2> {

        /**
         * Only the app component is held. The serializer is read on each get, including for every
         * repository and the mapper that take this provider.
         */
        private final AppComponent appComponent;

        SerializerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ve.f_2 get() {
            return f50.d_2.d(appComponent.serializer());
        }
    }

    private static final class RetrofitServiceFactoryProvider implements o50.a_2<RetrofitServiceFactory> {

        /**
         * Only the app component is held. Every service factory in this component receives this
         * provider and reads through it.
         */
        private final AppComponent appComponent;

        RetrofitServiceFactoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RetrofitServiceFactory get() {
            return f50.d_2.d(appComponent.retrofitServiceFactory());
        }
    }

    private static final class AnalyticsSinkProvider implements o50.a_2<AnalyticsSink> {

        /**
         * Only the app component is held, and the analytics sink is read on each get.
         */
        private final AppComponent appComponent;

        AnalyticsSinkProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AnalyticsSink get() {
            return f50.d_2.d(appComponent.analyticsSink());
        }
    }

    private static final class CacheManagerProvider implements o50.a_2<CacheManager> {

        /**
         * Only the app component is held, and the cache manager is read on each get.
         */
        private final AppComponent appComponent;

        CacheManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CacheManager get() {
            return f50.d_2.d(appComponent.cacheManager());
        }
    }

    private static final class ContextProvider implements o50.a_2<Context> {

        /**
         * Only the app component is held. The room database factory is the one user of this
         * provider here.
         */
        private final AppComponent appComponent;

        ContextProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Context get() {
            return f50.d_2.d(appComponent.getContext());
        }
    }

    private static final class PreferencesProvider implements o50.a_2<QPrefs> {

        /**
         * Only the app component is held. Preferences are read on each get by the stores, the
         * token manager and the use-case factories.
         */
        private final AppComponent appComponent;

        PreferencesProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public QPrefs get() {
            return f50.d_2.d(appComponent.preferences());
        }
    }

    private static final class ComponentBuilder implements DataComponent.Builder {

        /**
         * These fields stay null until a setter runs. build fills every one still null except
         * appComponent.
         */
        private DatabaseModule databaseModule;

        private ServiceModule serviceModule;

        private ServiceComponentV2 serviceComponentV2;

        private RepositoryModule repositoryModule;

        private AppComponent appComponent;

        @Override
        public DataComponent build() {
            // Modules not supplied through a builder method are created with their no-argument
            // constructors. A caller therefore has to provide only the app component.
            if (databaseModule == null) {
                databaseModule = new DatabaseModule();
            }
            if (serviceModule == null) {
                serviceModule = new ServiceModule();
            }
            // This builder has no method that sets serviceComponentV2, so build always creates a
            // new one.
            if (serviceComponentV2 == null) {
                serviceComponentV2 = new ServiceComponentV2();
            }
            if (repositoryModule == null) {
                repositoryModule = new RepositoryModule();
            }
            // appComponent is the one dependency that gets no default. It is set only through
            // coreComponent, so that call is required before build.
            f50.d_2.a(appComponent, AppComponent.class);
            return new ServiceComponent(databaseModule, serviceModule, serviceComponentV2, repositoryModule, appComponent);
        }

        /**
         * Returns the builder itself so the setters can be chained before build.
         */
        @Override
        public ComponentBuilder coreComponent(AppComponent appComponent) {
            this.appComponent = f50.d_2.b(appComponent);
            return this;
        }

        /**
         * This sets the ServiceModule that every first-family service factory and the token
         * manager factory receive.
         */
        @Override
        public ComponentBuilder apiModule(ServiceModule serviceModule) {
            this.serviceModule = f50.d_2.b(serviceModule);
            return this;
        }

        /**
         * This sets the DatabaseModule used by the room database factory and both membership store
         * factories.
         */
        @Override
        public ComponentBuilder databaseModule(DatabaseModule databaseModule) {
            this.databaseModule = f50.d_2.b(databaseModule);
            return this;
        }

        /**
         * This sets the RepositoryModule used by the data clearer, membership capabilities and
         * capability manager factories.
         */
        @Override
        public ComponentBuilder repositoryModule(RepositoryModule repositoryModule) {
            this.repositoryModule = f50.d_2.b(repositoryModule);
            return this;
        }
    }
}
