/*
 * Hands out API service objects and a token manager to whoever calls its providers. Every service
 * provider takes a RetrofitServiceFactory, passes it the Java Class of one interface from
 * com.torrevik.data.api.services, and returns the result unchanged. providePrefsRepository is the
 * one provider that skips the factory: it builds a TokenManager around a QPrefs instead. The
 * module has no fields, so nothing is cached here, and calling a provider twice calls
 * createService twice; whether the two results share anything is up to the factory. No provider
 * calls another, so they can be called in any order.
 */
package app.di3

import app.network.RetrofitServiceFactory
import app.prefs.QPrefs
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
import com.torrevik.data.api.services.MitaRiaService
import com.torrevik.data.api.services.GoalSavingsEventService
import com.torrevik.data.api.services.GoalSummaryService
import com.torrevik.data.api.services.GoalsService
import com.torrevik.data.api.services.IftttService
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
import com.torrevik.data.api.services.UpcomingDepositService
import com.torrevik.data.api.services.UserGroupService
import com.torrevik.data.api.services.UserService
import com.torrevik.data.api.services.VersionCheckService
import com.torrevik.data.api.services.ElveVioService
import com.torrevik.data.api.services.SyriTiaService
import com.torrevik.data.api.services.ZendeskService
import data.session.TokenManager

/**
 * Holds only provider methods and no state, so every instance behaves the same. A caller can
 * create one with the default no-argument constructor whenever it needs one.
 */
class ServiceModule {

    /**
     * The pattern here repeats in every service provider below. ::class.java hands createService a
     * java.lang.Class rather than a Kotlin KClass. When adding a provider, the class literal and
     * the declared return type must name the same interface, as both say PWYWService here, or the
     * caller gets a different service from the one the signature promises.
     */
    fun providePWYWService(qRestClient: RetrofitServiceFactory): PWYWService {
        return qRestClient.createService(PWYWService::class.java)
    }

    fun provideAllaRelService(qRestClient: RetrofitServiceFactory): AllaRelService {
        return qRestClient.createService(AllaRelService::class.java)
    }

    fun provideDalteTroService(qRestClient: RetrofitServiceFactory): DalteTroService {
        return qRestClient.createService(DalteTroService::class.java)
    }

    /**
     * The factory argument is used once and not kept, so the module never holds a reference to it
     * after returning. Whatever lifetime the returned ReferralService has is decided by the caller
     * that stores it.
     */
    fun provideReferralService(qRestClient: RetrofitServiceFactory): ReferralService {
        return qRestClient.createService(ReferralService::class.java)
    }

    fun provideRetirementService(qRestClient: RetrofitServiceFactory): RetirementService {
        return qRestClient.createService(RetirementService::class.java)
    }

    fun provideRulesService(qRestClient: RetrofitServiceFactory): RulesService {
        return qRestClient.createService(RulesService::class.java)
    }

    fun provideSafetyNetService(qRestClient: RetrofitServiceFactory): SafetyNetService {
        return qRestClient.createService(SafetyNetService::class.java)
    }

    fun provideSavingsGoalsService(qRestClient: RetrofitServiceFactory): SavingsGoalsService {
        return qRestClient.createService(SavingsGoalsService::class.java)
    }

    fun provideSavingsAccountService(qRestClient: RetrofitServiceFactory): SavingsAccountService {
        return qRestClient.createService(SavingsAccountService::class.java)
    }

    fun provideSnoozeService(qRestClient: RetrofitServiceFactory): SnoozeService {
        return qRestClient.createService(SnoozeService::class.java)
    }

    fun provideSpinwheelService(qRestClient: RetrofitServiceFactory): SpinwheelService {
        return qRestClient.createService(SpinwheelService::class.java)
    }

    fun provideGoalSummaryService(qRestClient: RetrofitServiceFactory): GoalSummaryService {
        return qRestClient.createService(GoalSummaryService::class.java)
    }

    fun provideSurveyService(qRestClient: RetrofitServiceFactory): SurveyService {
        return qRestClient.createService(SurveyService::class.java)
    }

    /**
     * Nothing in these providers catches exceptions. If createService throws while building
     * TransactionsService, the exception goes straight to whoever asked for the service, and no
     * fallback object is returned.
     */
    fun provideTransactionsService(qRestClient: RetrofitServiceFactory): TransactionsService {
        return qRestClient.createService(TransactionsService::class.java)
    }

    fun provideTransferService(qRestClient: RetrofitServiceFactory): TransferService {
        return qRestClient.createService(TransferService::class.java)
    }

    fun provideUpcomingDepositService(qRestClient: RetrofitServiceFactory): UpcomingDepositService {
        return qRestClient.createService(UpcomingDepositService::class.java)
    }

    fun provideUserGroupService(qRestClient: RetrofitServiceFactory): UserGroupService {
        return qRestClient.createService(UserGroupService::class.java)
    }

    /**
     * The parameter has a non-null Kotlin type, so a Java caller passing null is stopped by the
     * Kotlin runtime's parameter check at entry. That check fails before createService is ever
     * reached.
     */
    fun provideUserService(qRestClient: RetrofitServiceFactory): UserService {
        return qRestClient.createService(UserService::class.java)
    }

    fun provideVersionCheckService(qRestClient: RetrofitServiceFactory): VersionCheckService {
        return qRestClient.createService(VersionCheckService::class.java)
    }

    fun provideElveVioService(qRestClient: RetrofitServiceFactory): ElveVioService {
        return qRestClient.createService(ElveVioService::class.java)
    }

    fun provideSyriTiaService(qRestClient: RetrofitServiceFactory): SyriTiaService {
        return qRestClient.createService(SyriTiaService::class.java)
    }

    /**
     * ZendeskService comes from the same factory as the app's own services. This module gives it
     * no separate client setup, so any difference in how its calls are made must come from the
     * interface itself or from the factory.
     */
    fun provideZendeskService(qRestClient: RetrofitServiceFactory): ZendeskService {
        return qRestClient.createService(ZendeskService::class.java)
    }

    /**
     * Builds a new TokenManager on every call. Two calls with the same QPrefs give two separate
     * TokenManager objects over the same preferences. A caller that needs one shared instance has
     * to keep the first result itself.
     */
    fun providePrefsRepository(prefs: QPrefs): TokenManager = TokenManager(prefs)

    /**
     * The providers from here on have the same one-line shape as those above, with only the
     * interface changing. They sit in a separate run, but callers reach each one by its method
     * name, so where a provider sits in the class changes nothing.
     */
    fun provideAbTestService(qRestClient: RetrofitServiceFactory): AbTestService {
        return qRestClient.createService(AbTestService::class.java)
    }

    fun provideAccountService(qRestClient: RetrofitServiceFactory): AccountService {
        return qRestClient.createService(AccountService::class.java)
    }

    fun provideActivityFeedService(qRestClient: RetrofitServiceFactory): ActivityFeedService {
        return qRestClient.createService(ActivityFeedService::class.java)
    }

    fun provideAdTrackingService(qRestClient: RetrofitServiceFactory): AdTrackingService {
        return qRestClient.createService(AdTrackingService::class.java)
    }

    fun provideArchivedTransactionsService(qRestClient: RetrofitServiceFactory): ArchivedTransactionsService {
        return qRestClient.createService(ArchivedTransactionsService::class.java)
    }

    fun provideWelveTroService(qRestClient: RetrofitServiceFactory): WelveTroService {
        return qRestClient.createService(WelveTroService::class.java)
    }

    fun provideBankConnectionsService(qRestClient: RetrofitServiceFactory): BankConnectionsService {
        return qRestClient.createService(BankConnectionsService::class.java)
    }

    fun provideBannersService(qRestClient: RetrofitServiceFactory): BannersService {
        return qRestClient.createService(BannersService::class.java)
    }

    fun provideBudgetService(qRestClient: RetrofitServiceFactory): BudgetService {
        return qRestClient.createService(BudgetService::class.java)
    }

    /**
     * Like every provider here, this one returns exactly what createService gives back, with no
     * wrapping or checks. Any behaviour of DrareNorService beyond its interface comes from the
     * factory.
     */
    fun provideDrareNorService(qRestClient: RetrofitServiceFactory): DrareNorService {
        return qRestClient.createService(DrareNorService::class.java)
    }

    fun provideCardService(qRestClient: RetrofitServiceFactory): CardService {
        return qRestClient.createService(CardService::class.java)
    }

    fun provideCommentsService(qRestClient: RetrofitServiceFactory): CommentsService {
        return qRestClient.createService(CommentsService::class.java)
    }

    fun provideCustomerService(qRestClient: RetrofitServiceFactory): CustomerService {
        return qRestClient.createService(CustomerService::class.java)
    }

    fun provideDirectDepositService(qRestClient: RetrofitServiceFactory): DirectDepositService {
        return qRestClient.createService(DirectDepositService::class.java)
    }

    fun provideFeaturesService(qRestClient: RetrofitServiceFactory): FeaturesService {
        return qRestClient.createService(FeaturesService::class.java)
    }

    fun provideMitaRiaService(qRestClient: RetrofitServiceFactory): MitaRiaService {
        return qRestClient.createService(MitaRiaService::class.java)
    }

    fun provideGoalSavingsEventService(qRestClient: RetrofitServiceFactory): GoalSavingsEventService {
        return qRestClient.createService(GoalSavingsEventService::class.java)
    }

    fun provideGoalsService(qRestClient: RetrofitServiceFactory): GoalsService {
        return qRestClient.createService(GoalsService::class.java)
    }

    /**
     * Depends only on its argument, so the same factory given twice means the same createService
     * call made twice. The module adds no difference between the two results.
     */
    fun provideIftttService(qRestClient: RetrofitServiceFactory): IftttService {
        return qRestClient.createService(IftttService::class.java)
    }

    fun provideInvestmentService(qRestClient: RetrofitServiceFactory): InvestmentService {
        return qRestClient.createService(InvestmentService::class.java)
    }

    fun provideMembershipGiftingService(qRestClient: RetrofitServiceFactory): MembershipGiftingService {
        return qRestClient.createService(MembershipGiftingService::class.java)
    }

    fun provideMembershipService(qRestClient: RetrofitServiceFactory): MembershipService {
        return qRestClient.createService(MembershipService::class.java)
    }

    fun provideMilestonesService(qRestClient: RetrofitServiceFactory): MilestonesService {
        return qRestClient.createService(MilestonesService::class.java)
    }

    fun provideMissionService(qRestClient: RetrofitServiceFactory): MissionService {
        return qRestClient.createService(MissionService::class.java)
    }

    fun provideNotificationsService(qRestClient: RetrofitServiceFactory): NotificationsService {
        return qRestClient.createService(NotificationsService::class.java)
    }

    /**
     * OAuthService is created through the same factory as every other service, so this module
     * gives it no special treatment. Any token handling for it would have to live in the
     * interface, the factory or TokenManager.
     */
    fun provideOAuthService(qRestClient: RetrofitServiceFactory): OAuthService {
        return qRestClient.createService(OAuthService::class.java)
    }

}
