/*
 * Drives the investment-goal details screen: it loads goal, customer, rules, user-group and user
 * data, turns the results into calls on the attached InvestmentGoalMenuListener, and runs the
 * screen's user actions. Work is launched on a MainScope, and each kind of request keeps its Job
 * in its own field. Starting a new request of that kind cancels the previous one, so only the
 * newest runs to the end. Many user actions share the editJob slot, so starting any one of them
 * cancels whichever of them was still running. The asyncHelper variants take the fetch lambdas
 * plus a result handler, the view and an ErrorMessage. Most results are handled by inner helper
 * objects that receive this presenter. detachView cancels every job, disposes the Rx subscriptions
 * and clears the view.
 */
package goals.details.presenter

import app.awaits.DialogMessage.ErrorMessage
import app.awaits.DialogMessage.PleaseWaitMessage
import app.awaits.asyncHelper
import app.awaits.asyncHelper2
import app.awaits.asyncHelper3
import app.awaits.asyncHelper4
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
import app.awaits.asyncHelper6
import app.common.rxutils.ifTrue
import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.UserGroupMember
import com.torrevik.data.models.isNotNull
import com.torrevik.data.models.membership.Capability
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.data.models.usergroup.UserGroupPartnerSavings
import kotlinx.coroutines.CoroutineScope

/**
 * The view, goal id, comments, user, rules and jalvotor dependencies are passed on to
 * GoalDetailsBasePresenterV2. As a GoalPerformanceListener it also receives savings estimates,
 * which it forwards to the view through showSavingsEstimate.
 */
class InvestGoalDetailsPresenterV2(
    view: InvestmentGoalMenuListener,
    internal val investmentGoalId: GoalId.InvestmentGoalId,
    internal val investmentRepository: InvestmentsFactory,
    internal val customerRepository: CustomerUseCaseFactory,
    internal val userRepository: UserUseCaseFactory,
    internal val bellaTiaRepository: ZenleDorUseCaseFactory,
    internal val savingsGoalRepository: SavingsGoalUseCaseFactory,
    private val prefs: QPrefs,
    internal val qBranch: ReferralLinkService,
    internal val appIndexing: GoalIndexer,
    internal val jalvotorFeature: JalvotorSuspendService?,
    internal val capabilityManager: CapabilityManager,
    private val tracking: AnalyticsTracker,
    internal val socialImageShareCreator: TextImageSource,
    internal val features: QFeatures,
    internal val userGroupRepository: UserGroupUseCaseFactory,
    commentsRepository: CommentUseCaseFactory,
) :
    GoalDetailsBasePresenterV2(
        view,
        investmentGoalId,
        commentsRepository,
        userRepository,
        bellaTiaRepository,
        jalvotorFeature,
    ), GoalPerformanceListener {

    /**
     * Disposed and cleared only in detachView within this class.
     */
    private var loadMenuDisposable: Disposable? = null
    private var rulesDisposable: Disposable? = null
    /**
     * Disposed and set to null just before each jalvotor result is handled, and again on detach.
     */
    internal var jalvotorDisposable: Disposable? = null
    /**
     * Each Job field holds the latest coroutine of its kind, so the previous one can be cancelled
     * before a replacement is launched.
     */
    private var menuJob: Job? = null
    /**
     * Shared by share settings, close, edit, projection, share campaign, portfolio, social post
     * and FAB actions, so any of these cancels another still in flight.
     */
    private var editJob: Job? = null
    private var savingsJob: Job? = null
    private var predictionsJob: Job? = null
    private var jalvotorJob: Job? = null
    private var rulesJob: Job? = null
    private var saversJob: Job? = null
    /**
     * Nullable so that detachView can clear it. The constructor parameter of the same name stays
     * non-null and is what the init block uses.
     */
    override var view: InvestmentGoalMenuListener? = null
    /**
     * Disposed in detachView. An RxJava CompositeDisposable that has been disposed also disposes
     * anything added to it later.
     */
    private val disposables = CompositeDisposable()
    /**
     * MainScope runs children on the main dispatcher under a SupervisorJob, so one failed request
     * does not cancel its siblings.
     */
    private val coroutineScope = MainScope()
    private var initialLoadJob: Job? = null

    init {
        this.view = view
        // view is set before the launch so the loading callbacks have a view to report progress
        // to.
        initialLoadJob = coroutineScope.launch {
            // A provisional value; the loadScreenData handler later overwrites it with the
            // campaign feature flag.
            view.showShareCampaignButton(true)
            // loadScreenData launches its own child coroutine and returns at once, so the savers
            // load below starts without waiting for the screen data.
            loadScreenData(view)
            // loadSaversApi launches in coroutineScope, not as a child of initialLoadJob.
            // Cancelling initialLoadJob therefore does not stop it, which is why detachView also
            // cancels saversJob.
            saversJob = loadSaversApi()
        }
    }

    /**
     * Computes (aggregated target − aggregated balance) ÷ estimated savings per day, rounded
     * half-up to whole days. For example, a target of 10000, a balance of 2400 and 300 per day
     * give 7600/300 = 25.33, which rounds to 25. It returns null when there is no target or when
     * the daily estimate is not positive, and the caller then shows a yearly projection instead.
     */
    private fun calculateDaysToGoal(
        investmentGoal: InvestmentGoal,
        estimatedDailySavings: EstimatedDailySavings,
    ): Int? {
        val aggregatedTargetAmount = investmentGoal.aggregatedTargetAmount
        if (aggregatedTargetAmount == null) {
            return null
        }
        // Besides rejecting a zero or negative estimate, this check keeps the divisor below from
        // ever being zero.
        if (estimatedDailySavings.totalEstimatedSavingsPerDay().isGreaterThanZero().not()) {
            return null
        }

        // A missing balance counts as zero. A balance above the target gives a negative day count.
        return HighPrecisionCents.fromCents(aggregatedTargetAmount)
            .minus(HighPrecisionCents.fromCents(investmentGoal.aggregatedCurrentBalance
                ?: Cents.zero)
            )
            .value().divide(estimatedDailySavings.totalEstimatedSavingsPerDay().value(),
                0,
                RoundingMode.HALF_UP).toInt()
    }

    /**
     * Pairs the partner-savings triple from LoadPartnerSavings with the jalvotor continuation's
     * result and hands both to JalvotorCapabilityResultHandler. Called on resume and after an
     * edited goal is reloaded.
     */
    internal fun loadJalvotorApi() {
        jalvotorJob?.cancel()
        jalvotorJob = coroutineScope.launch {
            // When jalvotorFeature is null the allocation and settings are null, and the view is
            // still told about the group's members.
            asyncHelper2({ LoadPartnerSavings().execute() },
                { loadJalvotorApiContinuation() },
                { partnerSavings, jalvotor ->
                    jalvotorDisposable?.dispose()
                    jalvotorDisposable = null
                    JalvotorCapabilityResultHandler(this@InvestGoalDetailsPresenterV2)
                        .handleCapabilityResult(partnerSavings, jalvotor)
                },
                view = view,
                errorMessage = ErrorMessage())
        }
    }

    /**
     * Combines the current user, the connected users and the goal with its savings in
     * PredictionsCombiner.updatePredictions. An earlier predictions load is cancelled first.
     */
    internal fun loadPredictionsApi() {
        predictionsJob?.cancel()
        predictionsJob = coroutineScope.launch {
            asyncHelper3({ FetchCurrentUserContinuation(this@InvestGoalDetailsPresenterV2).invoke() },
                { FetchConnectedUsersContinuation(this@InvestGoalDetailsPresenterV2).invoke() },
                { FetchGoalWithSavingsContinuation(this@InvestGoalDetailsPresenterV2).invoke() },
                PredictionsCombiner(this@InvestGoalDetailsPresenterV2)::updatePredictions,
                view = view,
                errorMessage = ErrorMessage())
        }
    }

    /**
     * Returns the Job instead of storing it; the caller stores it in saversJob. Its four loads are
     * combined by SaversLoadedHandler.onSaversLoaded.
     */
    internal fun loadSaversApi() = coroutineScope.launch {
        asyncHelper4({ LoadSaversGoal(this@InvestGoalDetailsPresenterV2)() },
            { LoadSaversUserGroup(this@InvestGoalDetailsPresenterV2)() },
            { LoadSaversUser(this@InvestGoalDetailsPresenterV2)() },
            { LoadSaversConnectedUsers(this@InvestGoalDetailsPresenterV2)() },
            SaversLoadedHandler(this@InvestGoalDetailsPresenterV2)::onSaversLoaded,
            view = view,
            errorMessage = ErrorMessage())
    }

    override fun showSavingsEstimate(estimatedDailySavings: EstimatedDailySavings,
                                     balanceAtRetirement: HighPrecisionCents) {
        // Does nothing after detachView, because the view is then null.
        this.view?.showDailySavings(estimatedDailySavings, balanceAtRetirement)
    }

    /**
     * Shows a completion prediction when calculateDaysToGoal gives a day count. Otherwise it shows
     * a yearly projection of balance + daily savings × 365: for example, a balance of 1000 and 50
     * per day give 1000 + 18250 = 19250. The partner flag is true when savings.partnerSavings is
     * present.
     */
    internal fun showSavingsEstimateResult(
        listener: InvestmentGoalMenuListener?,
        goal: InvestmentGoal,
        savings: EstimatedDailySavings,
        members: List<User>,
    ) {
        val daysToGoal = calculateDaysToGoal(goal, savings)
        if (daysToGoal != null) {
            listener?.showCompletionPrediction(daysToGoal,
                savings.partnerSavings.isNotNull(),
                members,
                savings,
                goal.targetAmount)
        } else {
            listener?.showYearlyBalancePrediction(HighPrecisionCents.fromCents(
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

    /**
     * Counts whole calendar days from today (device time zone) to goal.targetDate. targetDate is
     * passed through its string form into DateTime.parse, so that string must be a format
     * DateTime.parse accepts.
     */
    internal fun showTargetDateEstimateResult(
        listener: InvestmentGoalMenuListener?,
        goal: InvestmentGoal,
        savings: EstimatedDailySavings,
    ) {
        val days = Days.daysBetween(DateTime().toLocalDate(),
            DateTime.parse(goal.targetDate.toString()).toLocalDate())
            .days

        // With a target 30 days away and 200 per day, 6000 is shown as the savings by the target
        // date. A target date of today or earlier falls through to the yearly projection, which
        // receives no members.
        if (days > 0) {
            listener?.showInvestSavings(
                savings.totalEstimatedSavingsPerDay().multiply(days),
                savings)
        } else {
            listener?.showYearlyBalancePrediction(HighPrecisionCents.fromCents(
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

    /**
     * Loads customer info, savings, user group and partner savings, and combines them in
     * UpdateRulesCombiner. It returns the Job so that callers can keep it in rulesJob.
     */
    private fun updateRulesApi() = coroutineScope.launch {
            asyncHelper4({ updateRulesCustomerInfoCoroutine(this@InvestGoalDetailsPresenterV2) },
                { updateRulesSavingsCoroutine(this@InvestGoalDetailsPresenterV2) },
                { updateRulesUserGroupCoroutine(this@InvestGoalDetailsPresenterV2) },
                { updateRulesPartnerSavingsCoroutine(this@InvestGoalDetailsPresenterV2) },
                UpdateRulesCombiner(this@InvestGoalDetailsPresenterV2),
                view = view,
                errorMessage = ErrorMessage())
        }

    override fun addToMelnoFen() {
        // addToMelnoFen turns sharing on and removeFromMelnoFen turns it off; both go through the same
        // shared job.
        updateShareSettings(true)
    }

    /**
     * Shows a please-wait message while the share flag is updated. The catchBlock refreshes the
     * menu through onCommentsLoaded and returns its argument unchanged.
     */
    private fun updateShareSettings(canShare: Boolean) {
        editJob?.cancel()
        editJob = coroutineScope.launch {

            asyncHelper({ updateShareSettingsCoroutine(canShare) },
                { UpdateShareSettingsCallback(this@InvestGoalDetailsPresenterV2).runUpdate() },
                catchBlock = { onCommentsLoaded(); it },
                view = view,
                loadingMessage = PleaseWaitMessage(),
                errorMessage = ErrorMessage())
        }
    }

    override fun reopenGoal() {
        throw UnsupportedOperationException()
    }

    override fun closeGoal() {
        editJob?.cancel()
        editJob = coroutineScope.launch {
            // Suspends until the user answers the confirmation. The !! means this must only run
            // while a view is attached, and nothing is deleted unless the answer is true.
            val shouldDelete = view!!.confirmCloseGoal()
            if (shouldDelete) {
                asyncHelper({ DeleteGoalContinuation(this@InvestGoalDetailsPresenterV2)() },
                    DeleteGoalResultHandler(this@InvestGoalDetailsPresenterV2),
                    view = view,
                    loadingMessage = PleaseWaitMessage(),
                    errorMessage = ErrorMessage())
            }
        }
    }

    override fun checkInvestEligibility() {
        throw UnsupportedOperationException()
    }

    override fun cancelInvestConversion() {
        throw UnsupportedOperationException()
    }

    /**
     * Rebuilds the menu from the goal, its shared state, its list membership and the comment read
     * status. Besides the comments callback, resume and share-setting changes also use it as a
     * menu refresh.
     */
    override fun onCommentsLoaded() {
        menuJob?.cancel()
        menuJob = coroutineScope.launch {
            asyncHelper4({ FetchInvestmentGoalContinuation(this@InvestGoalDetailsPresenterV2).invoke() },
                { IsSharedGoalContinuation(this@InvestGoalDetailsPresenterV2).invoke() },
                { IsGoalInListContinuation(this@InvestGoalDetailsPresenterV2).invoke() },
                { FetchCommentReadStatusContinuation(this@InvestGoalDetailsPresenterV2).invoke() },
                MenuDataCombiner(this@InvestGoalDetailsPresenterV2)::updateMenu,
                view = view,
                errorMessage = ErrorMessage())
        }
    }

    override fun continueRegistration(registrationsStatus: RegistrationStatus) {
        throw UnsupportedOperationException()
    }

    override fun reloadRules() {
        // Cancelling first keeps a single rules update running; loadScreenData's catchBlock writes
        // to this same field.
        rulesJob?.cancel()
        rulesJob = updateRulesApi()
    }

    /**
     * Jobs are cancelled before the view is cleared, so work that has been cancelled cannot reach
     * a stale view. The MainScope itself stays active, so later calls can still launch work.
     */
    override fun detachView() {
        initialLoadJob?.cancel()
        saversJob?.cancel()
        saversJob = null
        rulesJob?.cancel()
        rulesJob = null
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
        // This CompositeDisposable cannot be reused afterwards: anything added to it later is
        // disposed immediately.
        disposables.dispose()

        // Clearing the view turns every pending view?. callback into a no-op.
        view = null
    }

    /**
     * Fetches what the edit flow needs and passes it to EditGoalResultHandler.onEditGoalResult.
     */
    override fun editGoal() {
        editJob?.cancel()
        editJob = coroutineScope.launch {
            asyncHelper({ EditGoalFetch(this@InvestGoalDetailsPresenterV2)() },
                EditGoalResultHandler(this@InvestGoalDetailsPresenterV2)::onEditGoalResult,
                view = view,
                errorMessage = ErrorMessage())
        }
    }

    /**
     * The savings, target and shared flag supplied by the caller travel with the fetched goal into
     * BannerSavingsConsumer.
     */
    override fun openProjection(estimatedDailySavings: EstimatedDailySavings,
                             targetAmount: Cents?, sharedGoal: Boolean) {
        editJob?.cancel()
        editJob = coroutineScope.launch {
        asyncHelper({ bannerGoalFetchCoroutine(this@InvestGoalDetailsPresenterV2) },
            BannerSavingsConsumer(this@InvestGoalDetailsPresenterV2, estimatedDailySavings,
                targetAmount, sharedGoal),
            view = view,
            loadingMessage = PleaseWaitMessage(),
            errorMessage = ErrorMessage())
    }}

    override fun markAsCompleted() {
        throw UnsupportedOperationException()
    }

    override fun reloadEditedGoal() {
        // Uses savingsJob, not editJob, so reloading an edited goal does not cancel a user action
        // that is running, and an action does not cancel the reload.
        savingsJob?.cancel()
        savingsJob = coroutineScope.launch {
            asyncHelper({ GoalEditedFetch(this@InvestGoalDetailsPresenterV2)() },
                { goal ->
                    GoalEditedResultHandler(this@InvestGoalDetailsPresenterV2).onGoalEditedResult(goal)
                    // Predictions and jalvotor start only after the goal itself has loaded and been
                    // shown.
                    loadPredictionsApi()
                    loadJalvotorApi()
                },
                view = view,
                errorMessage = ErrorMessage())
        }
    }

    override fun removeFromMelnoFen() {
        updateShareSettings(false)
    }

    override fun onResume() {
        // Each resume reloads predictions, jalvotor and the menu so they reflect changes made
        // elsewhere.
        super.onResume()
        // Both loaders cancel their own earlier job, so repeated resumes do not pile up requests.
        loadPredictionsApi()
        loadJalvotorApi()
        onCommentsLoaded()
    }

    override fun shareGoalCampaign() {
        // Logged before the job starts, so the click is recorded even if the share request later
        // fails or is cancelled.
        tracking.logShareGoalClicked("invest")
        editJob?.cancel()
        editJob = coroutineScope.launch {
            asyncHelper({ shareGoalReferralCoroutine(this@InvestGoalDetailsPresenterV2) },
                ShareGoalReferralConsumer(this@InvestGoalDetailsPresenterV2),
                view = view,
                loadingMessage = PleaseWaitMessage(),
                errorMessage = ErrorMessage())
        }
    }

    /**
     * Fetches the portfolio data behind a please-wait message and hands it to
     * PortfoliosLoadedConsumer.
     */
    override fun managePortfolio() {
        editJob?.cancel()
        editJob = coroutineScope.launch {
            asyncHelper({ ManagePortfolioFetch(this@InvestGoalDetailsPresenterV2)() },
                PortfoliosLoadedConsumer(this@InvestGoalDetailsPresenterV2),
                view = view,
                loadingMessage = PleaseWaitMessage(),
                errorMessage = ErrorMessage())
        }
    }

    /**
     * Builds the data for the goal share image and passes it to ShareImageConsumer.
     */
    override fun postToSocial() {
        editJob?.cancel()
        editJob = coroutineScope.launch {
            asyncHelper({ shareGoalFetchCoroutine(this@InvestGoalDetailsPresenterV2) },
                ShareImageConsumer(this@InvestGoalDetailsPresenterV2),
                view = view,
                loadingMessage = PleaseWaitMessage(),
                errorMessage = ErrorMessage())
        }
    }

    override fun onFabClicked() {
        editJob?.cancel()
        editJob = coroutineScope.launch {
            // Customer info and the goal are both fetched before FabResultHandler.onFabResult
            // decides what the button does.
            asyncHelper2({ FabCustomerInfoFetch(this@InvestGoalDetailsPresenterV2)() },
                { FabGoalFetch(this@InvestGoalDetailsPresenterV2)() },
                FabResultHandler(this@InvestGoalDetailsPresenterV2)::onFabResult,
                view = view,
                errorMessage = ErrorMessage())
        }
    }

    override fun onJalvotorAllocated() {
        // Records an analytics event and nothing else.
        tracking.logInvestGoalJalvotorOnboardingClicked()
    }

  /**
   * Each suspend lambda is only defined here; asyncHelper6 runs them and passes all six results to
   * the handler. The goal comes from the API and the rest from disk, where each !! throws if
   * nothing is stored. The catchBlock starts the rules update and the comments load, then returns
   * its argument.
   */
  private fun CoroutineScope.loadScreenData(
      listener: InvestmentGoalMenuListener
  ) {
    launch {
      val goalPair = suspend {
        // Fetch current goal from API
        val goal = investmentRepository.updateInvestmentGoal(investmentGoalId).api()
        // Upcoming deposits are read only for goals with a convertedSavingsGoalId, and that
        // savings goal must already be on disk.
        val upcoming = if (goal.convertedSavingsGoalId.isNotNull()) {
          val savingsGoal = savingsGoalRepository.observeSavingsGoalState(goal.convertedSavingsGoalId!!).getByIdFromDisk()!!
          savingsGoal.getUpcomingDeposits()
        } else null
        Pair(goal, upcoming)
      }
      val customerInfo = suspend { customerRepository.createCustomerInfo().getCustomerFromDisk()!! }
      val bellaTia = suspend { bellaTiaRepository.createGoalRules(investmentGoalId).loadRulesForGoalFromDisk() }
      val userGroup = suspend {
        // Without the USER_GROUPS capability the group is null, so the member and
        // head-of-household logic below falls back to no group.
        if (!capabilityManager.hasCapability(Capability.USER_GROUPS)) null
        else userGroupRepository.createGroupSyncUseCase().fetchFromDisk()
      }
      val user = suspend { userRepository.getUserUseCase().getUserFromDisk()!! }
      val connectedUsers = suspend { userRepository.connectedUsersUseCase().getUsersFromDisk() }

      asyncHelper6<
          Pair<InvestmentGoal, Cents?>,
          CustomerInfo, List<ZenleDor>, UserGroup?,
          User, List<User>>(
          goalPair, customerInfo,
          bellaTia,
          userGroup,
          user,
          connectedUsers,
          { goalDetails,
            customerInfo,
            rules,
            userGroup,
            user,
            connectedUsers ->
            val (goal, upcomingDeposits) = goalDetails

            listener.showGoalDetails(goal)
            listener.showArchivedGoal(goal)

            if (upcomingDeposits != null) {
              // The target amount is shown only when the upcoming deposits are above zero.
              upcomingDeposits.isGreaterThanZero() ifTrue {
                listener.showTargetAmount(upcomingDeposits)
              }
            }

            // Overrides the unconditional true set in init.
            listener.showShareCampaignButton(features.isMyTorrevikGoalCampaign)
            if (prefs.getBoolean2("membershipIsInDowngrade", false)) {
              listener.showPortfolioPicker()
            }

            // True only when a group exists and its members list is non-null and empty. Then
            // headOfHousehold is whether the group's shared goals contain this goal: if they
            // contain it, the result is true. A null group, or a null goal list, gives false.
            val membershipIsArchived = userGroup?.groupMembers?.isEmpty() == true
            val headOfHousehold = when {
              membershipIsArchived -> userGroup?.sharedInvestmentGoals?.contains(investmentGoalId)
              else -> false
            } ?: false

            // The current user is listed first, followed by the connected users.
            listener.showMembers(
                goal,
                listOf(user) + connectedUsers,
                userGroup?.userProfile,
                headOfHousehold)

            // The goal is always reported as finished here, with no current group member and no
            // head rule partners.
            listener.showRulesForMembers(
                goalIsFinished = true,
                customerInfo = customerInfo,
                bellaTia = rules,
                ownerMember = userGroup?.userProfile,
                currentUserGroupMember = null,
                headRulePartners = null)
          },
          catchBlock = {
            rulesJob = updateRulesApi()
            loadComments()
            it
          },
          view = listener,
          errorMessage = ErrorMessage())
    }
  }

  /**
   * Gives loadJalvotorApi its partner-savings triple.
   */
  inner class LoadPartnerSavings {
    suspend fun execute(): Triple<UserGroup?, UserGroupMember?, UserGroupPartnerSavings?> {
      // we only need to load partner savings if we have user group capability
      val (partnerSavings, userGroup) = when {
        capabilityManager.hasCapability(Capability.USER_GROUPS) -> {
          userGroupRepository.createInvestmentGoalUseCase(investmentGoalId).getPartnerSavings().partnerSavings to
              userGroupRepository.createGroupSyncUseCase().fetchFromDisk()
        }
        else -> null to null
      }

      // Finds the group member whose id matches the first partner-savings entry's memberId. If
      // there is no such entry, the comparison is made against null.
      val member = when (userGroup) {
        null -> null
        else -> userGroup.groupMembers?.find {
          it.id == partnerSavings?.firstOrNull()?.memberId
        }
      }
      // Only the first partner-savings entry is returned; any later entries are ignored.
      return Triple(userGroup, member, partnerSavings?.firstOrNull())
    }
  }
}
