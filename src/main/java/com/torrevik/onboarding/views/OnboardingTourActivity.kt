/*
 * Drives an onboarding tour screen. The activity binds itself to a data-binding layout and exposes
 * observable flags and strings that the layout reads. It passes taps to a HomeTourPresenter that
 * it creates in onCreate with itself as the view. The presenter calls back through the
 * PreferencesView methods, which either toggle those flags to switch between the content, identity
 * and finished panels or start the next activity. setAllPreferences also stores the lambda that
 * invokePendingAction later runs, so until it has been called that button does nothing.
 */
package com.torrevik.onboarding.views

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import activitybase.ForwardIntentActivity
import app.onboarding.ui.PreferencesView
import app.onboarding.ui.SettingsView
import app.databinding.OnboardingTourBinding
import app.databinding.ObservableString
import app.investments.onboarding2.HomeTourPresenter
import app.di.factories.InvestmentUseCaseFactory
import app.di.providers.SavingsGoalUseCaseFactory
import app.common.rxutils.exhaustive
import app.savings.data.ZenleDorUseCaseFactory
import app.prefs.QPrefs
import app.goals4.EntryPoint
import app.customer.CustomerUseCases
import app.user.UserUseCases
import app.data.ToggleState
import app.dialog.Dialogs.ConfirmDialogBuilder
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.customer.views.CustomerReviewActivity
import com.torrevik.customer.views.ManualReviewActivity
import com.torrevik.data.models.OnboardingType
import com.torrevik.data.models.funding.FundingMethod
import com.torrevik.data.models.preferences.customer.CustomerDocuments
import com.torrevik.funding.FundingNextUpActivity
import com.torrevik.goals.suggested.views.GoalSuggestionsActivity
import com.torrevik.introduction.views.SetupFlowIntroductionActivity
import com.torrevik.investments.upsell.views.InvestUpsellActivity
import com.torrevik.main.views.MainActivity
import com.torrevik.onboarding.linkbank.views.LinkBankInfoActivity
import com.torrevik.rules.suggested.views.SuggestedStartingRuleActivity
import com.torrevik.upsell.spending.views.SpendingUpsellActivity
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Each PreferencesView override is a callback from the presenter. Each public no-argument method
 * is a target the bound layout can call.
 */
class OnboardingTourActivity : ForwardIntentActivity(), PreferencesView {

    /**
     * The layout observes these fields, so setting them from the callbacks below updates the
     * screen. ObservableBoolean() starts false, so only contentVisible and setupVisible begin
     * visible.
     */
    val showLoading = ObservableBoolean()
    val contentVisible = ObservableBoolean(true)
    val primaryButtonVisible = ObservableBoolean()
    val secondaryButtonVisible = ObservableBoolean()
    val primaryText = ObservableString()
    val secondaryText = ObservableString()

    // Run by the spending button; replaced in setAllPreferences
    private var pendingAction: () -> Unit = {}
    /**
     * Flags and text for the identity-verification panels, set together by setMarketingEnabled and
     * setNotificationPreferences.
     */
    val identityFormVisible = ObservableBoolean()
    val identityPendingVisible = ObservableBoolean()
    val setupVisible = ObservableBoolean(true)
    val savingsPrimaryText = ObservableString()
    val savingsSecondaryText = ObservableString()
    val identityVisible = ObservableBoolean()
    val pendingVisible = ObservableBoolean()
    val rejectedVisible = ObservableBoolean()
    val identityText = ObservableString()

    val finishedVisible = ObservableBoolean()

    /**
     * Declared as SettingsView but assigned a HomeTourPresenter in onCreate. Any callback or click
     * that reaches it before onCreate would throw for an uninitialized lateinit.
     */
    private lateinit var presenter: SettingsView

    @Inject
    lateinit var customerRepository: CustomerUseCases

    @Inject
    lateinit var userRepository: UserUseCases

    @Inject
    lateinit var savingsGoalsRepository: SavingsGoalUseCaseFactory

    @Inject
    lateinit var bellaTiaRepository: ZenleDorUseCaseFactory

    @Inject
    lateinit var investmentRepository: InvestmentUseCaseFactory

    @Inject
    lateinit var appSessionState: ToggleState

    @Inject
    lateinit var analytics: QPrefs

    /**
     * super is not called, so Back does not finish this screen; it opens MainActivity on top.
     */
    @SuppressLint("CheckResult")
    override fun onBackPressed() {
        startActivity(MainActivity.createIntent(this))
    }

    /**
     * Read by onCreateOptionsMenu; it stays false until showSaving turns it on.
     */
    private var menuEnabled = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the presenter is built below, because that constructor reads
        // the injected repositories.
        QApplication.applicationComponent.inject(this)
        // A null bundle means a first launch rather than a recreation, so tracking is initialized
        // once per launch. onNewIntent repeats this for each new intent.
        if (savedInstanceState == null) {
            tracking.initialize()
        }
        val binding = DataBindingUtil
            .setContentView<OnboardingTourBinding>(this, R.layout.activity_onboarding_tour)
        // Gives the layout access to this activity's observable fields and click methods.
        binding.setActivity(this)
        setupToolbar(binding.toolbar)

        presenter = HomeTourPresenter(this, userRepository, customerRepository, savingsGoalsRepository,
            bellaTiaRepository, investmentRepository)

        // The !! throws if no action bar is present after setupToolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true either way, so the menu is shown but stays empty until showSaving enables
        // it.
        if (menuEnabled) menuInflater.inflate(R.menu.menu_onboarding_tour, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter from this view after the activity is torn down.
        presenter.detachView()
        disposable8?.dispose()
        disposable8 = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        tracking.initialize()
    }

    private var disposable8: Disposable? = null
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The "later" item leaves the tour for MainActivity without finishing this activity.
        return if (item.itemId == R.id.action_later) {
            startActivity(MainActivity.createIntent(this))
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        appSessionState.setEnabled(true)
        presenter.onResume()
    }

    override fun showSaved() {
        startActivity(GoalSuggestionsActivity.createIntent(this, EntryPoint.ONBOARDING))
    }

    override fun showError() {
        showLoading.set(false)
    }

    /**
     * invalidateOptionsMenu makes the framework call onCreateOptionsMenu again, which now inflates
     * the tour menu.
     */
    override fun showSaving() {
        menuEnabled = true
        invalidateOptionsMenu()
    }

    override fun hideSaving() {
        contentVisible.set(false)
    }

    /**
     * Hides the content, primary button, identity form and identity panel, and shows the finished
     * panel. It does not change the showLoading flag.
     */
    override fun showLoading() {
        contentVisible.set(false)
        primaryButtonVisible.set(false)
        identityFormVisible.set(false)

        identityVisible.set(false)

        finishedVisible.set(true)
    }

    override fun showRetry() {
        startActivity(SuggestedStartingRuleActivity.createIntent(this))
    }

    /**
     * A null documents object, or a missing document, passes null states and reasons through to
     * ManualReviewActivity.
     */
    override fun showDocuments(documents: CustomerDocuments?) {
        val idState = documents?.idDocument?.state
        val addressState = documents?.addressDocument?.state
        val idRejectReason = documents?.idDocument?.rejectedReason
        val addressRejectReason = documents?.addressDocument?.rejectedReason

        startActivity(ManualReviewActivity.createIntentWithStatus(this, idState, addressState, idRejectReason,
            addressRejectReason, null))
    }

    /**
     * When enabled, the user goes straight to goal suggestions. Otherwise they answer the
     * investment questions first, with the suggestions intent forwarded as the next step.
     */
    override fun setPushEnabled(enabled: Boolean) {
        val next = GoalSuggestionsActivity.createIntent(this, EntryPoint.CREATE_INVESTMENT_GOAL)
        if (enabled) {
            startActivity(next)
        } else {
            startActivity(OnboardingProgressActivity
                .createIntentWithQuestions(this, null, OnboardingType.INVESTMENT, next));
        }
    }

    /**
     * Example: verified with no bank account and no card makes isInvestOnly true, which hides the
     * primary button and shows the secondary one. The bank-account branch is checked first, so an
     * account that has both a bank account and a card gets the activate-card texts and action.
     */
    override fun setAllPreferences(isVerified: Boolean, hasBankAccount: Boolean, hasCard: Boolean) {
        val isInvestOnly = isVerified && !hasBankAccount && !hasCard
        primaryButtonVisible.set(!isInvestOnly)
        secondaryButtonVisible.set(isInvestOnly)
        when {
            hasBankAccount -> {
                primaryText.set(getString(R.string.activity_success_open_account_subtext))
                secondaryText.set(getString(R.string.activate_card))
                pendingAction = {
                    startActivity(SetupFlowIntroductionActivity.createActivateCardIntent(this))
                }
            }
            hasCard -> {
                primaryText.set(getString(R.string.debit_card_activated))
                secondaryText.set(getString(R.string.fund_account))
                pendingAction = {
                    startActivity(FundingNextUpActivity.createIntent(this, FundingMethod.MANUAL_TRANSFER))
                }
            }
            else -> {
                primaryText.set(getString(R.string.onboarding_tour_spending_subtext))
                secondaryText.set(getString(R.string.onboarding_tour_spending_button_text))
                pendingAction = {
                    presenter.showSupport()
                }
            }
        }
    }

    /**
     * A goal outranks a rule for the button text, and both share one subtext. Showing the content
     * is the last step, after the texts are set.
     */
    override fun setEmailPreferences(hasGoal: Boolean, hasRule: Boolean) {
        savingsPrimaryText.set(getString(when {
            hasGoal -> R.string.onboarding_tour_savings_button_text_goal
            hasRule -> R.string.onboarding_tour_savings_button_text_rule
            else -> {
                R.string.onboarding_tour_savings_button_text_bank
            }
        }.exhaustive))
        savingsSecondaryText.set(getString(when {
            hasGoal || hasRule -> R.string.onboarding_tour_savings_subtext
            else -> R.string.onboarding_tour_savings_link_subtext
        }.exhaustive))
        contentVisible.set(true)
    }

    override fun setNewsletterEnabled(enabled: Boolean) {
        val next = if (enabled) {
            SpendingUpsellActivity.createIntent(this)
        } else {
            SpendingUpsellActivity.createInfoOnlyIntent(this)
        }
        startActivity(next)
    }

    override fun setMarketingEnabled(enabled: Boolean) {
        // The form and the pending panel are mutually exclusive: exactly one of them is visible.
        identityFormVisible.set(!enabled)
        identityPendingVisible.set(enabled)
    }

    /**
     * Both flags are shown independently, but pending wins for the text. For example, name=true
     * and card=true shows the pending and rejected panels with the pending subtext.
     */
    override fun setNotificationPreferences(name: Boolean, card: Boolean) {
        contentVisible.set(false)
        primaryButtonVisible.set(false)
        identityFormVisible.set(false)
        finishedVisible.set(false)
        identityVisible.set(true)
        pendingVisible.set(name)
        rejectedVisible.set(card)
        val sub = if (name) {
            R.string.verify_your_identity_pending_subtext
        } else if (card) {
            R.string.verify_your_identity_rejected_subtext
        } else {
            R.string.verify_your_identity_subtext
        }
        identityText.set(getString(sub))
    }

    /**
     * When disabled, this passes on the intent this activity was forwarded, not a new one.
     */
    override fun setSmsEnabled(enabled: Boolean) {
        if (enabled) {
            startActivity(CustomerReviewActivity.createIntent(this, enabled, OnboardingType.SPENDING_ACCOUNT))
        } else {
            startActivity(
                OnboardingProgressActivity
                    .createIntentWithQuestions(this, null, OnboardingType.SPENDING_ACCOUNT, forwardIntent)
            )
        }
    }

    override fun showNoChanges() {
        startActivity(LinkBankInfoActivity.createIntent(this))
    }

    // Emits only when the user picks the resend button
    override fun checkEmailAvailable(email: String): Observable<Boolean> {
        // The filter means every value that reaches subscribers is false. Dismissing with OK
        // produces no emission at all.
        return ConfirmDialogBuilder(this)
            .setTitleRes(R.string.verify_email_dialog_title)
            .setMessage(getString(R.string.verify_email_dialog_text, email))
            .setPositiveButton(android.R.string.ok)
            .setNegativeButton(R.string.verify_email_dialog_resend)
            .show
            .filter { aBoolean -> !aBoolean }
    }

    /**
     * Identical to openInvestUpsellPage; both open the invest upsell screen.
     */
    fun openInvestUpsell() {
        startActivity(InvestUpsellActivity.createIntent(this))
    }

    fun openInvestUpsellPage() {
        startActivity(InvestUpsellActivity.createIntent(this))
    }

    /**
     * The click handlers below only delegate to the presenter; what each presenter method does is
     * decided there, not by these names.
     */
    fun continueSetup() {
        presenter.showNotifications()
    }

    /**
     * Runs the lambda that setAllPreferences stored most recently. Before any such call it runs
     * the empty default.
     */
    fun invokePendingAction() {
        pendingAction.invoke()
    }

    fun onVerifyClicked() {
        presenter.onBack()
    }

    fun openSpendingUpsell() {
        startActivity(SpendingUpsellActivity.createIntent(this))
    }

    fun onFundingClicked() {
        presenter.showMarketing()
    }

    fun onDepositClicked() {
        presenter.showPrivacy()
    }

    fun onSkipClicked() {
        presenter.showTerms()
    }

    companion object
}
