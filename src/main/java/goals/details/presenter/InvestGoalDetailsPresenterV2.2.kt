package goals.details.presenter

import app.awaits.AwaitMessage.ErrorMessage
import app.awaits.AwaitMessage.PleaseWaitMessage
import app.awaits.awaitPair
import app.awaits.awaitQuadruple
import app.awaits.awaitSingle
import app.awaits.awaitTriple
import app.capability.CapabilityManager
import comments2.CommentUseCaseFactory
import app.common.QFeatures
import app.common.rxutils.isNotNull
import app.customer.provider.CustomerUseCaseFactory
import app.destinations.JalvotorSuspendService
import app.investments.InvestmentsFactory
import app.prefs.QPrefs
import app.user.usecases.UserUseCaseFactory
import app.usergroup.UserGroupUseCaseFactory
import app.analytics2.AnalyticsTracker
import com.torrevik.data.models.Cents
import com.torrevik.data.models.EstimatedDailySavings
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.HighPrecisionCents
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.RegistrationStatus
import com.torrevik.data.models.User
import deeplink.ReferralLinkService
import goals.indexing.GoalIndexer
import goals.menu.GoalPerformanceListener
import goals.menu.InvestmentGoalMenuListener
import imageshare.TextImageSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.math.RoundingMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Days
import savingsgoals.factory.SavingsGoalUseCaseFactory
import bellatia.usecases.ZenleDorUseCaseFactory

class InvestGoalDetailsPresenterV2(
    view: InvestmentGoalMenuListener,
    private val investmentGoalId: GoalId.InvestmentGoalId,
    private val investmentRepository: InvestmentsFactory,
    private val customerRepository: CustomerUseCaseFactory,
    private val userRepository: UserUseCaseFactory,
    private val bellaTiaRepository: ZenleDorUseCaseFactory,
    private val savingsGoalRepository: SavingsGoalUseCaseFactory,
    private val prefs: QPrefs,
    private val qBranch: ReferralLinkService,
    private val appIndexing: GoalIndexer,
    private val jalvotorFeature: JalvotorSuspendService?,
    private val capabilityManager: CapabilityManager,
    private val tracking: AnalyticsTracker,
    private val socialImageShareCreator: TextImageSource,
    private val features: QFeatures,
    private val userGroupRepository: UserGroupUseCaseFactory,
    commentsRepository: CommentUseCaseFactory,
) :
    GoalDetailsBasePresenter(
        view,
        investmentGoalId,
        commentsRepository,
        userRepository,
        bellaTiaRepository,
        jalvotorFeature,
    ), GoalPerformanceListener {

    private var loadMenuDisposable: Disposable? = null
    private var rulesDisposable: Disposable? = null
    private var jalvotorDisposable: Disposable? = null
    private var menuJob: Job? = null
    private var editJob: Job? = null
    private var savingsJob: Job? = null
    private var predictionsJob: Job? = null
    private var jalvotorJob: Job? = null
    private var rulesJob: Job? = null
    private var view3: InvestmentGoalMenuListener? = null
    private val disposables = CompositeDisposable()
    private val coroutineScope = MainScope()
    private var initialLoadJob: Job? = null

    init {
        this.view3 = view
        // view3 is set before the launch so the loading callbacks have a view to report progress
        // to.
        initialLoadJob = coroutineScope.launch {
            view.showLoadingState()
            loadSaversApi()
        }
    }

    private fun calculateDaysToGoal(
        investmentGoal: InvestmentGoal,
        estimatedDailySavings: EstimatedDailySavings,
    ): Int? {
        val aggregatedTargetAmount = investmentGoal.aggregatedTargetAmount
        if (aggregatedTargetAmount == null) {
            return null
        }
        // A zero or negative daily rate has no finite day count, and returning here also keeps the
        // division below from dividing by zero.
        if (estimatedDailySavings.totalEstimatedSavingsPerDay().isGreaterThanZero().not()) {
            return null
        }

        // Days to goal is the remaining amount over the daily rate, rounded HALF_UP to whole days.
        // For example, a target of 10000 with a balance of 2500 at 300 per day gives 7500 / 300 =
        // 25; 7650 / 300 = 25.5 rounds to 26. A missing balance counts as zero, and a balance
        // above the target gives a negative count.
        return HighPrecisionCents.fromCents(aggregatedTargetAmount)
            .minus(HighPrecisionCents.fromCents(investmentGoal.aggregatedCurrentBalance
                ?: Cents.zero)
            )
            .value().divide(estimatedDailySavings.totalEstimatedSavingsPerDay().value(),
                0,
                RoundingMode.HALF_UP).toInt()
    }

    private fun loadJalvotorApi() {
        jalvotorJob = coroutineScope.launch {
            // When jalvotorFeature is null the first lambda yields null, and the view is still told
            // whether onboarding was seen.
            awaitPair({ jalvotorFeature?.getJalvotor(investmentGoalId) },
                { prefs.hasSeenJalvotorOnboarding() },
                { jalvotor, onboardingSeen ->
                    jalvotorDisposable?.dispose()
                    jalvotorDisposable = null
                    view3?.showJalvotor(jalvotor, onboardingSeen)
                },
                onProgress = view3,
                errorMessage = ErrorMessage())
        }
    }

    private fun loadPredictionsApi() {
        predictionsJob = coroutineScope.launch {
            awaitTriple({ investmentRepository.getInvestmentGoal(investmentGoalId) },
                { bellaTiaRepository.getEstimatedDailySavings(investmentGoalId) },
                { userGroupRepository.getConnectedUsers() },
                { goal, savings, members ->
                    if (goal.targetDate != null) {
                        showTargetDateEstimateResult(view3, goal, savings)
                    } else {
                        showSavingsEstimateResult(view3, goal, savings, members)
                    }
                },
                onProgress = view3,
                errorMessage = ErrorMessage())
        }
    }

    private fun loadSaversApi() = coroutineScope.launch {
        awaitQuadruple({ savingsGoalRepository.getGoal(investmentGoalId) },
            { userGroupRepository.getUserGroup() },
            { userRepository.getCurrentUser() },
            { userGroupRepository.getConnectedUsers() },
            { goal, userGroup, user, connectedUsers ->
                view3?.showSavers(goal, userGroup, user, connectedUsers)
            },
            onProgress = view3,
            errorMessage = ErrorMessage())
    }

    override fun showSavingsEstimate(estimatedDailySavings: EstimatedDailySavings,
                                     balanceAtRetirement: HighPrecisionCents) {
        this.view3?.showDailySavings(estimatedDailySavings, balanceAtRetirement)
    }

    private fun showSavingsEstimateResult(
        listener: InvestmentGoalMenuListener?,
        goal: InvestmentGoal,
        savings: EstimatedDailySavings,
        members: List<User>,
    ) {
        // A goal with no target date is summarised as days to reach its target amount.
        val daysToGoal = calculateDaysToGoal(goal, savings)
        if (daysToGoal != null) {
            listener?.showNewGoalSummary(daysToGoal,
                savings.partnerSavings.isNotNull(),
                members,
                savings,
                goal.targetAmount)
        } else {
            // Without a day count (no target amount or no positive rate), the view gets the
            // current balance plus one year at the daily rate instead.
            listener?.showGoalMembers(HighPrecisionCents.fromCents(
                goal.aggregatedCurrentBalance ?: Cents.zero)
                .plus(savings
                    .totalEstimatedSavingsPerDay()
                    .multiply(365)),
                savings.partnerSavings.isNotNull(),
                members,
                savings,
                goal.targetAmount
            )
        }
    }

    private fun showTargetDateEstimateResult(
        listener: InvestmentGoalMenuListener?,
        goal: InvestmentGoal,
        savings: EstimatedDailySavings,
    ) {
        // Both ends are reduced to local dates, so a target date of today counts as 0 days and
        // goes to the one-year projection below rather than the per-day total.
        val days = Days.daysBetween(DateTime().toLocalDate(),
            DateTime.parse(goal.targetDate.toString()).toLocalDate())
            .days

        // Only a future target date gets the savings accumulated up to that date.
        if (days > 0) {
            listener?.showInvestSavings(
                savings.totalEstimatedSavingsPerDay().multiply(days),
                savings)
        } else {
            // With no days left, the view gets the current balance plus 365 days at the estimated
            // daily rate, with no member list.
            listener?.showGoalMembers(HighPrecisionCents.fromCents(
                goal.aggregatedCurrentBalance ?: Cents.zero)
                .plus(savings
                    .totalEstimatedSavingsPerDay()
                    .multiply(365)),
                savings.partnerSavings.isNotNull(),
                emptyList(),
                savings,
                goal.targetAmount
            )
        }
    }

    private fun updateRulesApi() = coroutineScope.launch {
            awaitQuadruple({ customerRepository.getCustomer() },
                { bellaTiaRepository.getRules(investmentGoalId) },
                { userGroupRepository.getUserGroup() },
                { bellaTiaRepository.getEstimatedDailySavings(investmentGoalId) },
                { customer, rules, userGroup, savings ->
                    view3?.showRules(customer, rules, userGroup, savings)
                },
                onProgress = view3,
                errorMessage = ErrorMessage())
        }

    override fun showEditGoal() {
        // showEditGoal turns sharing on and showErrorState turns it off; both go through the same
        // shared job.
        updateShareSettings(true)
    }

    private fun updateShareSettings(canShare: Boolean) {
        // All single-shot actions share editJob, so starting one cancels whichever is still
        // pending and only the latest result reaches the view.
        editJob?.cancel()
        editJob = coroutineScope.launch {

            awaitSingle({ investmentRepository.updateShareSettings(investmentGoalId, canShare) },
                onError = { onCommentsLoaded() },
                onProgress = view3,
                progressMessage = PleaseWaitMessage(),
                errorMessage = ErrorMessage())
        }
    }

    override fun showShareDialog() {
        throw UnsupportedOperationException()
    }

    override fun showFinishedState() {
        editJob?.cancel()
        editJob = coroutineScope.launch {
            // This suspends until the user answers, and nothing is deleted unless they confirm.
            val shouldDelete = view3!!.confirmRemoveFromMelnoFen()
            if (shouldDelete) {
                awaitSingle({ savingsGoalRepository.deleteGoal(investmentGoalId) },
                    {
                        // The goal is dropped from the index only after the server delete
                        // succeeds, and then the screen closes.
                        appIndexing.removeGoal(investmentGoalId)
                        view3?.close()
                    },
                    onProgress = view3,
                    progressMessage = PleaseWaitMessage(),
                    errorMessage = ErrorMessage())
            }
        }
    }

    override fun showAddToTeam() {
        throw UnsupportedOperationException()
    }

    override fun showRemoveFromTeam() {
        throw UnsupportedOperationException()
    }

    override fun onCommentsLoaded() {
        menuJob = coroutineScope.launch {
            awaitQuadruple({ investmentRepository.getInvestmentGoal(investmentGoalId) },
                { userRepository.getCurrentUser() },
                { customerRepository.getCustomer() },
                { capabilityManager.getCapabilities() },
                { goal, user, customer, capabilities ->
                    view3?.showMenu(goal, user, customer, capabilities, features)
                },
                onProgress = view3,
                errorMessage = ErrorMessage())
        }
    }

    override fun showRegistrationStatus(registrationsStatus: RegistrationStatus) {
        throw UnsupportedOperationException()
    }

    override fun showCommentsSection() {
        // A repeated call cancels the earlier rules load so two results cannot arrive out of
        // order.
        rulesJob?.cancel()
        rulesJob = updateRulesApi()
    }

    override fun detachView() {
        // Jobs are cancelled and references cleared so no result is delivered after detach.
        initialLoadJob?.cancel()
        menuJob?.cancel()
        menuJob = null
        editJob?.cancel()
        editJob = null
        savingsJob?.cancel()
        savingsJob = null
        predictionsJob?.cancel()
        predictionsJob = null
        jalvotorJob?.cancel()
        jalvotorJob = null

        jalvotorDisposable?.dispose()
        jalvotorDisposable = null
        loadMenuDisposable?.dispose()
        loadMenuDisposable = null
        rulesDisposable?.dispose()
        rulesDisposable = null
        // A disposed CompositeDisposable also disposes anything added to it later.
        disposables.dispose()

        // Clearing the view turns every pending view3?. callback into a no-op.
        view3 = null
    }

    override fun showArchiveOption() {
        editJob?.cancel()
        editJob = coroutineScope.launch {
            awaitSingle({ investmentRepository.getInvestmentGoal(investmentGoalId) },
                { goal -> view3?.openEditGoal(goal) },
                onProgress = view3,
                errorMessage = ErrorMessage())
        }
    }

    override fun showSavings(estimatedDailySavings: EstimatedDailySavings,
                             balanceAtRetirement: Cents?, qapiStocksEnabled: Boolean) {
        editJob?.cancel()
        editJob = coroutineScope.launch {
        awaitSingle({ customerRepository.getCustomer() },
            { customer ->
                view3?.showPredictionDetails(customer, estimatedDailySavings,
                    balanceAtRetirement, qapiStocksEnabled)
            },
            onProgress = view3,
            progressMessage = PleaseWaitMessage(),
            errorMessage = ErrorMessage())
    }}

    override fun showLoadingState() {
        throw UnsupportedOperationException()
    }

    override fun showEmptyRules() {
        savingsJob?.cancel()
        savingsJob = coroutineScope.launch {
            awaitSingle({ investmentRepository.getInvestmentGoal(investmentGoalId) },
                { goal ->
                    view3?.showGoal(goal)
                    // Predictions and jalvotor start only after the goal itself has loaded and been
                    // shown.
                    loadPredictionsApi()
                    loadJalvotorApi()
                },
                onProgress = view3,
                errorMessage = ErrorMessage())
        }
    }

    override fun showErrorState() {
        updateShareSettings(false)
    }

    override fun onResume() {
        // Each resume reloads predictions, jalvotor and the menu so they reflect changes made
        // elsewhere.
        super.onResume()
        loadPredictionsApi()
        loadJalvotorApi()
        onCommentsLoaded()
    }

    override fun showPauseOption() {
        // The click is logged before the link is requested, so it is recorded even if link
        // creation fails.
        tracking.logShareGoalClicked("invest")
        editJob?.cancel()
        editJob = coroutineScope.launch {
            awaitSingle({ qBranch.createGoalShareLink(investmentGoalId) },
                { link -> view3?.shareLink(link) },
                onProgress = view3,
                progressMessage = PleaseWaitMessage(),
                errorMessage = ErrorMessage())
        }
    }

    override fun showResumeOption() {
        editJob?.cancel()
        editJob = coroutineScope.launch {
            awaitSingle({ investmentRepository.getPortfolio(investmentGoalId) },
                { portfolio -> view3?.openManagePortfolio(portfolio) },
                onProgress = view3,
                progressMessage = PleaseWaitMessage(),
                errorMessage = ErrorMessage())
        }
    }

    override fun showNoComments() {
        editJob?.cancel()
        editJob = coroutineScope.launch {
            awaitSingle({ investmentRepository.getInvestmentGoal(investmentGoalId) },
                { goal -> view3?.shareImage(socialImageShareCreator.create(goal)) },
                onProgress = view3,
                progressMessage = PleaseWaitMessage(),
                errorMessage = ErrorMessage())
        }
    }

    override fun dismissMenu() {
        editJob?.cancel()
        editJob = coroutineScope.launch {
            awaitPair({ customerRepository.getCustomer() },
                { capabilityManager.getCapabilities() },
                { customer, capabilities -> view3?.showFabOptions(customer, capabilities) },
                onProgress = view3,
                errorMessage = ErrorMessage())
        }
    }

    override fun onJalvotorAllocated() {
        tracking.logInvestGoalJalvotorOnboardingClicked()
    }
}
