/*
 * Turns a set of API service interfaces into usable instances by handing each interface's class
 * object to a RetrofitServiceFactory supplied by the caller. Every provider method follows one
 * pattern: take the factory, call its createService with the matching interface class literal, and
 * return the result typed as that interface. The class keeps no state and the methods never call
 * one another, so they can be invoked in any order. Everything about how a service is built,
 * configured or reused is decided by the factory passed in.
 */
package di

import app.network.RetrofitServiceFactory
import com.torrevik.data.api.services.v2.AbTestServiceV2
import com.torrevik.data.api.services.v2.AccountServiceV2
import com.torrevik.data.api.services.v2.ActivityFeedServiceV2
import com.torrevik.data.api.services.v2.AdTrackingServiceV2
import com.torrevik.data.api.services.v2.ArchivedTransactionsServiceV2
import com.torrevik.data.api.services.v2.WelveTroServiceV2
import com.torrevik.data.api.services.v2.BankConnectionsServiceV2
import com.torrevik.data.api.services.v2.BannersServiceV2
import com.torrevik.data.api.services.v2.DalteTroServiceV2
import com.torrevik.data.api.services.v2.BudgetServiceV2
import com.torrevik.data.api.services.v2.CardServiceV2
import com.torrevik.data.api.services.v2.CommentsServiceV2
import com.torrevik.data.api.services.v2.CustomerDormeLioServiceV2
import com.torrevik.data.api.services.v2.CustomerServiceV2
import com.torrevik.data.api.services.v2.DirectDepositServiceV2
import com.torrevik.data.api.services.v2.FeaturesServiceV2
import com.torrevik.data.api.services.v2.MitaRiaServiceV2
import com.torrevik.data.api.services.v2.GoalSummaryServiceV2
import com.torrevik.data.api.services.v2.GoalsServiceV2
import com.torrevik.data.api.services.v2.IftttServiceV2
import com.torrevik.data.api.services.v2.InvestmentServiceV2
import com.torrevik.data.api.services.v2.MembershipGiftingServiceV2
import com.torrevik.data.api.services.v2.MembershipServiceV2
import com.torrevik.data.api.services.v2.MilestonesServiceV2
import com.torrevik.data.api.services.v2.MissionServiceV2
import com.torrevik.data.api.services.v2.NotificationsServiceV2
import com.torrevik.data.api.services.v2.OAuthServiceV2
import com.torrevik.data.api.services.v2.PWYWServiceV2
import com.torrevik.data.api.services.v2.AllaRelServiceV2
import com.torrevik.data.api.services.v2.DrareNorServiceV2
import com.torrevik.data.api.services.v2.ReferralServiceV2
import com.torrevik.data.api.services.v2.RulesServiceV2
import com.torrevik.data.api.services.v2.SafetyNetServiceV2
import com.torrevik.data.api.services.v2.SavingsAccountServiceV2
import com.torrevik.data.api.services.v2.SavingsGoalsServiceV2
import com.torrevik.data.api.services.v2.SnoozeServiceV2
import com.torrevik.data.api.services.v2.SpinwheelServiceV2
import com.torrevik.data.api.services.v2.SurveyServiceV2
import com.torrevik.data.api.services.v2.TransactionsServiceV2
import com.torrevik.data.api.services.v2.TransferServiceV2
import com.torrevik.data.api.services.v2.UpcomingDepositServiceV2
import com.torrevik.data.api.services.v2.UserGroupServiceV2
import com.torrevik.data.api.services.v2.UserServiceV2
import com.torrevik.data.api.services.v2.VersionCheckServiceV2
import com.torrevik.data.api.services.v2.ElveVioServiceV2
import com.torrevik.data.api.services.v2.SyriTiaServiceV2
import com.torrevik.data.api.services.v2.ZendeskServiceV2

/**
* Factory to create a new service instance based on a passed interface class.
*/
class DefaultServiceFactory() {
    /**
     * The interface named in the class literal must be the same one as the declared return type.
     * ::class.java supplies the Java Class object of the Kotlin interface, which is the form
     * createService receives here. Method names are provide plus the interface name without its V2
     * suffix, as provideSyriTiaService for SyriTiaServiceV2.
     */
    fun provideSyriTiaService(qRestClient: RetrofitServiceFactory): SyriTiaServiceV2 =
            qRestClient.createService(SyriTiaServiceV2::class.java)

    /**
     * Nothing is cached: calling provideUserService twice makes two createService calls, and
     * whether both return the same object depends only on the RetrofitServiceFactory, since this
     * class stores no result.
     */
    fun provideUserService(qRestClient: RetrofitServiceFactory): UserServiceV2 =
            qRestClient.createService(UserServiceV2::class.java)

    fun provideDalteTroService(qRestClient: RetrofitServiceFactory): DalteTroServiceV2 =
            qRestClient.createService(DalteTroServiceV2::class.java)

    /**
     * The factory is a parameter rather than a field, so one DefaultServiceFactory can serve
     * several RetrofitServiceFactory objects; with two factories set up differently, each call's
     * result follows whichever one is passed.
     */
    fun provideVersionCheckService(qRestClient: RetrofitServiceFactory): VersionCheckServiceV2 =
            qRestClient.createService(VersionCheckServiceV2::class.java)

    fun provideSurveyService(qRestClient: RetrofitServiceFactory): SurveyServiceV2 =
            qRestClient.createService(SurveyServiceV2::class.java)

    fun provideGoalSummaryService(qRestClient: RetrofitServiceFactory): GoalSummaryServiceV2 =
            qRestClient.createService(GoalSummaryServiceV2::class.java)

    fun provideAllaRelService(qRestClient: RetrofitServiceFactory): AllaRelServiceV2 =
            qRestClient.createService(AllaRelServiceV2::class.java)

    /**
     * Unlike its neighbours, this method spells the prefix Pwyw while the interface is
     * PWYWServiceV2, so a text search for one spelling will not find the other.
     */
    fun providePwywService(qRestClient: RetrofitServiceFactory): PWYWServiceV2 =
            qRestClient.createService(PWYWServiceV2::class.java)

    fun provideSpinwheelService(qRestClient: RetrofitServiceFactory): SpinwheelServiceV2 =
            qRestClient.createService(SpinwheelServiceV2::class.java)

    fun provideReferralService(qRestClient: RetrofitServiceFactory): ReferralServiceV2 =
            qRestClient.createService(ReferralServiceV2::class.java)

    /**
     * This class holds no mutable state, so calling these methods from several threads raises no
     * concern inside it; whether the returned service may be shared across threads depends on what
     * createService returns.
     */
    fun provideTransferService(qRestClient: RetrofitServiceFactory): TransferServiceV2 =
            qRestClient.createService(TransferServiceV2::class.java)

    fun provideUpcomingDepositService(qRestClient: RetrofitServiceFactory): UpcomingDepositServiceV2 =
            qRestClient.createService(UpcomingDepositServiceV2::class.java)

    fun provideUserGroupService(qRestClient: RetrofitServiceFactory): UserGroupServiceV2 =
            qRestClient.createService(UserGroupServiceV2::class.java)

    fun provideElveVioService(qRestClient: RetrofitServiceFactory): ElveVioServiceV2 =
            qRestClient.createService(ElveVioServiceV2::class.java)

    /**
     * qRestClient has a non-null Kotlin type, so Kotlin callers cannot pass null, and a Java
     * caller passing null is stopped by the parameter check Kotlin adds to public functions,
     * before createService is reached.
     */
    fun provideZendeskService(qRestClient: RetrofitServiceFactory): ZendeskServiceV2 =
            qRestClient.createService(ZendeskServiceV2::class.java)

    fun provideTransactionsService(qRestClient: RetrofitServiceFactory): TransactionsServiceV2 =
            qRestClient.createService(TransactionsServiceV2::class.java)

    fun provideSafetyNetService(qRestClient: RetrofitServiceFactory): SafetyNetServiceV2 =
            qRestClient.createService(SafetyNetServiceV2::class.java)

    fun provideRulesService(qRestClient: RetrofitServiceFactory): RulesServiceV2 =
            qRestClient.createService(RulesServiceV2::class.java)

    /**
     * SavingsGoalsServiceV2, GoalsServiceV2 and GoalSummaryServiceV2 are three separate interfaces
     * with three separate providers; the result of one cannot stand in for another.
     */
    fun provideSavingsGoalsService(qRestClient: RetrofitServiceFactory): SavingsGoalsServiceV2 =
            qRestClient.createService(SavingsGoalsServiceV2::class.java)

    fun provideSavingsAccountService(qRestClient: RetrofitServiceFactory): SavingsAccountServiceV2 =
            qRestClient.createService(SavingsAccountServiceV2::class.java)

    fun provideAbTestService(qRestClient: RetrofitServiceFactory): AbTestServiceV2 =
            qRestClient.createService(AbTestServiceV2::class.java)

    /**
     * No call here is wrapped in try/catch, so any exception createService throws for this
     * interface reaches the caller unchanged.
     */
    fun provideOAuthService(qRestClient: RetrofitServiceFactory): OAuthServiceV2 =
            qRestClient.createService(OAuthServiceV2::class.java)

    fun provideGoalsService(qRestClient: RetrofitServiceFactory): GoalsServiceV2 =
            qRestClient.createService(GoalsServiceV2::class.java)

    fun provideCommentsService(qRestClient: RetrofitServiceFactory): CommentsServiceV2 =
            qRestClient.createService(CommentsServiceV2::class.java)

    fun provideCardService(qRestClient: RetrofitServiceFactory): CardServiceV2 =
            qRestClient.createService(CardServiceV2::class.java)

    fun provideMembershipService(qRestClient: RetrofitServiceFactory): MembershipServiceV2 =
            qRestClient.createService(MembershipServiceV2::class.java)

    fun provideMilestonesService(qRestClient: RetrofitServiceFactory): MilestonesServiceV2 =
            qRestClient.createService(MilestonesServiceV2::class.java)

    fun provideDirectDepositService(qRestClient: RetrofitServiceFactory): DirectDepositServiceV2 =
            qRestClient.createService(DirectDepositServiceV2::class.java)

    /**
     * The expression body adds no setup of its own, so any difference in how this service behaves
     * from the others comes from createService or from the interface itself, not from this method.
     */
    fun provideWelveTroService(qRestClient: RetrofitServiceFactory): WelveTroServiceV2 =
            qRestClient.createService(WelveTroServiceV2::class.java)

    fun provideBudgetService(qRestClient: RetrofitServiceFactory): BudgetServiceV2 =
            qRestClient.createService(BudgetServiceV2::class.java)

    fun provideCustomerService(qRestClient: RetrofitServiceFactory): CustomerServiceV2 =
            qRestClient.createService(CustomerServiceV2::class.java)

    fun provideArchivedTransactionsService(qRestClient: RetrofitServiceFactory): ArchivedTransactionsServiceV2 =
            qRestClient.createService(ArchivedTransactionsServiceV2::class.java)

    fun provideSnoozeService(qRestClient: RetrofitServiceFactory): SnoozeServiceV2 =
            qRestClient.createService(SnoozeServiceV2::class.java)

    fun provideNotificationsService(qRestClient: RetrofitServiceFactory): NotificationsServiceV2 =
            qRestClient.createService(NotificationsServiceV2::class.java)

    fun provideAccountService(qRestClient: RetrofitServiceFactory): AccountServiceV2 =
            qRestClient.createService(AccountServiceV2::class.java)

    fun provideBannersService(qRestClient: RetrofitServiceFactory): BannersServiceV2 =
            qRestClient.createService(BannersServiceV2::class.java)

    /**
     * Each returned type is imported from the services.v2 package; switching a provider to a
     * different interface means changing the import, the declared return type and the class
     * literal together, or the three no longer agree.
     */
    fun provideInvestmentService(qRestClient: RetrofitServiceFactory): InvestmentServiceV2 =
            qRestClient.createService(InvestmentServiceV2::class.java)

    fun provideAdTrackingService(qRestClient: RetrofitServiceFactory): AdTrackingServiceV2 =
            qRestClient.createService(AdTrackingServiceV2::class.java)

    fun provideIftttService(qRestClient: RetrofitServiceFactory): IftttServiceV2 =
            qRestClient.createService(IftttServiceV2::class.java)

    fun provideDrareNorService(qRestClient: RetrofitServiceFactory): DrareNorServiceV2 =
            qRestClient.createService(DrareNorServiceV2::class.java)

    fun provideBankConnectionsService(qRestClient: RetrofitServiceFactory): BankConnectionsServiceV2 =
            qRestClient.createService(BankConnectionsServiceV2::class.java)

    /**
     * This provider and provideCustomerService differ only by a prefix but return distinct
     * interfaces, CustomerDormeLioServiceV2 and CustomerServiceV2, so callers must pick the method
     * by its full name; the same holds for provideMembershipGiftingService and
     * provideMembershipService.
     */
    fun provideCustomerDormeLioService(qRestClient: RetrofitServiceFactory): CustomerDormeLioServiceV2 =
            qRestClient.createService(CustomerDormeLioServiceV2::class.java)

    fun provideMitaRiaService(qRestClient: RetrofitServiceFactory): MitaRiaServiceV2 =
            qRestClient.createService(MitaRiaServiceV2::class.java)

    fun provideMembershipGiftingService(qRestClient: RetrofitServiceFactory): MembershipGiftingServiceV2 =
            qRestClient.createService(MembershipGiftingServiceV2::class.java)

    fun provideFeaturesService(qRestClient: RetrofitServiceFactory): FeaturesServiceV2 =
            qRestClient.createService(FeaturesServiceV2::class.java)

    fun provideActivityFeedService(qRestClient: RetrofitServiceFactory): ActivityFeedServiceV2 =
            qRestClient.createService(ActivityFeedServiceV2::class.java)

    /**
     * A new service is added by importing its interface and writing one more method in this shape;
     * since the methods are independent, where it sits among the others changes nothing.
     */
    fun provideMissionService(qRestClient: RetrofitServiceFactory): MissionServiceV2 =
            qRestClient.createService(MissionServiceV2::class.java)
}
