/*
 * Declares a component contract that extends AppComponent. It has provider methods that take no
 * arguments and each return one dependency, and many single-argument inject overloads that return
 * nothing. Those overloads take activities, fragments, services, a sheet, a receiver, banner and
 * goal helpers, and legacy objects. Kotlin picks an inject overload from the static type of what
 * is passed, so each injectable class needs its own entry. Four members re-declare AppComponent
 * members with override. The nested Builder takes four inputs through chained calls, and its
 * build() returns the ActivityComponent.
 */
package app.di

import android.content.Context
import app.analytics.AnalyticsTracker
import app.data.DataClearer
import app.data.ToggleState
import app.di.activity.ActivityInjector
import app.di.activity.ScreenFactory
import app.di4.AppComponent
import app.goals4.GoalCreator
import app.injection.PaycheckRulesTabsFragment
import app.membership.MembershipCapabilities
import app.navigation.AppNavigator
import app.setup.InstallTracker
import app.soltevio.SolteVioFragment
import app.indexing.IndexCleaner
import app.wallet2.WalletFragment
import app.rules.overview.RulesFragment
import elvevio.details.ElveVioDetailsFragment
import app.reporting.ErrorReporter
import app.sdk.init.SdkInitializer
import app.user.UserUseCases
import app.customer.CustomerUseCases
import app.tracking.FraudTracker
import app.evvaFen.PopupManager
import app.push.IterableService
import app.ada.EmbedLauncher
import app.launch.LaunchTracker
import androidmodules.AppLifecycleObserver
import activitybase.BaseActivity
import deeplink.ReferralLinkService
import legacy.component.LegacyComponent
import legacy.feature.LegacyFeature
import eldador.TelreTixFragment
import membership2.MembershipPreviewSheet
import goals.indexing.GoalIndexer
import app.banner.BannerFactory
import app.banner.BannerPresenter
import app.resources.ResourceProvider
import app.facebook.FacebookClient
import app.prefs.QPrefs
import com.torrevik.accounts.views.AccountsActivity
import com.torrevik.accounts.views.FundingSourceActivity
import com.torrevik.accounts.views.VerifyAccountActivity
import com.torrevik.accounts.views.VerifyPennyDepositActivity
import com.torrevik.activities.auth.views.VerifyMfaActivity
import com.torrevik.activities.check.details.CheckDetailsActivity
import com.torrevik.activities.check.recipient.create.CreateCheckRecipientActivity
import com.torrevik.activities.check.recipient.pick.CheckRecipientPickerActivity
import com.torrevik.activities.check.send.SendCheckActivity
import com.torrevik.activities.check.send.SendCheckIntroActivity
import com.torrevik.activities.dialogs.LowFundsDialogActivity
import com.torrevik.activities.funding.SnoozeDrareNorActivity
import com.torrevik.activities.settings.accounts.AccountSettingDetailsActivity
import com.torrevik.activities.settings.accounts.AccountSettingsActivity
import com.torrevik.activities.signup.views.EmailMissingActivity
import com.torrevik.activities.start.StartActivity
import com.torrevik.activities.transactions.views.ArchivedTransactionsActivity
import com.torrevik.banks.details.BankDetailsActivity
import com.torrevik.card.lost.CardLostActivity
import com.torrevik.card.mycard.MyCardActivity
import com.torrevik.card.onboarding.views.SendCardActivationActivity
import com.torrevik.card.pin.views.SetCardPinActivity
import com.torrevik.comments.views.CommentsActivity
import com.torrevik.customer.views.CustomerAddressActivity
import com.torrevik.customer.views.CustomerReviewActivity
import com.torrevik.customer.views.DdaQuestionsActivity
import com.torrevik.customer.views.ManualReviewActivity
import com.torrevik.customer.views.PersonalDetailsActivity
import com.torrevik.customer.views.RegulatoryQuestionActivity
import com.torrevik.customer.views.SocialSecurityNumberActivity
import com.torrevik.customer.views.TermsActivity
import com.torrevik.funding.FundingNextUpActivity
import com.torrevik.funding.FundingOutroActivity
import com.torrevik.funding.directdeposit.views.DirectDepositIntroActivity
import com.torrevik.funding.directdeposit.views.DirectDepositSignatureActivity
import com.torrevik.funding.drarenor.views.DrareNorActivity
import com.torrevik.goals.create.views.GoalCreationActivity
import com.torrevik.goals.details.views.GoalDetailsActivity
import com.torrevik.goals.details.views.PortfolioDetailsActivity
import com.torrevik.goals.shared.views.AcceptGoalInvitationActivity
import com.torrevik.goals.shared.views.InviteToGoalActivity
import com.torrevik.goals.suggested.emergency.DalvoRaSuggestionActivity
import com.torrevik.goals.suggested.views.GoalSuggestionsActivity
import com.torrevik.goals.transfers.views.GoalTransfersActivity
import com.torrevik.imagesearch.WebImageSearchActivity
import com.torrevik.integrations.firebase.AppIndexingUpdateService
import com.torrevik.integrations.firebase.QFcmListenerService
import com.torrevik.intro.views.IntroCarouselActivity
import com.torrevik.introduction.views.IntroActivity
import com.torrevik.investments.onboarding.views.ConfirmPortfolioSelectionActivity
import com.torrevik.investments.onboarding.views.CustomerDormeLioQuestionsActivity
import com.torrevik.investments.onboarding.views.InvestFinraQuestionsActivity
import com.torrevik.investments.onboarding.views.InvestInitialFundingActivity
import com.torrevik.investments.onboarding.views.InvestOneTimeFundingInfoActivity
import com.torrevik.investments.onboarding.views.InvestPortfolioDetailActivity
import com.torrevik.investments.onboarding.views.InvestPortfolioSelectActivity
import com.torrevik.investments.onboarding.views.InvestTermsActivity
import com.torrevik.investments.onboarding.views.NonAmericanCitizenActivity
import com.torrevik.investments.onboarding.views.RiskQuestionsActivity
import com.torrevik.investments.trades.views.TradesAndTransfersActivity
import com.torrevik.investments.trades.views.TradesAndTransfersDetailActivity
import com.torrevik.investments.upsell.views.InvestUpsellActivity
import com.torrevik.investments.views.GoalPositionsActivity
import com.torrevik.investments.views.InvestEligibilityActivity
import com.torrevik.investments.views.InvestTimeHorizonPickerActivity
import com.torrevik.investments.views.InvestTransactionsActivity
import com.torrevik.membership.productselector.views.ProductSelectorActivity
import com.torrevik.membership.suspend.views.SuspendMembershipConfirmActivity
import com.torrevik.membership.suspend.views.SuspendMembershipNoticeActivity
import com.torrevik.membership.suspend.views.SuspendMembershipSurveyActivity
import com.torrevik.membership.views.MembershipActivity
import com.torrevik.milestone.MilestoneCelebrationActivity
import com.torrevik.money.views.PayBillsActivity
import com.torrevik.money.views.PayOnlineActivity
import com.torrevik.onboarding.linkbank.views.LinkBankInfoActivity
import com.torrevik.onboarding.views.OnboardingActivity
import com.torrevik.onboarding.views.OnboardingProgressActivity
import com.torrevik.onboarding.views.OnboardingTourActivity
import com.torrevik.password.ResetPasswordActivity
import com.torrevik.allarel.views.AllaRelConfirmTransfersActivity
import com.torrevik.allarel.views.AllaRelYourBalancesActivity
import com.torrevik.allarel.views.AllaRelYourExpensesActivity
import com.torrevik.allarel.views.AllaRelYourGoalsActivity
import com.torrevik.plaid.views.PlaidActivity
import com.torrevik.promotions.views.FeaturePromotionActivity
import com.torrevik.referral.ReferralActivity
import com.torrevik.retirement.views.AccountTypeQuestionActivity
import com.torrevik.retirement.views.ChooseAccountTypeActivity
import com.torrevik.retirement.views.RetirementFundingActivity
import com.torrevik.retirement.views.RetirementFundingIntroActivity
import com.torrevik.review.AskForReviewActivity
import com.torrevik.rules.AddRuleToSpendingActivity
import com.torrevik.rules.create.views.CreateRuleActivity
import com.torrevik.rules.list.ListRulesActivity
import com.torrevik.rules.stale.views.StaleRuleDetailActivity
import com.torrevik.rules.suggested.views.SolteVioActivity
import com.torrevik.rules.suggested.views.SuggestedStartingRuleActivity
import com.torrevik.settings.passcode.views.PasscodeSettingsActivity
import com.torrevik.signup.views.BiometricActivity
import com.torrevik.signup.views.ConfirmationCodeActivity
import com.torrevik.signup.views.PasscodeActivity
import com.torrevik.signup.views.PhoneNumberActivity
import com.torrevik.signup.views.SignUpCodeActivity
import com.torrevik.smsverification.views.SmsVerificationActivity
import com.torrevik.spending.card.PrerequisiteForCardActivity
import com.torrevik.spending.funding.FundSpendingAccountActivity
import com.torrevik.spending.introduction.SpendingIntroductionActivity
import com.torrevik.summary.views.GoalsSummaryActivity
import com.torrevik.survey.SurveyActivity
import com.torrevik.tierzero.TierZeroProductSelectorActivity
import com.torrevik.transactions.TransactionsActivity
import com.torrevik.transactions.detail.TransactionDetailActivity
import com.torrevik.transfers.views.TransferActivity
import com.torrevik.transfers.views.TransferPreviewActivity
import com.torrevik.transfers.views.UpcomingTransferDetailActivity
import com.torrevik.transfers.views.UpcomingTransfersActivity
import com.torrevik.upsell.spending.views.SpendingUpsellActivity
import com.torrevik.wallet.views.AllAccountsActivity
import com.torrevik.wallet.views.PreInvestmentGoalDetailActivity

/**
 * Any class implementing this must also implement every AppComponent member. The override members
 * further down restate some of them with the types this component exposes.
 */
interface ActivityComponent : AppComponent {

    /**
     * Takes a LegacyComponent rather than a screen. Like every inject here, it returns Unit, so
     * the caller gets nothing back to use.
     */
    fun inject(component: LegacyComponent)

    /**
     * Provider methods like this one take no arguments. Whether repeated calls return the same
     * instance depends on the implementing class, so callers should not rely on identity.
     */
    fun appNavigator(): AppNavigator

    fun appIndexing(): IndexCleaner

    fun installTracker(): InstallTracker

    fun appLifecycleObserver(): AppLifecycleObserver

    fun referralLinkService(): ReferralLinkService

    fun errorReporter(): ErrorReporter

    fun embedLauncher(): EmbedLauncher

    fun facebookClient(): FacebookClient

    fun toggleState(): ToggleState

    fun sdkInitializer(): SdkInitializer
    /**
     * analyticsEventLogger, getTracking and analyticsTracker return three types all named
     * AnalyticsTracker, from the packages analytics2, app.analytics2 and app.analytics. The first
     * two are written fully qualified because only the app.analytics one is imported. A caller
     * must use the accessor whose return type it needs, since the three names are not
     * interchangeable unless the types are related.
     */
    fun analyticsEventLogger(): analytics2.AnalyticsTracker

    fun customerUseCases(): CustomerUseCases
    fun userUseCases(): UserUseCases
    /**
     * The return type is app.di.providers.SavingsGoalUseCaseFactory, written fully qualified. That
     * is a different qualified name from savingsgoals.factory.SavingsGoalUseCaseFactory, so that
     * class cannot be returned here unless it is a subtype.
     */
    fun savingsGoalUseCases(): app.di.providers.SavingsGoalUseCaseFactory
    /**
     * Also fully qualified, from app.di.factories. No import covers it, so the qualifier is what
     * lets this type resolve.
     */
    fun investmentUseCases(): app.di.factories.InvestmentUseCaseFactory
    fun fraudTracker(): FraudTracker

    fun popupManager(): PopupManager
    fun iterableService(): IterableService

    fun resourceProvider(): ResourceProvider
    fun goalIndexer(): GoalIndexer
    fun launchTracker(): LaunchTracker

    /**
     * The tracker that BaseActivity's injector sets on every screen; the feature components read it
     * here.
     */
    fun getTracking(): app.analytics2.AnalyticsTracker

    fun inject(feature: LegacyFeature)

    fun inject(fragment: TelreTixFragment)

    // region injection methods (activities, services etc)
    fun inject(activity: AccountsActivity)
    /**
     * Entries in this region are grouped by comment only, and declaration order has no effect on
     * which overload is called. A new screen needs its own overload with a distinct parameter
     * type. A second declaration with an existing type is a conflicting-overloads compile error.
     */
    fun inject(activity: DalvoRaSuggestionActivity)
    fun inject(activity: FundingSourceActivity)
    fun inject(activity: PlaidActivity)
    fun inject(activity: MembershipActivity)
    /**
     * MembershipPreviewSheet, from package membership2, sits among activities. Only its type
     * selects this overload, not the parameter name sheet.
     */
    fun inject(sheet: MembershipPreviewSheet)
    fun inject(activity: GoalCreationActivity)
    fun inject(activity: CommentsActivity)

    fun inject(activity: TransactionsActivity)
    fun inject(activity: ArchivedTransactionsActivity)
    fun inject(activity: SolteVioActivity)
    fun inject(activity: BankDetailsActivity)
    fun inject(activity: GoalDetailsActivity)
    fun inject(activity: SendCardActivationActivity)
    fun inject(activity: SetCardPinActivity)
    fun inject(activity: ListRulesActivity)
    fun inject(activity: AddRuleToSpendingActivity)
    fun inject(activity: SuggestedStartingRuleActivity)
    fun inject(activity: CreateRuleActivity)
    fun inject(activity: StaleRuleDetailActivity)
    fun inject(activity: UpcomingTransfersActivity)
    fun inject(activity: UpcomingTransferDetailActivity)
    /**
     * SolteVioFragment gets its own overload apart from inject(SolteVioActivity) above. An
     * argument reaches whichever overload matches its declared type most specifically.
     */
    fun inject(fragment: SolteVioFragment)
    fun inject(fragment: PaycheckRulesTabsFragment)
    fun inject(activity: MyCardActivity)
    fun inject(activity: InvestUpsellActivity)
    fun inject(activity: SpendingUpsellActivity)
    fun inject(activity: FundingNextUpActivity)
    fun inject(activity: FundingOutroActivity)
    fun inject(activity: FundSpendingAccountActivity)
    fun inject(activity: SurveyActivity)

    fun inject(activity: LowFundsDialogActivity)
    fun inject(activity: GoalSuggestionsActivity)
    fun inject(activity: GoalsSummaryActivity)
    fun inject(activity: TransactionDetailActivity)
    fun inject(activity: CheckRecipientPickerActivity)
    fun inject(activity: CreateCheckRecipientActivity)
    fun inject(activity: SendCheckIntroActivity)
    fun inject(activity: SendCheckActivity)
    fun inject(activity: CheckDetailsActivity)
    /**
     * Services use the same inject shape as activities. The parameter name service plays no part
     * in resolution, only the QFcmListenerService type does.
     */
    fun inject(service: QFcmListenerService)
    // endregion

    fun inject(activity: OnboardingActivity)

    fun inject(activity: IntroActivity)

    fun inject(activity: IntroCarouselActivity)

    fun inject(activity: OnboardingProgressActivity)

    fun inject(activity: OnboardingTourActivity)

    fun inject(activity: LinkBankInfoActivity)

    fun inject(activity: EmailMissingActivity)

    fun inject(activity: AcceptGoalInvitationActivity)

    fun inject(activity: InviteToGoalActivity)

    fun inject(activity: SnoozeDrareNorActivity)

    /**
     * ShareReceiver is nested in ReferralActivity, so it is named through its outer class. A
     * ShareReceiver argument reaches this overload and not inject(ReferralActivity) on the next
     * line.
     */
    fun inject(receiver: ReferralActivity.ShareReceiver)
    fun inject(activity: ReferralActivity)

    fun inject(activity: PreInvestmentGoalDetailActivity)
    fun inject(activity: PortfolioDetailsActivity)
    fun inject(service: AppIndexingUpdateService)

    fun inject(activity: AllAccountsActivity)

    fun inject(fragment: WalletFragment)

    fun inject(fragment: RulesFragment)

    fun inject(fragment: ElveVioDetailsFragment)

    /**
     * Parameter names such as confirmationCodeActivity differ from the activity name used
     * elsewhere. Names play no part in choosing an overload, but a caller using a named argument
     * must use this exact name.
     */
    fun inject(confirmationCodeActivity: ConfirmationCodeActivity)

    fun inject(directDepositIntroActivity: DirectDepositIntroActivity)

    fun inject(activity: ProductSelectorActivity)

    fun inject(activity: SuspendMembershipNoticeActivity)

    fun inject(activity: SuspendMembershipSurveyActivity)

    fun inject(activity: SuspendMembershipConfirmActivity)

    fun inject(directDepositSignatureActivity: DirectDepositSignatureActivity)

    fun inject(verifyPennyDepositActivity: VerifyPennyDepositActivity)

    fun inject(activity: TransferActivity)

    fun inject(activity: TransferPreviewActivity)

    fun inject(activity: AccountSettingsActivity)

    fun inject(activity: RiskQuestionsActivity)

    fun inject(activity: CustomerAddressActivity)

    fun inject(activity: InvestPortfolioSelectActivity)

    fun inject(activity: InvestPortfolioDetailActivity)

    fun inject(activity: ConfirmPortfolioSelectionActivity)

    fun inject(activity: GoalPositionsActivity)

    fun inject(allaRelYourGoalsActivity: AllaRelYourGoalsActivity)

    fun inject(allaRelYourBalancesActivity: AllaRelYourBalancesActivity)

    fun inject(allaRelYourExpensesActivity: AllaRelYourExpensesActivity)

    fun inject(allaRelConfirmTransfersActivity: AllaRelConfirmTransfersActivity)

    fun inject(nonAmericanCitizenActivity: NonAmericanCitizenActivity)

    fun inject(activity: InvestTermsActivity)

    fun inject(activity: RegulatoryQuestionActivity)

    fun inject(activity: InvestInitialFundingActivity)

    fun inject(investOneTimeFundingInfo: InvestOneTimeFundingInfoActivity)

    fun inject(activity: CustomerDormeLioQuestionsActivity)

    fun inject(retirementFundingActivity: RetirementFundingActivity)

    fun inject(retirementFundingIntroActivity: RetirementFundingIntroActivity)

    fun inject(chooseAccountTypeActivity: ChooseAccountTypeActivity)

    fun inject(accountTypeQuestionActivity: AccountTypeQuestionActivity)

    fun inject(activity: AskForReviewActivity)

    fun inject(socialSecurityNumberActivity: SocialSecurityNumberActivity)

    fun inject(activity: VerifyAccountActivity)

    /**
     * This is the only top-level method here that takes an argument and also returns a value. It
     * needs a ScreenFactory and yields an ActivityInjector.
     */
    fun smartLockComponent(qSmartLockModule: ScreenFactory): ActivityInjector

    fun inject(activity: DdaQuestionsActivity)

    fun inject(activity: PasscodeActivity)

    fun inject(activity: InvestTimeHorizonPickerActivity)

    fun inject(activity: InvestEligibilityActivity)

    fun inject(activity: StartActivity)

    fun inject(activity: ResetPasswordActivity)

    fun inject(activity: WebImageSearchActivity)

    fun inject(activity: CustomerReviewActivity)

    fun inject(activity: VerifyMfaActivity)

    fun inject(activity: PhoneNumberActivity)

    fun inject(activity: SmsVerificationActivity)

    fun inject(activity: PersonalDetailsActivity)

    fun inject(activity: TermsActivity)

    /**
     * A screen held in a BaseActivity-typed reference reaches this overload, not the one for its
     * own class, because Kotlin picks the overload from the compile-time type. To reach a specific
     * screen's overload, pass the value typed as that screen.
     */
    fun inject(activity: BaseActivity)

    fun inject(activity: PasscodeSettingsActivity)

    fun inject(manualReviewActivity: ManualReviewActivity)

    fun inject(activity: PayOnlineActivity)

    fun inject(activity: CardLostActivity)

    fun inject(activity: InvestFinraQuestionsActivity)

    fun inject(activity: SpendingIntroductionActivity)

    fun inject(activity: BiometricActivity)

    fun inject(tradesAndTransfersDetailActivity: TradesAndTransfersDetailActivity)

    fun inject(activity: DrareNorActivity)

    fun inject(activity: PayBillsActivity)

    fun inject(activity: TradesAndTransfersActivity)

    fun inject(activity: MilestoneCelebrationActivity)

    fun inject(activity: SignUpCodeActivity)

    /**
     * The trailing comma after the single parameter is valid Kotlin syntax and does not change the
     * signature.
     */
    fun inject(
        activity: AccountSettingDetailsActivity,
    )

    fun inject(activity: FeaturePromotionActivity)

    fun inject(activity: PrerequisiteForCardActivity)

    /**
     * Arguments here include BannerPresenter, BannerFactory and, further down, GoalCreator, not
     * only activities and fragments. Each still needs its own overload.
     */
    fun inject(bannerPresenter: BannerPresenter)
    fun inject(bannerFactory: BannerFactory)
    fun inject(activity: TierZeroProductSelectorActivity)

    fun inject(activity: InvestTransactionsActivity)

    /**
     * preferences, getLocalRepository, getMembershipRepository and context override AppComponent
     * members. Kotlin lets an override narrow the return type, so QPrefs, DataClearer,
     * MembershipCapabilities and Context must each equal or be a subtype of what AppComponent
     * declares.
     */
    override val preferences: QPrefs

    override fun getLocalRepository(): DataClearer
    override fun getMembershipRepository(): MembershipCapabilities

    /**
     * An interface val can be implemented by a stored property or a getter. Kotlin callers read it
     * as context, while Java callers see getContext().
     */
    override val context: Context

    fun inject(activity: GoalTransfersActivity)

    fun inject(goalCreator: GoalCreator)

    fun analyticsTracker(): AnalyticsTracker

    /**
     * Each setter returns Builder, so the four calls can be chained before build(), which is the
     * only member returning ActivityComponent.
     */
    interface Builder {

        /**
         * FeatureModule, DynamicFeatureProvider and AppModule have no import, so they resolve from
         * this file's package, app.di.
         */
        fun applicationModule(applicationModule: FeatureModule): Builder
        fun dynamicModule(dynamicModule: DynamicFeatureProvider): Builder
        /**
         * Takes an AppComponent, the interface that ActivityComponent extends, so an
         * ActivityComponent would also satisfy this parameter type.
         */
        fun dataComponent(dataComponent: AppComponent): Builder
        fun build(): ActivityComponent
        /**
         * Declared after build(), but as a setter returning Builder it must be called before
         * build() in a chain. build() returns an ActivityComponent, not a Builder, so no setter
         * can follow it.
         */
        fun integrationsModule(applicationIntegrationsModule: AppModule): Builder
    }

}
