/*
 * Drives a savings goal's details screen. Each load or user action launches a coroutine on a
 * main-thread scope and hands its fetch steps and result handler to one of the asyncHelper
 * variants, together with menuView and an error message. The resulting Job is kept in a field
 * named for its purpose, and starting new work first cancels the previous Job in that same field,
 * so a repeated request replaces the earlier one instead of running beside it. The goal details
 * load starts at construction, onResume starts the registration, prediction, partner and menu
 * loads, and most user actions share actionJob. detachView cancels every Job, the Rx subscription
 * and the scope, then drops the view.
 */
package goals.details.presenter

import com.torrevik.data.models.Cents
import com.torrevik.data.models.CommonGoalInfo
import com.torrevik.data.models.EstimatedDailySavings
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.HighPrecisionCents
import com.torrevik.data.models.RegistrationStatus
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.User
import com.torrevik.data.models.preferences.customer.CustomerInfo
import io.reactivex.disposables.Disposable
import java.math.RoundingMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import goals.menu.InvestGoalMenuListener
import app.awaits.DialogMessage
import app.awaits.asyncHelper
import app.awaits.asyncHelper2
import app.awaits.asyncHelper3
import app.awaits.asyncHelper4
import app.awaits.asyncHelper5
import app.common.rxutils.exhaustive
import app.common.rxutils.isNotNull
import app.destinations.JalvotorSuspendService
import app.investments.InvestmentsFactory
import app.customer.provider.CustomerUseCaseFactory
import app.capability.CapabilityManager
import app.common.QFeatures
import app.user.usecases.UserUseCaseFactory
import app.usergroup.UserGroupUseCaseFactory
import deeplink.ReferralLinkService
import goals.indexing.GoalIndexer
import imageshare.TextImageSource
import bellatia.usecases.ZenleDorUseCaseFactory
import savingsgoals.factory.SavingsGoalUseCaseFactory
import comments2.CommentUseCaseFactory
import app.analytics2.AnalyticsTracker

/**
 * Presenter for one savings goal's details screen and menu. Every request is scoped to
 * savingsGoalId, and every result reaches the screen through menuView, so nothing is shown once
 * detachView clears it.
 */
class SavingsGoalDetailsPresenterV2(
    view: InvestGoalMenuListener,
    internal val savingsGoalId: GoalId.SavingsGoalId,
    internal val customerRepository: CustomerUseCaseFactory,
    internal val savingsGoalsRepository: SavingsGoalUseCaseFactory,
    internal val investmentRepository: InvestmentsFactory,
    internal val userRepository: UserUseCaseFactory,
    internal val bellaTiaRepository: ZenleDorUseCaseFactory,
    internal val qBranch: ReferralLinkService,
    internal val tracking: AnalyticsTracker,
    internal val appIndexing: GoalIndexer,
    internal val jalvotorFeature: JalvotorSuspendService?,
    internal val capabilityManager: CapabilityManager,
    internal val socialImageShareCreator: TextImageSource,
    internal val features: QFeatures,
    internal val userGroupRepository: UserGroupUseCaseFactory,
    commentsRepository: CommentUseCaseFactory
) : GoalDetailsBasePresenterV2(view, savingsGoalId, commentsRepository, userRepository, bellaTiaRepository, jalvotorFeature) {

    /**
     * Holds a goal observation, if one is ever started; detachView disposes it. The initial load
     * below reports to the constructor's view directly rather than menuView.
     */
    internal var subscription: Disposable? = null
    /**
     * Starts as the constructor's view and becomes null in detachView, so handlers that call
     * menuView?. do nothing after that.
     */
    internal var menuView: InvestGoalMenuListener? = view
    /**
     * Replaces the base class's view with menuView, so code in GoalDetailsBasePresenterV2 that
     * reads view also sees null once the presenter is detached.
     */
    override val view: InvestGoalMenuListener? get() = menuView
    /**
     * MainScope runs coroutines on the main dispatcher under a SupervisorJob, so one failing child
     * does not cancel the others. It must stay declared before initialLoadJob, because property
     * initializers run in declaration order and initialLoadJob launches on this scope during
     * construction.
     */
    private val scope = MainScope()

    /**
     * Each Job field below holds at most one coroutine for its purpose. Its launcher cancels the
     * old value before storing the new one, and detachView cancels and clears every field.
     */
    private var loadInvestmentStatusJob : Job? = null
    /**
     * Loads the goal's details (goal, members, rules) as soon as the presenter is built, before
     * onResume. Any earlier subscription is disposed first so only one observer is ever live.
     */
    private var initialLoadJob : Job? = scope.launch {
        subscription?.dispose()
        SavingsGoalDetailsLoadBlock(view, this@SavingsGoalDetailsPresenterV2).invoke()
    }
    private var loadPredictionsJob : Job? = null
    private var loadMenuJob : Job? = null
    /**
     * Shared by most user-triggered actions (close, reopen, edit, share, eligibility, FAB and
     * others), so starting any of them cancels whichever of them is still running.
     */
    private var actionJob : Job? = null
    private var pendingJob : Job? = null
    private var loadJalvotorJob : Job? = null
    private var refreshJob : Job? = null
    private var goalEditedJob : Job? = null
    /**
     * Kept apart from actionJob so a rules refresh neither cancels nor is cancelled by a user
     * action; goalEditedJob and saversJob are separate for the same reason.
     */
    private var rulesJob : Job? = null
    private var saversJob : Job? = null

    /**
     * Estimates whole days to the target by dividing the remaining amount by the total estimated
     * daily savings, rounded half-up to scale 0. The remaining amount is the aggregated target
     * minus the aggregated balance, with a missing balance counting as zero. For example, target
     * 10000 and balance 4000 leave 6000: at 400 per day that is 15 days, and at 1600 per day 3.75
     * rounds to 4. A balance at or above the target gives zero or a negative count.
     */
    private fun calculateDaysToGoal(
        savingsGoal: SavingsGoal,
        savingPredictions: EstimatedDailySavings
    ): Int? {
        // Without an aggregated target no completion date can be derived, and null sends
        // showEstimatedSavings to the yearly balance prediction.
        val targetAmount = savingsGoal.aggregatedTargetAmount ?: return null
        return if (savingPredictions.totalEstimatedSavingsPerDay()
                .isGreaterThanZero()
        ) {
            (HighPrecisionCents.fromCents(targetAmount).minus(
                HighPrecisionCents.fromCents(savingsGoal.aggregatedCurrentBalance ?: Cents.zero)
            ).value().divide(
                savingPredictions.totalEstimatedSavingsPerDay().value(),
                0,
                RoundingMode.HALF_UP
            ).toInt())
        } else {
            // Zero or negative daily savings never reach the goal and would make the divisor zero,
            // so null is returned instead.
            null
        }
    }

    /**
     * Copies name, target amount, image id, background colour and id into CommonGoalInfo; the
     * three remaining slots are always null here.
     */
    internal fun toCommonGoalInfo(savingsGoal: SavingsGoal) = CommonGoalInfo(
        savingsGoal.name,
        savingsGoal.targetAmount,
        null,
        savingsGoal.goalImageId,
        null,
        savingsGoal.imageBackgroundColor,
        null,
        savingsGoal.id
    )

    /**
     * Fetches partner savings and the jalvotor status, then passes both results together to
     * applyJalvotorState.
     */
    internal fun loadJalvotorApi() {
        loadJalvotorJob?.cancel()
        loadJalvotorJob = scope.launch {
            asyncHelper2({
                PartnerSavingsLoader(this@SavingsGoalDetailsPresenterV2).invoke()
            }, {
                loadJalvotorStatus()
            }, { userGroupState, jalvotorState ->
                applyJalvotorState(userGroupState, jalvotorState)
            }, view = menuView, errorMessage = DialogMessage.ErrorMessage())
        }
    }

    /**
     * Runs on every onResume; cancelling the previous job first means an earlier request is
     * stopped rather than left running alongside the new one.
     */
    internal fun loadInvestmentRegistrationStatus() {
        loadInvestmentStatusJob?.cancel()

        loadInvestmentStatusJob = scope.launch {
            asyncHelper({
                fetchInvestmentRegistrationStatus()
            }, { registration ->
                applyRegistrationStatus(registration)
            }, view = menuView, errorMessage = DialogMessage.ErrorMessage())
        }
    }

    /**
     * Loads the current user, the connected users and the goal with its savings, and gives all
     * three to PredictionsLoadedHandler. Besides onResume, reopenGoal and markAsCompleted call it
     * afterwards, so predictions are refreshed after the goal's state changes.
     */
    internal fun loadPredictionsApi() {
        loadPredictionsJob?.cancel()
        loadPredictionsJob = scope.launch {
            asyncHelper3({
                CurrentUserFetcher(this@SavingsGoalDetailsPresenterV2)()
            }, {
                ConnectedUsersFetcher(this@SavingsGoalDetailsPresenterV2)()
            }, {
                GoalWithSavingsLoader(this@SavingsGoalDetailsPresenterV2)()
            }, PredictionsLoadedHandler(this@SavingsGoalDetailsPresenterV2), view = menuView, errorMessage = DialogMessage.ErrorMessage())
        }
    }

    /**
     * Unlike the other loaders, this returns the Job instead of storing it, so the caller owns it,
     * as updateShareSettings does with saversJob. It combines the goal, user group, current user
     * and connected users in SaversResultHandler.
     */
    internal fun loadSaversApi() : Job {
       return scope.launch {
            asyncHelper4({
                loadSavingsGoal()
            }, {
                UserGroupFetcher(this@SavingsGoalDetailsPresenterV2)()
            }, {
                CurrentUserFetcher(this@SavingsGoalDetailsPresenterV2)()
            }, {
                ConnectedUsersFetcher(this@SavingsGoalDetailsPresenterV2)()
            }, SaversResultHandler(this@SavingsGoalDetailsPresenterV2), view = menuView, errorMessage = DialogMessage.ErrorMessage())
        }
    }

    /**
     * With no active funding account, only showOnboardingFinishDialog is called. The goal status is not
     * consulted.
     */
    internal fun applyCustomerInfo(
        customerInfo: CustomerInfo,
        savingsGoal: SavingsGoal
    ) {
        if (customerInfo.hasActiveFundingAccount()) {
            // The when is used as an expression through .exhaustive, so the compiler requires
            // every SavingsGoal.Status to be handled here.
            when (savingsGoal.status) {
                SavingsGoal.Status.ACTIVE -> {
                   // An active goal opens a transfer with the funding account id first, the goal
                   // id second and a zero amount. Both the funding account and its id are forced
                   // non-null here.
                   menuView?.showTransfer(customerInfo.accounts.fundingAccount!!.id!!,
                       savingsGoalId,
                       Cents.zero)
                }
                SavingsGoal.Status.COMPLETED -> {
                   // A completed goal reverses the order: the goal id comes first and the account
                   // second, with the goal's own currentBalance (not the aggregated one) as the
                   // amount. The checking account is chosen when active, otherwise the funding
                   // account.
                   val accountId =  if (customerInfo.hasActiveCheckingAccount())
                        customerInfo.accounts.checkingAccount!!.id
                    else
                        customerInfo.accounts.fundingAccount!!.id

                    menuView?.showTransfer(
                        savingsGoal.id,
                        accountId!!,
                        savingsGoal.currentBalance
                    )
                }
                // DELETED is treated as impossible for a goal shown here, and reaching it throws
                // IllegalArgumentException.
                SavingsGoal.Status.DELETED -> throw IllegalArgumentException(
                    "Savings Goal should never be in state DELETED"
                )
            }.exhaustive
        } else {
            menuView?.showOnboardingFinishDialog()
        }
    }

    /**
     * Chooses between two predictions using calculateDaysToGoal, and in both cases passes whether
     * partner savings exist, the savers, the raw predictions and the goal's target. It uses the
     * goalMenuView argument rather than menuView, so the caller decides which view receives the
     * result.
     */
    internal fun showEstimatedSavings(
        goalMenuView: InvestGoalMenuListener?,
        savingsGoal: SavingsGoal,
        savingPredictions: EstimatedDailySavings,
        savers: List<User>
    ) {
        calculateDaysToGoal(savingsGoal, savingPredictions)?.let {
            goalMenuView?.showCompletionPrediction(
                it,
                savingPredictions.partnerSavings.isNotNull(),
                savers,
                savingPredictions,
                savingsGoal.targetAmount
            )
        } ?: run {
            // The fallback projects a year ahead as the aggregated balance plus 365 times the
            // daily estimate. With a balance of 4000 and 250 per day that is 4000 + 91250 = 95250.
            goalMenuView?.showYearlyBalancePrediction(
                HighPrecisionCents.fromCents(savingsGoal.aggregatedCurrentBalance
                    ?: Cents.zero).plus(
                    savingPredictions.totalEstimatedSavingsPerDay()
                        .multiply(365)
                ),
                savingPredictions.partnerSavings.isNotNull(),
                savers,
                savingPredictions,
                savingsGoal.targetAmount
            )
        }
    }

    /**
     * Feeds the goal, customer info, bellaTia data, user group and partner savings into
     * UpdateRulesCombiner. reloadRules stores the returned Job in rulesJob.
     */
    internal fun updateRulesApi(): Job {
       return scope.launch {
            asyncHelper5({
                UpdateRulesGoalFetcher(this@SavingsGoalDetailsPresenterV2)()
            }, {
                UpdateRulesCustomerInfoFetcher(this@SavingsGoalDetailsPresenterV2)()
            }, {
                UpdateRulesBellaTiaFetcher(this@SavingsGoalDetailsPresenterV2)()
            }, {
                UpdateRulesUserGroupFetcher(this@SavingsGoalDetailsPresenterV2)()
            }, {
                UpdateRulesPartnerSavingsFetcher(this@SavingsGoalDetailsPresenterV2)()
            }, UpdateRulesCombiner(this@SavingsGoalDetailsPresenterV2), view = menuView, errorMessage = DialogMessage.ErrorMessage())
        }
    }

    /**
     * The flag is passed straight to the repository. addToMelnoFen sends true and removeFromMelnoFen
     * sends false, and savers are reloaded afterwards.
     */
    private fun updateShareSettings(showDialog: Boolean) {
        // Uses the shared actionJob, so changing share settings cancels any other action in
        // progress, and the reverse.
        actionJob?.cancel()
        actionJob = scope.launch {
            // Shows a please-wait message while the call runs. Only on success are the savers
            // reloaded, replacing any savers load still running in saversJob.
            asyncHelper(
                view = menuView,
                errorMessage = DialogMessage.ErrorMessage(),
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                block = { UpdateShareSettingsCall(this@SavingsGoalDetailsPresenterV2, showDialog)() },
                onSuccess = {
                    saversJob?.cancel()
                    saversJob = loadSaversApi()
                }
            )
        }
    }

    override fun addToMelnoFen() {
        updateShareSettings(true)
    }

    override fun closeGoal() {
        actionJob?.cancel()
        actionJob = scope.launch {
            // Nothing is deleted unless the view confirms. menuView must still be attached when
            // this runs, since it is dereferenced with !!.
            if (menuView!!.confirmCloseGoal()) {
                asyncHelper(
                    view = menuView,
                    errorMessage = DialogMessage.ErrorMessage(),
                    loadingMessage = DialogMessage.PleaseWaitMessage(),
                    block = { DeleteGoalCoroutine(this@SavingsGoalDetailsPresenterV2)() },
                    onSuccess = DeleteGoalResultHandler(this@SavingsGoalDetailsPresenterV2)
                )
            }
        }
    }

    override fun reopenGoal() {
        actionJob?.cancel()
        actionJob = scope.launch {
            // Loads the reopened goal and shows it through GoalReopenedNotifier.
            // loadPredictionsApi is passed as onFinally so predictions are requested again
            // afterwards.
            asyncHelper({
                ReopenedGoalLoader(this@SavingsGoalDetailsPresenterV2).load()
            }, GoalReopenedNotifier(this@SavingsGoalDetailsPresenterV2)::onGoalReopenedShown, onFinally = {
                loadPredictionsApi()
            }, view = menuView, loadingMessage = DialogMessage.PleaseWaitMessage(), errorMessage = DialogMessage.ErrorMessage())
        }
    }

    override fun cancelInvestConversion() {
        actionJob?.cancel()
        actionJob = scope.launch {
            // Uses the same confirmation gate as closeGoal; after confirmation the savings goals
            // list is fetched and CancelInvestAction runs on success.
            if (menuView!!.confirmCancelConversion()) {
                asyncHelper(
                    view = menuView,
                    errorMessage = DialogMessage.ErrorMessage(),
                    loadingMessage = DialogMessage.PleaseWaitMessage(),
                    block = { SavingsGoalsListFetcher(this@SavingsGoalDetailsPresenterV2)() },
                    onSuccess = { CancelInvestAction(this@SavingsGoalDetailsPresenterV2)() }
                )
            }
        }
    }

    override fun checkInvestEligibility() {
        actionJob?.cancel()
        actionJob = scope.launch {
            // Hands EligibilityLoader's result to EligibilityResultHandler.onEligibilityResult
            // while a please-wait message shows.
            asyncHelper(
                view = menuView,
                errorMessage = DialogMessage.ErrorMessage(),
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                block = { EligibilityLoader(this@SavingsGoalDetailsPresenterV2).load() },
                onSuccess = EligibilityResultHandler(this@SavingsGoalDetailsPresenterV2)::onEligibilityResult
            )
        }
    }

    override fun reloadRules() {
        rulesJob?.cancel()
        rulesJob = updateRulesApi()
    }

    override fun editGoal() {
        actionJob?.cancel()
        actionJob = scope.launch {
            // Re-reads the goal before EditGoalAction so editing starts from current data; unlike
            // most actions, no loading message is passed.
            asyncHelper({
                loadSavingsGoal()
            }, EditGoalAction(this@SavingsGoalDetailsPresenterV2), view = menuView, errorMessage = DialogMessage.ErrorMessage())
        }
    }

    override fun continueRegistration(registrationsStatus: RegistrationStatus) {
        actionJob?.cancel()
        actionJob = scope.launch {
            asyncHelper(
                view = menuView,
                errorMessage = DialogMessage.ErrorMessage(),
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                block = { DalreTorLoader(this@SavingsGoalDetailsPresenterV2).load() },
                onSuccess = OnboardingDataConsumer(this@SavingsGoalDetailsPresenterV2)
            )
        }
    }

    /**
     * Tears down in this order: every Job is cancelled and cleared, the Rx subscription is
     * disposed, the scope is cancelled, and menuView is nulled last.
     */
    override fun detachView() {
        loadInvestmentStatusJob?.cancel()
        loadInvestmentStatusJob = null

        initialLoadJob?.cancel()
        initialLoadJob = null

        loadPredictionsJob?.cancel()
        loadPredictionsJob = null

        loadMenuJob?.cancel()
        loadMenuJob = null

        actionJob?.cancel()
        actionJob = null

        pendingJob?.cancel()
        pendingJob = null

        loadJalvotorJob?.cancel()
        loadJalvotorJob = null

        refreshJob?.cancel()
        refreshJob = null

        goalEditedJob?.cancel()
        goalEditedJob = null

        rulesJob?.cancel()
        rulesJob = null

        saversJob?.cancel()
        saversJob = null

        subscription?.dispose()
        subscription = null

        // A cancelled scope cannot run new work: any later launch on it starts already cancelled,
        // so loads or actions triggered after this do not run.
        scope.cancel()

        // Clearing the view also makes the overridden view property null, so handlers still
        // holding the presenter cannot reach the screen.
        menuView = null
    }

    override fun openProjection(
        estimatedDailySavings: EstimatedDailySavings,
        targetAmount: Cents?,
        sharedGoal: Boolean
    ) {
        actionJob?.cancel()
        actionJob = scope.launch {
            // Loads the goal and hands it to PredictionBannerShower together with the predictions,
            // target and shared flag received here.
            asyncHelper({
                loadSavingsGoal()
            }, PredictionBannerShower(this@SavingsGoalDetailsPresenterV2, estimatedDailySavings, targetAmount, sharedGoal)::showPredictionBanner, view = menuView, errorMessage = DialogMessage.ErrorMessage())
        }
    }

    /**
     * Marks the goal completed through CompletedGoalLoader and shows it with
     * GoalCompletedNotifier, then re-requests predictions through onFinally, as reopenGoal does.
     */
    override fun markAsCompleted() {
        actionJob?.cancel()
        actionJob = scope.launch {
            asyncHelper(
                view = menuView,
                errorMessage = DialogMessage.ErrorMessage(),
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                block = { CompletedGoalLoader(this@SavingsGoalDetailsPresenterV2).load() },
                onSuccess = GoalCompletedNotifier(this@SavingsGoalDetailsPresenterV2)::onGoalCompletedShown,
                onFinally = { loadPredictionsApi() }
            )
        }
    }

    /**
     * Re-fetches the edited goal, re-indexes it and shows it on the screen.
     */
    override fun reloadEditedGoal() {
        // Uses its own goalEditedJob, so a reload after editing is not cancelled by a user action
        // in actionJob.
        goalEditedJob?.cancel()
        goalEditedJob = scope.launch {
            asyncHelper({
                EditedGoalLoader(this@SavingsGoalDetailsPresenterV2).load()
            }, { savingsGoal ->
                appIndexing.updateGoal(savingsGoal)
                GoalEditedNotifier(this@SavingsGoalDetailsPresenterV2).onGoalEditedShown(savingsGoal)
            }, view = menuView, errorMessage = DialogMessage.ErrorMessage())
        }
    }

    override fun removeFromMelnoFen() {
       updateShareSettings(false)
    }

    /**
     * Calls super first, then restarts the four loads. Each load cancels its own previous job, so
     * repeated resumes replace work rather than stacking it.
     */
    override fun onResume() {
        super.onResume()
        loadInvestmentRegistrationStatus()
        loadPredictionsApi()
        loadJalvotorApi()
        onCommentsLoaded()
    }

    override fun postToSocial() {
        // The share is logged before the work starts, so it is recorded even when fetching the
        // goal or building the image fails or is cancelled.
        tracking.logSharedGoalShared("savings")
        actionJob?.cancel()
        actionJob = scope.launch {
            asyncHelper(
                view = menuView,
                errorMessage = DialogMessage.ErrorMessage(),
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                block = { ShareClickGoalFetcher(this@SavingsGoalDetailsPresenterV2)() },
                onSuccess = ShareClickImageSubscriber(this@SavingsGoalDetailsPresenterV2)
            )
        }
    }

    override fun managePortfolio() {
        throw UnsupportedOperationException()
    }

    override fun shareGoalCampaign() {
        actionJob?.cancel()
        actionJob = scope.launch {
            // Fetches the share data with ShareGoalDataFetcher and passes it to
            // ShareGoalSubscriber while a please-wait message shows.
            asyncHelper(
                view = menuView,
                errorMessage = DialogMessage.ErrorMessage(),
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                block = { ShareGoalDataFetcher(this@SavingsGoalDetailsPresenterV2)() },
                onSuccess = ShareGoalSubscriber(this@SavingsGoalDetailsPresenterV2)
            )
        }
    }

    override fun onCommentsLoaded() {
        loadMenuJob?.cancel()
        loadMenuJob = scope.launch {
            // Rebuilds the menu from four inputs: the goal, whether it is shared, whether it is
            // subscribed, and the comment read status, all passed together to updateMenuState.
            asyncHelper4({
                loadSavingsGoal()
            }, {
                checkSharedGoal()
            }, {
                checkSubscribedGoal()
            }, {
                loadCommentReadStatus()
            }, { savingsGoal, isShared, isInList, commentReadStatus ->
                updateMenuState(savingsGoal, isShared, isInList, commentReadStatus)
            }, view = menuView, errorMessage = DialogMessage.ErrorMessage())
        }
    }

    override fun onFabClicked() {
        actionJob?.cancel()
        actionJob = scope.launch {
            asyncHelper2({
                // Requires customer info already stored on disk; !! turns a missing record into an
                // exception inside this block. That info and the goal then go to
                // applyCustomerInfo.
                customerRepository.createCustomerInfo().getCustomerFromDisk()!!
            }, {
                loadSavingsGoal()
            }, { customerInfo, savingsGoal ->
                applyCustomerInfo(customerInfo, savingsGoal)
            }, view = menuView, errorMessage = DialogMessage.ErrorMessage())
        }
    }

    override fun onJalvotorAllocated() {
        // Only records the analytics event; no load or navigation starts here.
        tracking.logJalvotorGetStartedClicked()
    }
}
