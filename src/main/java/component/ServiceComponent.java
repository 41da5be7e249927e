/*
 * Builds a dependency-injection component that hands out HTTP API service objects, two membership
 * data stores and the objects built on them, and also values read straight from a parent app
 * component. ComponentBuilder collects the modules, fills in defaults for any left unset, requires
 * the app component, and then calls the private constructor, which runs initialize and then
 * initialize2 to wire the Provider fields. Every API service provider and both stores are wrapped
 * in Dagger's DoubleCheck, so each is built on its first get and then reused for the life of this
 * component instance. The nested Provider classes ask the app component again on every call and
 * throw if it returns null. Each public getter either reads one of the cached provider fields or
 * forwards directly to the app component.
 */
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
import app.di3.AbTestServiceV2Factory;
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
import app.di3.MembershipServiceFactory;
import servicemodule.ProvideMembershipServiceV2Factory;
import app.di3.MilestonesServiceFactory;
import servicemodule.ProvideMilestonesServiceV2Factory;
import app.di3.MissionServiceFactory;
import app.di3.MissionServiceV2Factory;
import app.di3.NotificationsServiceFactory;
import app.di3.NotificationsServiceV2Factory;
import servicemodule.ProvideOAuthServiceFactory;
import app.di3.OAuthServiceV2Factory;
import servicemodule.ProvidePWYWServiceFactory;
import app.di3.PWYWServiceV2Factory;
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
import app.di3.SessionServiceFactory;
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
import app.di3.ZendeskServiceFactory;
import servicemodule.ProvideZendeskServiceV2Factory;
import di.DefaultServiceFactory;
import app.di3.ServiceModule;

import app.data.repository2.ActiveMembershipRepository;
import activemembership.ActiveMembershipRepositoryFactory;
import app.storage.MembershipRepository;
import activemembershipv2.ActiveMembershipRepositoryV2Factory;
import analytics.AnalyticsSink;
import data.session.TokenManager;
import app.common.QFeatures;
import app.httpcache.CacheManager;
import app.membership.MembershipCapabilities;
import app.capability.CapabilityManager;
import app.data.DataClearer;
import app.di2.AppComponent;
import app.di4.RepositoryModule;
import app.dynamicmodule.DynamicModuleInstaller;
import app.database.di.DatabaseModule;
import app.database.di.RepositoryProviderFactory;
import app.database.di.SecondaryRepositoryFactory;
import app.database.di.DatabaseProviderFactory;
import dynamicfeature.DynamicFeatureManager;
import features.FeatureProviderFactory;
import features.FeatureProviderFactoryV2;
import app.features2.FeatureUseCaseFactory;
import featuresv2.FeatureUseCaseFactoryV2;
import interceptors.UserAgentInterceptor;
import app.network.ApiErrorHandler;
import app.mapper.MembershipMapper;
import mapper.MembershipMapperFactory;
import app.membership.provider.MembershipUseCaseFactory;
import membership.MembershipUseCaseFactoryV2;
import membershipv2.MembershipUseCaseFactoryV3;
import app.network.ConnectivityManager2;
import androidmodules.BackendConfig;
import app.network.RetrofitServiceFactory;
import app.prefs.QPrefs;
import app.repository.FeaturesPresenterFactory;
import app.repository.FeaturesRepository;
import app.repository.MembershipPresenterFactory;
import api.repository.FeaturesApiRepositoryV2;
import repositoryv2.FeaturesApiRepositoryV2Factory;
import api.repository.MembershipApiRepositoryV2;
import repositoryv2.MembershipApiRepositoryV2Factory;
import app.repository2.RxDataRepository;
import app.repository2.CoroutineDataRepository;
import dynamicmodule.DynamicModuleManager;

import kotlinx.coroutines.CoroutineDispatcher;
import com.google.gson.Gson;
import org.joda.time.format.DateTimeFormatter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Creates and caches the API services and the membership data dependencies,
 * taking shared dependencies from the app component.
 */
public final class ServiceComponent implements app.di4.AppComponent {

    /**
     * Each Provider field below is assigned once, in initialize or initialize2, while the
     * constructor runs, and is only read after that. Factories created during setup keep the
     * provider object they were given, so reassigning a field later would not change what those
     * factories use.
     */
    private Provider<NotificationsService> notificationsServiceProvider;

    /**
     * V2 service providers such as this one are built from the DefaultServiceFactory passed as
     * serviceComponentV2, while the unversioned ones use ServiceModule. Both kinds share
     * retrofitServiceFactoryProvider as input.
     */
    private Provider<OAuthServiceV2> oAuthServiceV2Provider;

    private Provider<SavingsAccountService> savingsAccountServiceProvider;

    private Provider<VersionCheckServiceV2> versionCheckServiceV2Provider;

    private Provider<VersionCheckService> versionCheckServiceProvider;

    private Provider<UserServiceV2> userServiceV2Provider;

    private Provider<ReferralService> referralServiceProvider;

    private Provider<UpcomingDepositServiceV2> upcomingDepositServiceV2Provider;

    private Provider<FeaturesService> featuresServiceProvider;

    private Provider<GoalsServiceV2> goalsServiceV2Provider;

    private Provider<AccountService> accountServiceProvider;

    private Provider<SavingsGoalsServiceV2> savingsGoalsServiceV2Provider;

    private Provider<TransactionsService> transactionsServiceProvider;

    private Provider<RulesServiceV2> rulesServiceV2Provider;

    private Provider<AdTrackingService> adTrackingServiceProvider;

    private Provider<BankConnectionsServiceV2> bankConnectionsServiceV2Provider;

    private Provider<DirectDepositService> directDepositServiceProvider;

    private Provider<MembershipGiftingServiceV2> membershipGiftingServiceV2Provider;

    private Provider<ZendeskService> zendeskServiceProvider;

    private Provider<SyriTiaServiceV2> syriTiaServiceV2Provider;

    private Provider<ArchivedTransactionsService> archivedTransactionsServiceProvider;

    private Provider<SavingsAccountServiceV2> savingsAccountServiceV2Provider;

    private Provider<BankConnectionsService> bankConnectionsServiceProvider;

    private Provider<ActivityFeedServiceV2> activityFeedServiceV2Provider;

    private Provider<DalteTroService> dalteTroServiceProvider;

    private Provider<AccountServiceV2> accountServiceV2Provider;

    private Provider<DrareNorService> drareNorServiceProvider;

    private Provider<TransactionsServiceV2> transactionsServiceV2Provider;

    private Provider<OAuthService> oAuthServiceProvider;

    private Provider<ReferralServiceV2> referralServiceV2Provider;

    private Provider<RulesService> rulesServiceProvider;

    private Provider<NotificationsServiceV2> notificationsServiceV2Provider;

    private Provider<MembershipService> membershipServiceProvider;

    private Provider<AdTrackingServiceV2> adTrackingServiceV2Provider;

    private Provider<MembershipGiftingService> membershipGiftingServiceProvider;

    private Provider<CustomerServiceV2> customerServiceV2Provider;

    private Provider<AllaRelService> allaRelServiceProvider;

    private Provider<DirectDepositServiceV2> directDepositServiceV2Provider;

    private Provider<TransferService> transferServiceProvider;

    private Provider<ZendeskServiceV2> zendeskServiceV2Provider;

    private Provider<MissionService> missionServiceProvider;

    private Provider<CardServiceV2> cardServiceV2Provider;

    private Provider<SyriTiaService> syriTiaServiceProvider;

    private Provider<ArchivedTransactionsServiceV2> archivedTransactionsServiceV2Provider;

    private Provider<SurveyService> surveyServiceProvider;

    private Provider<DalteTroServiceV2> dalteTroServiceV2Provider;

    private Provider<AbTestService> abTestServiceProvider;

    private Provider<DrareNorServiceV2> drareNorServiceV2Provider;

    private Provider<WelveTroService> welveTroServiceProvider;

    private Provider<BudgetServiceV2> budgetServiceV2Provider;

    private Provider<IftttService> iftttServiceProvider;

    private Provider<SafetyNetServiceV2> safetyNetServiceV2Provider;

    private Provider<BannersService> bannersServiceProvider;

    private Provider<MilestonesServiceV2> milestonesServiceV2Provider;

    /**
     * Reads Gson from the app component on each get. It is not cached here, and it feeds the
     * membership and features repositories and the membership mapper.
     */
    private Provider<Gson> serializerProvider;

    private Provider<SnoozeServiceV2> snoozeServiceV2Provider;

    /**
     * Wraps PreferencesProvider. It is created first in initialize because the database-backed
     * stores, the DataClearer, the TokenManager and both use-case factories all take it as input.
     */
    private Provider<QPrefs> preferencesProvider;

    /**
     * Holds the same ConnectivityManagerProvider object that initialize also keeps in a local
     * variable. The value is read from appComponent.getStorage() on every get.
     */
    private Provider<ConnectivityManager2> connectivityManagerProvider;

    private Provider<PWYWServiceV2> pwywServiceV2Provider;

    /**
     * Used only as the input to the room database factory. It is assigned inside that call's
     * argument list, so it is set before DatabaseProviderFactory.create receives it.
     */
    private Provider<Context> contextProvider;

    /**
     * Not wrapped in DoubleCheck, so nothing in this component caches what it returns. It is read
     * only by the first membership use-case factory in initialize.
     */
    private Provider<app.repository.MembershipRepository> membershipRepositoryProvider;

    private Provider<InvestmentServiceV2> investmentServiceV2Provider;

    /**
     * The cached database that both membership stores are built from. Because it is a DoubleCheck,
     * the two stores receive the same database instance if they ask for it.
     */
    private Provider<QRoomDatabase> roomDatabaseProvider;

    /**
     * Built from membershipStoreProvider. It has no DoubleCheck of its own; it is read by the
     * first membership use-case factory.
     */
    private Provider<ActiveMembershipRepository> activeMembershipRepositoryProvider;

    private Provider<ElveVioServiceV2> elveVioServiceV2Provider;

    /**
     * The cached RxDataRepository returned by getStorage2. DataClearer also receives this same
     * provider, so both reach one store instance.
     */
    private Provider<RxDataRepository> membershipStoreProvider;

    /**
     * Built from Gson alone, and not cached. Both membership use-case factories take this one
     * provider, so the mapper binding is shared by the older and the V2 membership paths.
     */
    private Provider<MembershipMapper> membershipMapperProvider;

    private Provider<AllaRelServiceV2> allaRelServiceV2Provider;

    /**
     * The cached CoroutineDataRepository returned by getStorageV2. It is built from the same
     * preferences and database providers as membershipStoreProvider.
     */
    private Provider<CoroutineDataRepository> membershipStoreV2Provider;

    /**
     * Assigned inside the argument list of FeatureProviderFactoryV2.create, so it is set before
     * that call uses it. It reads the unversioned FeaturesService through featuresServiceProvider.
     */
    private Provider<FeaturesRepository> featuresRepositoryProvider;

    private Provider<TransferServiceV2> transferServiceV2Provider;

    private Provider<CacheManager> cacheManagerProvider;

    /**
     * Declared as FeatureProviderFactory but holds the object returned by
     * FeatureProviderFactoryV2.create. Initialize also passes this same object, typed as
     * FeatureProviderFactoryV2, to MembershipUseCaseFactoryV2.
     */
    private Provider<FeatureProviderFactory> featureProviderFactoryProvider;

    private Provider<MissionServiceV2> missionServiceV2Provider;

    /**
     * Holds the AnalyticsSinkProvider instance. Its get reads appComponent.getHttpClientFactory(),
     * whose declared type is AnalyticsSink.
     */
    private Provider<AnalyticsSink> analyticsSinkProvider;

    /**
     * Unscoped input for membershipCapabilitiesProvider. Because that consumer is a DoubleCheck,
     * this factory's get matters only on the first call that builds MembershipCapabilities.
     */
    private Provider<MembershipUseCaseFactory> membershipUseCaseFactoryProvider;

    private Provider<SurveyServiceV2> surveyServiceV2Provider;

    /**
     * Cached DataClearer returned by getLocalRepository. It is built from both stores, the cache
     * manager, preferences and the analytics sink.
     */
    private Provider<DataClearer> dataClearerProvider;

    private Provider<MembershipCapabilities> membershipCapabilitiesProvider;

    private Provider<AbTestServiceV2> abTestServiceV2Provider;

    /**
     * Cached TokenManager built by SessionServiceFactory from preferences. getSyncEngine returns
     * it, and the membership and features repositories take it as input.
     */
    private Provider<TokenManager> tokenManagerProvider;

    /**
     * Reads the coroutine dispatcher from the app component on each get. Only the two V2 API
     * repositories consume it.
     */
    private Provider<CoroutineDispatcher> dispatcherProvider;

    private Provider<WelveTroServiceV2> welveTroServiceV2Provider;

    /**
     * Shared by every service factory in this class. It is first assigned inside the budget
     * service line in initialize, so any factory line that uses it must stay below that line;
     * otherwise it would capture null.
     */
    private Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider;

    private Provider<MembershipServiceV2> membershipServiceV2Provider;

    private Provider<IftttServiceV2> iftttServiceV2Provider;

    private Provider<BudgetService> budgetServiceProvider;

    /**
     * Not cached. It combines Gson, TokenManager, connectivity, the dispatcher and the cached
     * MembershipServiceV2, and it feeds MembershipUseCaseFactoryV3.
     */
    private Provider<MembershipApiRepositoryV2> membershipApiRepositoryV2Provider;

    private Provider<BannersServiceV2> bannersServiceV2Provider;

    private Provider<GoalsService> goalsServiceProvider;

    /**
     * Typed as app.storage.MembershipRepository and built from membershipStoreV2Provider, the
     * coroutine store. The older activeMembershipRepositoryProvider reads the Rx store instead.
     */
    private Provider<MembershipRepository> activeMembershipRepositoryV2Provider;

    private Provider<GoalSummaryServiceV2> goalSummaryServiceV2Provider;

    private Provider<SavingsGoalsService> savingsGoalsServiceProvider;

    private Provider<FeaturesServiceV2> featuresServiceV2Provider;

    private Provider<MitaRiaServiceV2> mitaRiaServiceV2Provider;

    private Provider<CustomerService> customerServiceProvider;

    /**
     * Not cached. It combines Gson, TokenManager, connectivity, the dispatcher and the cached
     * FeaturesServiceV2, and it feeds FeatureUseCaseFactoryV2.
     */
    private Provider<FeaturesApiRepositoryV2> featuresApiRepositoryV2Provider;

    private Provider<UserGroupServiceV2> userGroupServiceV2Provider;

    private Provider<CardService> cardServiceProvider;

    /**
     * Declared as FeatureUseCaseFactory but holds the result of FeatureUseCaseFactoryV2.create.
     * Initialize keeps that same object in a local variable typed as FeatureUseCaseFactoryV2.
     */
    private Provider<FeatureUseCaseFactory> featureUseCaseFactoryProvider;

    private Provider<CommentsServiceV2> commentsServiceV2Provider;

    private Provider<ActivityFeedService> activityFeedServiceProvider;

    /**
     * Typed as membership3.MembershipUseCaseFactory and assigned from
     * MembershipUseCaseFactoryV3.create. Its only reader in this class is the CapabilityManager
     * factory.
     */
    private Provider<membership3.MembershipUseCaseFactory> membershipUseCasesProvider;

    private Provider<SpinwheelServiceV2> spinwheelServiceV2Provider;

    private Provider<InvestmentService> investmentServiceProvider;

    /**
     * Cached CapabilityManager returned by getMembershipDataSource. It is built on the V2
     * membership chain, which uses the coroutine store and the V2 services.
     */
    private Provider<CapabilityManager> capabilityManagerProvider;

    private Provider<CustomerDormeLioServiceV2> customerDormeLioServiceV2Provider;

    private Provider<ElveVioService> elveVioServiceProvider;

    private Provider<GoalSummaryService> goalSummaryServiceProvider;

    private Provider<SafetyNetService> safetyNetServiceProvider;

    private Provider<MitaRiaService> mitaRiaServiceProvider;

    private Provider<MilestonesService> milestonesServiceProvider;

    private Provider<GoalSavingsEventService> goalSavingsEventServiceProvider;

    private Provider<PWYWService> pwywServiceProvider;

    private Provider<UserGroupService> userGroupServiceProvider;

    private Provider<SnoozeService> snoozeServiceProvider;

    private Provider<CommentsService> commentsServiceProvider;

    private Provider<UpcomingDepositService> upcomingDepositServiceProvider;

    private Provider<SpinwheelService> spinwheelServiceProvider;

    private Provider<UserService> userServiceProvider;

    private Provider<RetirementService> retirementServiceProvider;

    private final ServiceComponent self = this;

    /**
     * The parent component, of type app.di2.AppComponent, that supplies context, preferences,
     * Gson, the API service factory and other shared values. It is a different type from the
     * app.di4.AppComponent interface this class implements.
     */
    private final AppComponent appComponent;

    /**
     * Each call returns a new, empty builder. Every component built from it gets its own set of
     * DoubleCheck caches, so two built components never share service instances created here.
     */
    public static app.di4.AppComponent.Builder createBuilder() {
        return new ComponentBuilder();
    }

    // First half of the provider setup; the rest follows in initialize2.
    @SuppressWarnings("unchecked")
    private void initialize(DatabaseModule databaseModule, ServiceModule serviceModule, DefaultServiceFactory serviceComponentV2, RepositoryModule repositoryModule, AppComponent appComponent) {

        // Created before anything else in this method because the next lines pass it to the store
        // and session factories. Passing a still-null field would leave those factories holding
        // null.
        preferencesProvider = new PreferencesProvider(appComponent);

        // Creates ContextProvider and the cached database provider in one statement. The raw local
        // roomDatabase is the same object as roomDatabaseProvider, which is why the next two lines
        // can use either name.
        Provider roomDatabase = roomDatabaseProvider = DoubleCheck.provider(DatabaseProviderFactory.create(databaseModule, contextProvider = new ContextProvider(appComponent)));

        // Creates the provider only; no store or database is opened here. DoubleCheck defers
        // building until the first get, for example the first getStorage2 call.
        membershipStoreProvider = DoubleCheck.provider(RepositoryProviderFactory.create(databaseModule, preferencesProvider, roomDatabase));

        // Uses the field rather than the local roomDatabase, but both name the same DoubleCheck.
        // The two stores therefore end up sharing one database once it has been created.
        membershipStoreV2Provider = DoubleCheck.provider(SecondaryRepositoryFactory.create(databaseModule, preferencesProvider, roomDatabaseProvider));

        cacheManagerProvider = new CacheManagerProvider(appComponent);

        // The cast cannot fail because the value assigned was just created as an
        // AnalyticsSinkProvider. The typed local lets the next call pass it without the raw
        // Provider field.
        AnalyticsSinkProvider analyticsSink = (AnalyticsSinkProvider) (analyticsSinkProvider = new AnalyticsSinkProvider(appComponent));

        // Receives the same cached provider objects that back getStorage2 and getStorageV2. Any
        // store that DataClearer obtains through them is therefore the instance those getters
        // return.
        dataClearerProvider = DoubleCheck.provider(DataClearerFactory.create(repositoryModule, membershipStoreProvider, membershipStoreV2Provider, cacheManagerProvider, preferencesProvider, analyticsSink));

        tokenManagerProvider = DoubleCheck.provider(SessionServiceFactory.create(serviceModule, preferencesProvider));

        // Creates RetrofitServiceFactoryProvider inside the argument list while wiring the budget
        // service. Every later service line reuses the field it sets.
        budgetServiceProvider = DoubleCheck.provider(ProvideBudgetServiceFactory.create(serviceModule, retrofitServiceFactoryProvider = new RetrofitServiceFactoryProvider(appComponent)));

        // Each of these service providers is lazy. For example, the first getGoalsService call
        // runs ProvideGoalsServiceFactory once with the RetrofitServiceFactory read at that
        // moment, and every later call returns that first object without asking the app component
        // again.
        goalsServiceProvider = DoubleCheck.provider(ProvideGoalsServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        savingsGoalsServiceProvider = DoubleCheck.provider(ProvideSavingsGoalsServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        customerServiceProvider = DoubleCheck.provider(ProvideCustomerServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        cardServiceProvider = DoubleCheck.provider(ProvideCardServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        activityFeedServiceProvider = DoubleCheck.provider(ProvideActivityFeedServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        investmentServiceProvider = DoubleCheck.provider(ProvideInvestmentServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        elveVioServiceProvider = DoubleCheck.provider(ProvideWeeklyInsightsServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        safetyNetServiceProvider = DoubleCheck.provider(ProvideSafetyNetServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        milestonesServiceProvider = DoubleCheck.provider(MilestonesServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        pwywServiceProvider = DoubleCheck.provider(ProvidePWYWServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        snoozeServiceProvider = DoubleCheck.provider(ProvideSnoozeServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        upcomingDepositServiceProvider = DoubleCheck.provider(ProvideUpcomingDepositServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        userServiceProvider = DoubleCheck.provider(ProvideUserServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        notificationsServiceProvider = DoubleCheck.provider(NotificationsServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        savingsAccountServiceProvider = DoubleCheck.provider(ProvideSavingsAccountServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        versionCheckServiceProvider = DoubleCheck.provider(ProvideVersionCheckServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        referralServiceProvider = DoubleCheck.provider(ProvideReferralServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        featuresServiceProvider = DoubleCheck.provider(ProvideFeaturesServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        accountServiceProvider = DoubleCheck.provider(ProvideAccountServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        transactionsServiceProvider = DoubleCheck.provider(ProvideTransactionsServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        adTrackingServiceProvider = DoubleCheck.provider(ProvideAdTrackingServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        directDepositServiceProvider = DoubleCheck.provider(ProvideDirectDepositServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        zendeskServiceProvider = DoubleCheck.provider(ZendeskServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        archivedTransactionsServiceProvider = DoubleCheck.provider(ProvideArchivedTransactionsServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        bankConnectionsServiceProvider = DoubleCheck.provider(ProvideBankConnectionsServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        dalteTroServiceProvider = DoubleCheck.provider(ProvideBillsPayServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        drareNorServiceProvider = DoubleCheck.provider(ProvideRecurringFundingServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        oAuthServiceProvider = DoubleCheck.provider(ProvideOAuthServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        rulesServiceProvider = DoubleCheck.provider(ProvideRulesServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        // Must stay above the membershipRepositoryProvider line below, which captures this field's
        // current value. If it were still null at that point, the membership repository factory
        // would hold null.
        membershipServiceProvider = DoubleCheck.provider(MembershipServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        membershipGiftingServiceProvider = DoubleCheck.provider(ProvideMembershipGiftingServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        allaRelServiceProvider = DoubleCheck.provider(ProvidePayAllocationServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        transferServiceProvider = DoubleCheck.provider(ProvideTransferServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        missionServiceProvider = DoubleCheck.provider(MissionServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        syriTiaServiceProvider = DoubleCheck.provider(ProvideWeeklySpendingServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        surveyServiceProvider = DoubleCheck.provider(ProvideSurveyServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        abTestServiceProvider = DoubleCheck.provider(ProvideAbTestServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        welveTroServiceProvider = DoubleCheck.provider(ProvideAtmFinderServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        iftttServiceProvider = DoubleCheck.provider(ProvideIftttServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        bannersServiceProvider = DoubleCheck.provider(ProvideBannersServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        // A plain forwarding provider with no DoubleCheck, so each get asks appComponent.getGson()
        // again and throws NullPointerException if that returns null.
        serializerProvider = new SerializerProvider(appComponent);

        // The cast is safe for the same reason as the analytics sink above. The local is used for
        // the membership repository, while later lines use the field, which is the same object.
        ConnectivityManagerProvider connectivityManager = (ConnectivityManagerProvider) (connectivityManagerProvider = new ConnectivityManagerProvider(appComponent));

        // Depends on tokenManagerProvider, connectivity and membershipServiceProvider, all
        // assigned above. Moving this line higher would hand the factory a null provider for any
        // field not yet set.
        membershipRepositoryProvider = MembershipPresenterFactory.create(serializerProvider, tokenManagerProvider, connectivityManager, membershipServiceProvider);

        // Reads from the Rx store provider. Without a DoubleCheck, this component adds no caching
        // of the result.
        activeMembershipRepositoryProvider = ActiveMembershipRepositoryFactory.create(membershipStoreProvider);

        // Created once and passed to both membership use-case factories below, so both paths use
        // the same mapper provider object.
        membershipMapperProvider = MembershipMapperFactory.create(serializerProvider);

        // Builds the features repository from the unversioned FeaturesService and feeds it,
        // together with preferences, into FeatureProviderFactoryV2. The cast only re-types the
        // value just assigned to featureProviderFactoryProvider.
        FeatureProviderFactoryV2 featureProviderFactory = (FeatureProviderFactoryV2) (featureProviderFactoryProvider = FeatureProviderFactoryV2.create(featuresRepositoryProvider = FeaturesPresenterFactory.create(serializerProvider, tokenManagerProvider, connectivityManagerProvider, featuresServiceProvider), preferencesProvider));

        // Wires the older membership chain. MembershipCapabilities is cached; the first get builds
        // it from a use-case factory that in turn reads the membership repository, the active
        // membership repository, the mapper, the feature provider factory and preferences, all
        // assigned above.
        membershipCapabilitiesProvider = DoubleCheck.provider(MembershipCapabilitiesFactory.create(repositoryModule, membershipUseCaseFactoryProvider = MembershipUseCaseFactoryV2.create(membershipRepositoryProvider, activeMembershipRepositoryProvider, membershipMapperProvider, featureProviderFactory, preferencesProvider)));

        // Must be set before the two V2 API repositories below, which capture it.
        dispatcherProvider = new DispatcherProvider(appComponent);

        // Uses serviceComponentV2 as the module, unlike the unversioned MembershipService above.
        // The raw local is the same DoubleCheck stored in membershipServiceV2Provider.
        Provider membershipServiceV2 = membershipServiceV2Provider = DoubleCheck.provider(ProvideMembershipServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        // Receives the cached MembershipServiceV2. Every membership API repository it builds
        // therefore talks to the same service object.
        membershipApiRepositoryV2Provider = MembershipApiRepositoryV2Factory.create(serializerProvider, tokenManagerProvider, connectivityManagerProvider, dispatcherProvider, membershipServiceV2);

        // Built from the coroutine store, which pairs the V2 membership chain with getStorageV2.
        activeMembershipRepositoryV2Provider = ActiveMembershipRepositoryV2Factory.create(membershipStoreV2Provider);

        // Created here rather than in the V2 block below because the features API repository on
        // the next line needs it. It is still the cached object returned by getFeaturesServiceV2.
        Provider featuresServiceV2 = featuresServiceV2Provider = DoubleCheck.provider(ProvideFeaturesServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        // Builds FeaturesApiRepositoryV2 inline and wraps it, with preferences, into
        // FeatureUseCaseFactoryV2. Both the repository field and the use-case factory field are
        // assigned before MembershipUseCaseFactoryV3 reads them.
        FeatureUseCaseFactoryV2 featureUseCaseFactory = (FeatureUseCaseFactoryV2) (featureUseCaseFactoryProvider = FeatureUseCaseFactoryV2.create(featuresApiRepositoryV2Provider = FeaturesApiRepositoryV2Factory.create(serializerProvider, tokenManagerProvider, connectivityManagerProvider, dispatcherProvider, featuresServiceV2), preferencesProvider));

        // Wires the V2 membership chain into the cached CapabilityManager. It shares only the
        // mapper and preferences providers with the older chain on the MembershipCapabilities
        // line.
        capabilityManagerProvider = DoubleCheck.provider(CapabilityManagerFactory.create(repositoryModule, membershipUseCasesProvider = MembershipUseCaseFactoryV3.create(membershipApiRepositoryV2Provider, activeMembershipRepositoryV2Provider, membershipMapperProvider, featureUseCaseFactory, preferencesProvider)));

        // From here on the lines only create independent service providers, so their relative
        // order does not matter as long as they stay after the line that sets
        // retrofitServiceFactoryProvider.
        goalSummaryServiceProvider = DoubleCheck.provider(ProvideGoalSummaryServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        mitaRiaServiceProvider = DoubleCheck.provider(ProvideGoalCollectionServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        goalSavingsEventServiceProvider = DoubleCheck.provider(ProvideGoalSavingsEventServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        userGroupServiceProvider = DoubleCheck.provider(ProvideUserGroupServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        commentsServiceProvider = DoubleCheck.provider(ProvideCommentsServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        spinwheelServiceProvider = DoubleCheck.provider(ProvideSpinwheelServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        retirementServiceProvider = DoubleCheck.provider(ProvideRetirementServiceFactory.create(serviceModule, retrofitServiceFactoryProvider));

        // The V2 service providers start here and continue into initialize2. Each uses
        // serviceComponentV2 instead of serviceModule and the same shared RetrofitServiceFactory
        // provider.
        oAuthServiceV2Provider = DoubleCheck.provider(OAuthServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        versionCheckServiceV2Provider = DoubleCheck.provider(ProvideVersionCheckServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        userServiceV2Provider = DoubleCheck.provider(ProvideUserServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        upcomingDepositServiceV2Provider = DoubleCheck.provider(ProvideUpcomingDepositServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        goalsServiceV2Provider = DoubleCheck.provider(ProvideGoalsServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        savingsGoalsServiceV2Provider = DoubleCheck.provider(ProvideSavingsGoalsServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        rulesServiceV2Provider = DoubleCheck.provider(ProvideRulesServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        bankConnectionsServiceV2Provider = DoubleCheck.provider(ProvideBankConnectionsServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        membershipGiftingServiceV2Provider = DoubleCheck.provider(ProvideMembershipGiftingServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        syriTiaServiceV2Provider = DoubleCheck.provider(ProvideWeeklySpendingServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        savingsAccountServiceV2Provider = DoubleCheck.provider(ProvideSavingsAccountServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        activityFeedServiceV2Provider = DoubleCheck.provider(ProvideActivityFeedServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        accountServiceV2Provider = DoubleCheck.provider(ProvideAccountServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        transactionsServiceV2Provider = DoubleCheck.provider(ProvideTransactionsServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        referralServiceV2Provider = DoubleCheck.provider(ProvideReferralServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        notificationsServiceV2Provider = DoubleCheck.provider(NotificationsServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        adTrackingServiceV2Provider = DoubleCheck.provider(ProvideAdTrackingServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        customerServiceV2Provider = DoubleCheck.provider(ProvideCustomerServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        directDepositServiceV2Provider = DoubleCheck.provider(ProvideDirectDepositServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        zendeskServiceV2Provider = DoubleCheck.provider(ProvideZendeskServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        cardServiceV2Provider = DoubleCheck.provider(ProvideCardServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        archivedTransactionsServiceV2Provider = DoubleCheck.provider(ProvideArchivedTransactionsServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        dalteTroServiceV2Provider = DoubleCheck.provider(ProvideBillsPayServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        drareNorServiceV2Provider = DoubleCheck.provider(ProvideRecurringFundingServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));
    }

    /**
     * Continues the V2 service wiring and must run after initialize, since every line reads
     * retrofitServiceFactoryProvider, which initialize sets. Its parameters match initialize; only
     * serviceComponentV2 is read here.
     */
    private void initialize2(DatabaseModule databaseModule, ServiceModule serviceModule, DefaultServiceFactory serviceComponentV2, RepositoryModule repositoryModule, AppComponent appComponent) {

        // Like the others, this service is not created here; the first getBudgetServiceV2 call
        // builds and caches it.
        budgetServiceV2Provider = DoubleCheck.provider(ProvideBudgetServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        safetyNetServiceV2Provider = DoubleCheck.provider(ProvideSafetyNetServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        milestonesServiceV2Provider = DoubleCheck.provider(ProvideMilestonesServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        snoozeServiceV2Provider = DoubleCheck.provider(ProvideSnoozeServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        pwywServiceV2Provider = DoubleCheck.provider(PWYWServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        investmentServiceV2Provider = DoubleCheck.provider(ProvideInvestmentServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        elveVioServiceV2Provider = DoubleCheck.provider(ProvideWeeklyInsightsServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        allaRelServiceV2Provider = DoubleCheck.provider(ProvidePayAllocationServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        transferServiceV2Provider = DoubleCheck.provider(ProvideTransferServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        missionServiceV2Provider = DoubleCheck.provider(MissionServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        surveyServiceV2Provider = DoubleCheck.provider(ProvideSurveyServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        abTestServiceV2Provider = DoubleCheck.provider(AbTestServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        welveTroServiceV2Provider = DoubleCheck.provider(ProvideAtmFinderServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        iftttServiceV2Provider = DoubleCheck.provider(ProvideIftttServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        bannersServiceV2Provider = DoubleCheck.provider(ProvideBannersServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        goalSummaryServiceV2Provider = DoubleCheck.provider(ProvideGoalSummaryServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        mitaRiaServiceV2Provider = DoubleCheck.provider(ProvideGoalCollectionServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        userGroupServiceV2Provider = DoubleCheck.provider(ProvideUserGroupServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        commentsServiceV2Provider = DoubleCheck.provider(ProvideCommentsServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        spinwheelServiceV2Provider = DoubleCheck.provider(ProvideSpinwheelServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));

        // Last provider assigned. After this line every Provider field in the class is non-null,
        // which is what the getters below rely on.
        customerDormeLioServiceV2Provider = DoubleCheck.provider(ProvideCustomerDueDiligenceServiceV2Factory.create(serviceComponentV2, retrofitServiceFactoryProvider));
    }

    @Override
    public RetrofitServiceFactory getApiService() {
        // Forwards to the app component on each call, with no caching here. A null result raises
        // NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromComponent(appComponent.getApiService());
    }

    @Override
    public MissionService getMissionService() {
        // Returns the cached MissionService, building it on the first call only.
        return missionServiceProvider.get();
    }

    @Override
    public CoroutineDispatcher getDispatcher() {
        // Same dispatcher source as DispatcherProvider, read fresh on each call.
        return Preconditions.checkNotNullFromComponent(appComponent.getDispatcher());
    }

    @Override
    public GoalSavingsEventService getGoalSavingsEventService() {
        // Cached GoalSavingsEventService. Unlike most services, it has no V2 getter in this class.
        return goalSavingsEventServiceProvider.get();
    }

    @Override
    public UserGroupService getUserGroupService() {
        return userGroupServiceProvider.get();
    }

    @Override
    public CacheManager getCache() {
        // Returns the app component's CacheManager directly. The DataClearer receives the same
        // source through CacheManagerProvider.
        return Preconditions.checkNotNullFromComponent(appComponent.getCache());
    }

    @Override
    public AccountServiceV2 getAccountServiceV2() {
        // V2 getters such as this one return objects built by DefaultServiceFactory. The
        // unversioned getAccountService returns a separate, independently cached object.
        return accountServiceV2Provider.get();
    }

    @Override
    public UpcomingDepositServiceV2 getUpcomingDepositServiceV2() {
        return upcomingDepositServiceV2Provider.get();
    }

    @Override
    public DalteTroServiceV2 getDalteTroServiceV2() {
        return dalteTroServiceV2Provider.get();
    }

    @Override
    public SyriTiaService getSyriTiaService() {
        return syriTiaServiceProvider.get();
    }

    @Override
    public UserGroupServiceV2 getUserGroupServiceV2() {
        return userGroupServiceV2Provider.get();
    }

    @Override
    public MembershipGiftingService getMembershipGiftingService() {
        return membershipGiftingServiceProvider.get();
    }

    @Override
    public QPrefs getPreferences() {
        // Reads preferences from the app component directly on each call. It is the same source
        // PreferencesProvider feeds into the stores.
        return Preconditions.checkNotNullFromComponent(appComponent.getPreferences());
    }

    @Override
    public MembershipService getMembershipService() {
        // Returns the cached MembershipService. The first membership repository factory holds this
        // same provider, so both reach one instance.
        return membershipServiceProvider.get();
    }

    @Override
    public SurveyServiceV2 getSurveyServiceV2() {
        return surveyServiceV2Provider.get();
    }

    @Override
    public DalteTroService getDalteTroService() {
        return dalteTroServiceProvider.get();
    }

    @Override
    public BackendConfig getBackendConfig() {
        // Returns the app component's BackendConfig on each call. Nothing else in this class uses
        // it.
        return Preconditions.checkNotNullFromComponent(appComponent.getBackendConfig());
    }

    @Override
    public DateTimeFormatter getDateTimeFormatter() {
        // Forwards the app component's Joda DateTimeFormatter, checked for null, without caching.
        return Preconditions.checkNotNullFromComponent(appComponent.getDateTimeFormatter());
    }

    @Override
    public UserServiceV2 getUserServiceV2() {
        return userServiceV2Provider.get();
    }

    @Override
    public CardService getCardService() {
        return cardServiceProvider.get();
    }

    @Override
    public QFeatures getFeatures() {
        // Returns the app component's QFeatures. It is unrelated to the FeaturesService and
        // FeaturesServiceV2 instances built here.
        return Preconditions.checkNotNullFromComponent(appComponent.getFeatures());
    }

    @Override
    public AccountService getAccountService() {
        return accountServiceProvider.get();
    }

    @Override
    public GoalSummaryService getGoalSummaryService() {
        return goalSummaryServiceProvider.get();
    }

    @Override
    public SpinwheelService getSpinwheelService() {
        return spinwheelServiceProvider.get();
    }

    @Override
    public FeaturesService getFeaturesService() {
        // The cached FeaturesService is also the one the features repository reads through
        // featuresServiceProvider.
        return featuresServiceProvider.get();
    }

    @Override
    public PWYWServiceV2 getPWYWServiceV2() {
        return pwywServiceV2Provider.get();
    }

    @Override
    public MitaRiaServiceV2 getMitaRiaServiceV2() {
        return mitaRiaServiceV2Provider.get();
    }

    @Override
    public RulesService getRulesService() {
        return rulesServiceProvider.get();
    }

    @Override
    public FeaturesServiceV2 getFeaturesServiceV2() {
        // Returns the same cached FeaturesServiceV2 that FeaturesApiRepositoryV2 was built on.
        return featuresServiceV2Provider.get();
    }

    @Override
    public DynamicModuleManager getAnalytics() {
        // Returns the DynamicModuleManager that the app component gives from getAnalytics, with a
        // null check and no caching.
        return Preconditions.checkNotNullFromComponent(appComponent.getAnalytics());
    }

    @Override
    public OAuthService getOAuthService() {
        return oAuthServiceProvider.get();
    }

    @Override
    public CommentsServiceV2 getCommentsServiceV2() {
        return commentsServiceV2Provider.get();
    }

    @Override
    public DirectDepositService getDirectDepositService() {
        return directDepositServiceProvider.get();
    }

    @Override
    public CardServiceV2 getCardServiceV2() {
        return cardServiceV2Provider.get();
    }

    @Override
    public VersionCheckService getVersionCheckService() {
        return versionCheckServiceProvider.get();
    }

    @Override
    public PWYWService getPWYWService() {
        return pwywServiceProvider.get();
    }

    @Override
    public CustomerDormeLioServiceV2 getCustomerDormeLioServiceV2() {
        return customerDormeLioServiceV2Provider.get();
    }

    @Override
    public SafetyNetService getSafetyNetService() {
        return safetyNetServiceProvider.get();
    }

    @Override
    public BudgetServiceV2 getBudgetServiceV2() {
        return budgetServiceV2Provider.get();
    }

    @Override
    public ConnectivityManager2 getStorage() {
        // Returns the ConnectivityManager2 that the app component exposes through getStorage.
        // ConnectivityManagerProvider reads the same method for the repositories.
        return Preconditions.checkNotNullFromComponent(appComponent.getStorage());
    }

    @Override
    public UserAgentInterceptor getUserAgentInterceptor() {
        // Forwards the app component's UserAgentInterceptor with a null check.
        return Preconditions.checkNotNullFromComponent(appComponent.getUserAgentInterceptor());
    }

    @Override
    public AllaRelService getAllaRelService() {
        return allaRelServiceProvider.get();
    }

    @Override
    public DataClearer getLocalRepository() {
        // Returns the cached DataClearer. The first call builds it, which may also build both
        // stores if they have not been requested yet.
        return dataClearerProvider.get();
    }

    @Override
    public MembershipCapabilities getMembershipRepository() {
        // Returns the cached MembershipCapabilities from the older membership chain. The first
        // call triggers that whole chain through the unscoped factories set up in initialize.
        return membershipCapabilitiesProvider.get();
    }

    @Override
    public TransactionsService getTransactionsService() {
        return transactionsServiceProvider.get();
    }

    @Override
    public TransferService getTransferService() {
        return transferServiceProvider.get();
    }

    @Override
    public ZendeskServiceV2 getZendeskServiceV2() {
        return zendeskServiceV2Provider.get();
    }

    @Override
    public AnalyticsSink getHttpClientFactory() {
        // Returns the AnalyticsSink that the app component gives from getHttpClientFactory. It is
        // the same source that AnalyticsSinkProvider passes to the DataClearer.
        return Preconditions.checkNotNullFromComponent(appComponent.getHttpClientFactory());
    }

    @Override
    public MembershipServiceV2 getMembershipServiceV2() {
        // The cached MembershipServiceV2, also used by the V2 membership API repository.
        return membershipServiceV2Provider.get();
    }

    @Override
    public MilestonesService getMilestonesService() {
        return milestonesServiceProvider.get();
    }

    @Override
    public UserService getUserService() {
        return userServiceProvider.get();
    }

    @Override
    public Context getContext() {
        // Returns the app component's Context. The database factory reads the same value through
        // ContextProvider.
        return Preconditions.checkNotNullFromComponent(appComponent.getContext());
    }

    @Override
    public AdTrackingService getAdTrackingService() {
        return adTrackingServiceProvider.get();
    }

    @Override
    public InvestmentService getInvestmentService() {
        return investmentServiceProvider.get();
    }

    @Override
    public ApiErrorHandler getRepository() {
        // Returns the ApiErrorHandler that the app component gives from getRepository, checked for
        // null.
        return Preconditions.checkNotNullFromComponent(appComponent.getRepository());
    }

    @Override
    public BudgetService getBudgetService() {
        return budgetServiceProvider.get();
    }

    @Override
    public BannersService getBannersService() {
        return bannersServiceProvider.get();
    }

    @Override
    public GoalsService getGoalsService() {
        return goalsServiceProvider.get();
    }

    @Override
    public SavingsGoalsServiceV2 getSavingsGoalsServiceV2() {
        return savingsGoalsServiceV2Provider.get();
    }

    @Override
    public OAuthServiceV2 getOAuthServiceV2() {
        return oAuthServiceV2Provider.get();
    }

    @Override
    public SavingsGoalsService getSavingsGoalsService() {
        return savingsGoalsServiceProvider.get();
    }

    @Override
    public ZendeskService getZendeskService() {
        return zendeskServiceProvider.get();
    }

    @Override
    public RxDataRepository getStorage2() {
        // Returns the cached Rx store. The second and later calls return the same object that
        // DataClearer and the active membership repository see.
        return membershipStoreProvider.get();
    }

    @Override
    public SnoozeService getSnoozeService() {
        return snoozeServiceProvider.get();
    }

    @Override
    public Gson getGson() {
        // Returns Gson straight from the app component, the same source SerializerProvider reads.
        return Preconditions.checkNotNullFromComponent(appComponent.getGson());
    }

    @Override
    public InvestmentServiceV2 getInvestmentServiceV2() {
        return investmentServiceV2Provider.get();
    }

    @Override
    public TokenManager getSyncEngine() {
        // Returns the cached TokenManager, which is the one passed to the membership and features
        // repositories.
        return tokenManagerProvider.get();
    }

    @Override
    public ElveVioService getElveVioService() {
        return elveVioServiceProvider.get();
    }

    @Override
    public SavingsAccountService getSavingsAccountService() {
        return savingsAccountServiceProvider.get();
    }

    @Override
    public RetirementService getRetirementService() {
        return retirementServiceProvider.get();
    }

    @Override
    public BankConnectionsServiceV2 getBankConnectionsServiceV2() {
        return bankConnectionsServiceV2Provider.get();
    }

    @Override
    public CapabilityManager getMembershipDataSource() {
        // Returns the cached CapabilityManager from the V2 membership chain. The first call builds
        // the V2 membership and features repositories along with it.
        return capabilityManagerProvider.get();
    }

    @Override
    public DynamicModuleInstaller getCrashReporter() {
        // Returns the DynamicModuleInstaller that the app component gives from getCrashReporter.
        return Preconditions.checkNotNullFromComponent(appComponent.getCrashReporter());
    }

    @Override
    public DrareNorService getDrareNorService() {
        return drareNorServiceProvider.get();
    }

    @Override
    public ArchivedTransactionsService getArchivedTransactionsService() {
        return archivedTransactionsServiceProvider.get();
    }

    @Override
    public NotificationsService getNotificationsService() {
        return notificationsServiceProvider.get();
    }

    @Override
    public CoroutineDataRepository getStorageV2() {
        // Returns the cached coroutine store, the same instance the V2 active membership
        // repository and DataClearer are built from.
        return membershipStoreV2Provider.get();
    }

    @Override
    public IftttServiceV2 getIftttServiceV2() {
        return iftttServiceV2Provider.get();
    }

    @Override
    public SurveyService getSurveyService() {
        return surveyServiceProvider.get();
    }

    @Override
    public BankConnectionsService getBankConnectionsService() {
        return bankConnectionsServiceProvider.get();
    }

    @Override
    public DrareNorServiceV2 getDrareNorServiceV2() {
        return drareNorServiceV2Provider.get();
    }

    @Override
    public CommentsService getCommentsService() {
        return commentsServiceProvider.get();
    }

    @Override
    public ActivityFeedService getActivityFeedService() {
        return activityFeedServiceProvider.get();
    }

    @Override
    public CustomerService getCustomerService() {
        return customerServiceProvider.get();
    }

    @Override
    public DynamicFeatureManager getSessionStore() {
        // Returns the DynamicFeatureManager that the app component gives from getSessionStore,
        // checked for null.
        return Preconditions.checkNotNullFromComponent(appComponent.getSessionStore());
    }

    @Override
    public AbTestService getAbTestService() {
        return abTestServiceProvider.get();
    }

    @Override
    public CustomerServiceV2 getCustomerServiceV2() {
        return customerServiceV2Provider.get();
    }

    @Override
    public WelveTroService getWelveTroService() {
        return welveTroServiceProvider.get();
    }

    @Override
    public ReferralService getReferralService() {
        return referralServiceProvider.get();
    }

    @Override
    public RulesServiceV2 getRulesServiceV2() {
        return rulesServiceV2Provider.get();
    }

    @Override
    public SpinwheelServiceV2 getSpinwheelServiceV2() {
        return spinwheelServiceV2Provider.get();
    }

    @Override
    public TransactionsServiceV2 getTransactionsServiceV2() {
        return transactionsServiceV2Provider.get();
    }

    @Override
    public ActivityFeedServiceV2 getActivityFeedServiceV2() {
        // Like the other V2 getters, it is only valid after construction has finished, which the
        // private constructor guarantees before any caller can reach this object.
        return activityFeedServiceV2Provider.get();
    }

    /**
     * Private, so ComponentBuilder.build is the only way in, and it always supplies non-null
     * modules and an app component.
     */
    private ServiceComponent(DatabaseModule databaseModule, ServiceModule serviceModule, DefaultServiceFactory serviceComponentV2, RepositoryModule repositoryModule, AppComponent appComponent) {

        // Set before the initialize calls, although they take appComponent as a parameter; the
        // pass-through getters read this field instead.
        this.appComponent = appComponent;

        // Must run before initialize2 because it creates the shared RetrofitServiceFactory
        // provider that initialize2 reads.
        initialize(databaseModule, serviceModule, serviceComponentV2, repositoryModule, appComponent);

        initialize2(databaseModule, serviceModule, serviceComponentV2, repositoryModule, appComponent);
    }

    // The following providers read a dependency from the app component and reject null.
    private static final class DispatcherProvider implements Provider<CoroutineDispatcher> {

        /**
         * Each nested provider keeps only the parent component and holds no value of its own.
         */
        private final AppComponent appComponent;

        DispatcherProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CoroutineDispatcher get() {
            // Every call goes back to appComponent.getDispatcher(); nothing is kept between calls
            // here.
            return Preconditions.checkNotNullFromComponent(appComponent.getDispatcher());
        }
    }

    private static final class ConnectivityManagerProvider implements Provider<ConnectivityManager2> {

        private final AppComponent appComponent;

        ConnectivityManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ConnectivityManager2 get() {
            // Reads getStorage, whose declared type is ConnectivityManager2. A null result throws
            // NullPointerException at the point the dependent repository asks for it.
            return Preconditions.checkNotNullFromComponent(appComponent.getStorage());
        }
    }

    private static final class SerializerProvider implements Provider<Gson> {

        private final AppComponent appComponent;

        SerializerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            // Called by the membership and features repositories and the mapper whenever their
            // factories ask for Gson.
            return Preconditions.checkNotNullFromComponent(appComponent.getGson());
        }
    }

    private static final class RetrofitServiceFactoryProvider implements Provider<RetrofitServiceFactory> {

        private final AppComponent appComponent;

        RetrofitServiceFactoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RetrofitServiceFactory get() {
            // Each service DoubleCheck calls this at most once, on its first build. Later changes
            // in the app component's result do not reach services already built.
            return Preconditions.checkNotNullFromComponent(appComponent.getApiService());
        }
    }

    private static final class AnalyticsSinkProvider implements Provider<AnalyticsSink> {

        private final AppComponent appComponent;

        AnalyticsSinkProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AnalyticsSink get() {
            // Reads getHttpClientFactory, whose declared type is AnalyticsSink. The DataClearer
            // factory is its only consumer here.
            return Preconditions.checkNotNullFromComponent(appComponent.getHttpClientFactory());
        }
    }

    private static final class CacheManagerProvider implements Provider<CacheManager> {

        private final AppComponent appComponent;

        CacheManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CacheManager get() {
            // Consumed only by DataClearer's factory. DataClearer is cached, so this is read once
            // for each DataClearer built.
            return Preconditions.checkNotNullFromComponent(appComponent.getCache());
        }
    }

    private static final class ContextProvider implements Provider<Context> {

        private final AppComponent appComponent;

        ContextProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Context get() {
            // Read by the database factory. Because the database provider is a DoubleCheck, the
            // Context is fetched only when the database is first built.
            return Preconditions.checkNotNullFromComponent(appComponent.getContext());
        }
    }

    private static final class PreferencesProvider implements Provider<QPrefs> {

        private final AppComponent appComponent;

        PreferencesProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public QPrefs get() {
            // Shared by the stores, the DataClearer, the TokenManager and both membership use-case
            // factories, and read fresh each time one of them asks.
            return Preconditions.checkNotNullFromComponent(appComponent.getPreferences());
        }
    }

    /**
     * Collects optional modules and the required app component. Each build call creates a new
     * component with fresh caches.
     */
    private static final class ComponentBuilder implements app.di4.AppComponent.Builder {

        private DatabaseModule databaseModule;

        private ServiceModule serviceModule;

        /**
         * Not set by any setter in this builder, so build always fills it with a new
         * DefaultServiceFactory.
         */
        private DefaultServiceFactory serviceComponentV2;

        private RepositoryModule repositoryModule;

        private AppComponent appComponent;

        @Override
        public app.di4.AppComponent build() {
            // Any module left unset gets a default instance made with its no-argument constructor,
            // so callers only need to supply the app component.
            if (databaseModule == null) {
                databaseModule = new DatabaseModule();
            }
            if (serviceModule == null) {
                serviceModule = new ServiceModule();
            }
            if (serviceComponentV2 == null) {
                serviceComponentV2 = new DefaultServiceFactory();
            }
            if (repositoryModule == null) {
                repositoryModule = new RepositoryModule();
            }
            // Throws IllegalStateException when setCoreComponent was never called, before any
            // wiring starts.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // The modules and app component are handed over as they stand. Later setter calls on
            // this builder change only what the next build uses.
            return new ServiceComponent(databaseModule, serviceModule, serviceComponentV2, repositoryModule, appComponent);
        }

        @Override
        public ComponentBuilder setCoreComponent(AppComponent appComponent) {
            // Rejects null at once with NullPointerException, so build can only fail here if the
            // setter was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public ComponentBuilder setApiModule(ServiceModule serviceModule) {
            // Replaces the default ServiceModule used for the unversioned services. Passing null
            // throws NullPointerException instead of falling back to the default.
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            return this;
        }

        @Override
        public ComponentBuilder setDbModule(DatabaseModule databaseModule) {
            // Supplies the module that builds the database and both stores. A null argument throws
            // NullPointerException.
            this.databaseModule = Preconditions.checkNotNull(databaseModule);
            return this;
        }

        @Override
        public ComponentBuilder setModule(RepositoryModule repositoryModule) {
            // Supplies the module behind DataClearer, MembershipCapabilities and
            // CapabilityManager. A null argument throws NullPointerException.
            this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
            return this;
        }
    }
}
