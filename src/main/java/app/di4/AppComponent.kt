/*
 * Declares the app-level Dagger graph on top of the core component. It draws bindings from
 * ServiceModule, RepositoryModule and DatabaseModule, and from whatever the core component
 * exposes. Each parameterless method is a provision method, so callers fetch repositories, the V1
 * and V2 API services, storage and the token manager directly from a built instance. The nested
 * Builder is the way to create it, and AppComponentFactory fills that Builder in a single chain.
 * RepositoryModule's bindings are unscoped, so each call to a getter they serve builds a new
 * object.
 */
package app.di4

import app.di3.ServiceModule
import app.database.di.DatabaseModule
import app.membership.MembershipCapabilities
import app.capability.CapabilityManager
import app.data.DataClearer
import app.network.ConnectivityManager2
import app.repository2.CoroutineDataRepository
import app.repository2.RxDataRepository
import com.torrevik.data.api.services.AbTestService
import com.torrevik.data.api.services.AccountService
import com.torrevik.data.api.services.ActivityFeedService
import com.torrevik.data.api.services.AdTrackingService
import com.torrevik.data.api.services.ArchivedTransactionsService
import com.torrevik.data.api.services.WelveTroService
import com.torrevik.data.api.services.BankConnectionsService
import com.torrevik.data.api.services.BannersService
import com.torrevik.data.api.services.DalteTroService
import com.torrevik.data.api.services.BudgetService
import com.torrevik.data.api.services.CardService
import com.torrevik.data.api.services.CommentsService
import com.torrevik.data.api.services.CustomerService
import com.torrevik.data.api.services.DirectDepositService
import com.torrevik.data.api.services.FeaturesService
import com.torrevik.data.api.services.GoalSavingsEventService
import com.torrevik.data.api.services.GoalSummaryService
import com.torrevik.data.api.services.GoalsService
import com.torrevik.data.api.services.InvestmentService
import com.torrevik.data.api.services.MembershipGiftingService
import com.torrevik.data.api.services.MembershipService
import com.torrevik.data.api.services.MilestonesService
import com.torrevik.data.api.services.MissionService
import com.torrevik.data.api.services.NotificationsService
import com.torrevik.data.api.services.OAuthService
import com.torrevik.data.api.services.PWYWService
import com.torrevik.data.api.services.AllaRelService
import com.torrevik.data.api.services.DrareNorService
import com.torrevik.data.api.services.ReferralService
import com.torrevik.data.api.services.RetirementService
import com.torrevik.data.api.services.RulesService
import com.torrevik.data.api.services.SafetyNetService
import com.torrevik.data.api.services.SavingsAccountService
import com.torrevik.data.api.services.SavingsGoalsService
import com.torrevik.data.api.services.SnoozeService
import com.torrevik.data.api.services.SpinwheelService
import com.torrevik.data.api.services.SurveyService
import com.torrevik.data.api.services.TransactionsService
import com.torrevik.data.api.services.TransferService
import com.torrevik.data.api.services.UserGroupService
import com.torrevik.data.api.services.UserService
import com.torrevik.data.api.services.VersionCheckService
import com.torrevik.data.api.services.ElveVioService
import com.torrevik.data.api.services.SyriTiaService
import com.torrevik.data.api.services.ZendeskService
import com.torrevik.data.api.services.v2.AccountServiceV2
import com.torrevik.data.api.services.v2.ActivityFeedServiceV2
import com.torrevik.data.api.services.v2.BankConnectionsServiceV2
import com.torrevik.data.api.services.v2.DalteTroServiceV2
import com.torrevik.data.api.services.v2.BudgetServiceV2
import com.torrevik.data.api.services.v2.CardServiceV2
import com.torrevik.data.api.services.v2.CommentsServiceV2
import com.torrevik.data.api.services.v2.CustomerDormeLioServiceV2
import com.torrevik.data.api.services.v2.CustomerServiceV2
import com.torrevik.data.api.services.v2.FeaturesServiceV2
import com.torrevik.data.api.services.v2.MitaRiaServiceV2
import com.torrevik.data.api.services.v2.IftttServiceV2
import com.torrevik.data.api.services.v2.InvestmentServiceV2
import com.torrevik.data.api.services.v2.MembershipServiceV2
import com.torrevik.data.api.services.v2.OAuthServiceV2
import com.torrevik.data.api.services.v2.PWYWServiceV2
import com.torrevik.data.api.services.v2.DrareNorServiceV2
import com.torrevik.data.api.services.v2.RulesServiceV2
import com.torrevik.data.api.services.v2.SavingsGoalsServiceV2
import com.torrevik.data.api.services.v2.SpinwheelServiceV2
import com.torrevik.data.api.services.v2.SurveyServiceV2
import com.torrevik.data.api.services.v2.TransactionsServiceV2
import com.torrevik.data.api.services.v2.UpcomingDepositServiceV2
import com.torrevik.data.api.services.v2.UserGroupServiceV2
import com.torrevik.data.api.services.v2.UserServiceV2
import com.torrevik.data.api.services.v2.ZendeskServiceV2
import dagger.Component
import data.session.TokenManager
import app.di2.AppComponent as CoreAppComponent

/**
 * Listing the core component under dependencies turns its provision methods into binding sources
 * here, and that instance has to be handed to the builder. A type bound twice across these
 * sources, or a getter whose type nothing binds, fails the build at compile time rather than at
 * run time.
 */
@Component(
    modules = [ServiceModule::class, RepositoryModule::class, DatabaseModule::class],
    dependencies = [CoreAppComponent::class]
)
/**
 * The interface also extends app.di2.AppComponent, the same type it depends on. Every getter the
 * core component declares must therefore be satisfiable in this graph, either from the listed
 * modules or from the supplied core instance.
 */
interface AppComponent : app.di2.AppComponent {

    // Data Layer

    fun getMembershipRepository(): MembershipCapabilities

    /**
     * Both membership getters resolve by return type, not by name. MembershipCapabilities comes
     * from provideMembershipCapabilities and CapabilityManager from provideCapabilityManager. Each
     * wraps a different use-case factory type, and each call returns a fresh wrapper.
     */
    fun getMembershipDataSource(): CapabilityManager

    /**
     * Comes from provideDataClearer. For that, both storage repositories, the HTTP cache manager,
     * the preferences and the analytics sink must be bound somewhere in this graph or in the core
     * component.
     */
    fun getLocalRepository(): DataClearer

    // V1 API Services

    fun getAbTestService(): AbTestService
    /**
     * The V1 getters below are plain provision methods. Each return type must be bound exactly
     * once by a listed module or by the core component. A getter is only needed for code that
     * pulls the service from the component directly, not for code that has it injected.
     */
    fun getAccountService(): AccountService
    fun getActivityFeedService(): ActivityFeedService
    fun getAdTrackingService(): AdTrackingService
    fun getArchivedTransactionsService(): ArchivedTransactionsService
    fun getBankConnectionsService(): BankConnectionsService
    fun getBannersService(): BannersService
    fun getDalteTroService(): DalteTroService
    fun getBudgetService(): BudgetService
    fun getCardService(): CardService
    fun getCommentsService(): CommentsService
    fun getCustomerService(): CustomerService
    fun getDirectDepositService(): DirectDepositService
    fun getFeaturesService(): FeaturesService
    fun getGoalSavingsEventService(): GoalSavingsEventService
    fun getGoalSummaryService(): GoalSummaryService
    fun getGoalsService(): GoalsService
    fun getInvestmentService(): InvestmentService
    fun getMembershipGiftingService(): MembershipGiftingService
    fun getMembershipService(): MembershipService
    fun getMilestonesService(): MilestonesService
    fun getMissionService(): MissionService
    fun getNotificationsService(): NotificationsService
    fun getOAuthService(): OAuthService
    fun getPWYWService(): PWYWService
    fun getAllaRelService(): AllaRelService
    fun getReferralService(): ReferralService
    fun getRetirementService(): RetirementService
    fun getRulesService(): RulesService
    fun getSafetyNetService(): SafetyNetService
    fun getSavingsAccountService(): SavingsAccountService
    fun getSavingsGoalsService(): SavingsGoalsService
    fun getVersionCheckService(): VersionCheckService
    fun getSnoozeService(): SnoozeService
    fun getSpinwheelService(): SpinwheelService
    fun getSurveyService(): SurveyService
    fun getTransactionsService(): TransactionsService
    fun getTransferService(): TransferService
    fun getUserService(): UserService
    fun getUserGroupService(): UserGroupService
    fun getElveVioService(): ElveVioService
    fun getSyriTiaService(): SyriTiaService
    fun getDrareNorService(): DrareNorService
    fun getZendeskService(): ZendeskService
    fun getWelveTroService(): WelveTroService

    // V2 API Services

    fun getAccountServiceV2(): AccountServiceV2
    /**
     * The V2 getters follow the same rule. V1 and V2 types for the same area are distinct classes,
     * so both sit in the graph side by side without clashing.
     */
    fun getBankConnectionsServiceV2(): BankConnectionsServiceV2
    fun getDalteTroServiceV2(): DalteTroServiceV2
    fun getBudgetServiceV2(): BudgetServiceV2
    fun getCardServiceV2(): CardServiceV2
    fun getCommentsServiceV2(): CommentsServiceV2
    fun getCustomerDormeLioServiceV2(): CustomerDormeLioServiceV2
    fun getCustomerServiceV2(): CustomerServiceV2
    fun getFeaturesServiceV2(): FeaturesServiceV2
    fun getMitaRiaServiceV2(): MitaRiaServiceV2
    fun getMembershipServiceV2(): MembershipServiceV2
    fun getOAuthServiceV2(): OAuthServiceV2
    fun getPWYWServiceV2(): PWYWServiceV2
    fun getDrareNorServiceV2(): DrareNorServiceV2
    fun getRulesServiceV2(): RulesServiceV2
    fun getSavingsGoalsServiceV2(): SavingsGoalsServiceV2
    fun getSpinwheelServiceV2(): SpinwheelServiceV2
    fun getSurveyServiceV2(): SurveyServiceV2
    fun getTransactionsServiceV2(): TransactionsServiceV2
    fun getUpcomingDepositServiceV2(): UpcomingDepositServiceV2
    fun getUserGroupServiceV2(): UserGroupServiceV2
    fun getUserServiceV2(): UserServiceV2
    fun getZendeskServiceV2(): ZendeskServiceV2
    fun getIftttServiceV2(): IftttServiceV2
    fun getActivityFeedServiceV2(): ActivityFeedServiceV2
    fun getInvestmentServiceV2(): InvestmentServiceV2

    // Storage

    override val storage: ConnectivityManager2
    /**
     * The storage property above overrides the inherited one with ConnectivityManager2. This
     * getter exposes the Rx repository that provideDataClearer also consumes, so both use the same
     * binding.
     */
    fun getStorage2(): RxDataRepository
    fun getStorageV2(): CoroutineDataRepository
    /**
     * The token manager that ServiceModule builds from the preferences.
     */
    fun getSyncEngine(): TokenManager

    /**
     * Dagger generates this builder. build() throws IllegalStateException if setCoreComponent was
     * never called. The three modules have no-argument constructors, so Dagger can create them
     * itself when their setters are skipped.
     */
    @Component.Builder
    interface Builder {
        fun setApiModule(apiModule: ServiceModule): Builder

        /**
         * Despite the generic name, this setter takes the RepositoryModule instance.
         */
        fun setModule(module: RepositoryModule): Builder

        /**
         * This is the one setter build() cannot do without, because Dagger never instantiates a
         * component dependency on its own.
         */
        fun setCoreComponent(coreComponent: CoreAppComponent): Builder

        fun setDbModule(dbModule: DatabaseModule): Builder

        /**
         * Each call makes a new component from the instances set so far, so two builds share no
         * unscoped objects.
         */
        fun build(): AppComponent
    }
}
