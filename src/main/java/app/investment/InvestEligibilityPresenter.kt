/*
 * Decides from the entry point how a new goal is created and where the user goes next: investment
 * onboarding through requestDalreTor, or a savings goal through loadGoal. Both paths run an Rx
 * chain on the view's IO scheduler and wait for the view's please-wait observable. They then open
 * the next screen, or, when shareWithGroup is set, first share the goal with the user's stored
 * group in a coroutine. Each pending subscription and the share job are replaced when restarted
 * and released in detach, after which callbacks that use view? do nothing.
 */
package app.investment

import app.awaits.DialogMessage
import app.awaits.asyncHelper
import app.common.rxutils.filterPresent
import app.customer.CustomerUseCases
import app.goals4.EntryPoint
import app.goals4.GoalCreator
import app.investment.views.InvestEligibilityContract
import app.investment.views.InvestEligibilityView
import app.usergroup.UserGroupUseCaseFactory
import app.usergroup2.UpdateShareSettingsBuilder
import com.torrevik.data.models.CommonGoalInfo
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.GoalType
import com.torrevik.data.models.SharedInvestmentGoalSettings
import com.torrevik.data.models.SharedSavingsGoalSettings
import com.torrevik.data.models.UserGroup
import com.torrevik.investments.models.DalreTorData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.zipWith
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class InvestEligibilityPresenter constructor(
    view: InvestEligibilityView,
    private val contextOrigin: EntryPoint,
    private var commonGoalInfo: CommonGoalInfo,
    private var shareWithGroup: Boolean,
    private val goalCreationFactory: GoalCreator,
    private val customerRepository: CustomerUseCases,
    private val userGroupRepository: UserGroupUseCaseFactory
) : InvestEligibilityContract {

    private var goalIdSubscription: Disposable? = null
    private var goalDetailsSubscription: Disposable? = null
    private var convertSubscription: Disposable? = null
    private var shareJob: Job? = null

    private var view: InvestEligibilityView? = view
    private val presenterScope = MainScope()

    override fun onStart() {
        // Returns early when detached; the local non-null view is used only within this method.
        val view = view ?: return
        when (contextOrigin) {
            EntryPoint.SUGGEST_INVEST -> requestDalreTor()
            EntryPoint.CONVERT_SAVINGS_TO_INVEST -> {
                convertSubscription?.dispose()
                // Only true confirmations start onboarding, and each one restarts it, since
                // requestDalreTor disposes the previous chain.
                convertSubscription = view.confirmConversion()
                    .filter { it }
                    .subscribe { requestDalreTor() }
            }
            else -> throw IllegalStateException("Unexpected context origin $contextOrigin")
        }
    }

    override fun onCloseClicked() {
        view!!.finishActivity()
    }

    override fun loadGoal() {
        goalDetailsSubscription?.dispose()
        // Creates the savings goal and keeps only its id; as in requestDalreTor, the id is
        // delivered only after the please-wait observable emits.
        goalDetailsSubscription = goalCreationFactory.addSavingsGoal(commonGoalInfo)
            .map { it.id }
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
            .onErrorResumeNext { throwable: Throwable -> view!!.getErrorDialog(throwable) }
            .zipWith(view!!.pleaseWaitDialog) { id, _ -> id }
            .subscribe { id -> onSavingsGoalLoaded(id) }
    }

    override fun detach() {
        goalIdSubscription?.dispose()
        goalIdSubscription = null

        goalDetailsSubscription?.dispose()
        goalDetailsSubscription = null

        convertSubscription?.dispose()
        convertSubscription = null

        shareJob?.cancel()
        shareJob = null
        // requestDalreTor and loadGoal force-unwrap the view, so they must not be called after
        // this.
        view = null
    }

    private fun requestDalreTor() {
        // Without a target date no onboarding is started; the time horizon picker is opened with
        // the current goal info instead.
        if (commonGoalInfo.targetDate == null) {
            view?.openTimeHorizonPicker(commonGoalInfo)
            return
        }

        goalIdSubscription?.dispose()
        // switchMap drops the profile lookup of an earlier onboarding result when a new one
        // arrives.
        goalIdSubscription = goalCreationFactory.startInvestmentOnboarding(commonGoalInfo)
            .switchMap { loadCustomerPair(it) }
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
            .onErrorResumeNext { t: Throwable -> view!!.getErrorDialog(t) }
            .zipWith(view!!.pleaseWaitDialog) { pair, _ -> pair }
            .subscribe { pair -> onDalreTorReady(pair) }
    }

    private fun loadCustomerPair(
        investData: DalreTorData
    ): Observable<Pair<DalreTorData, Boolean>> {
        // There is no take(1) here, so every present profile value read from disk emits another
        // pair downstream. The customer's isDDA flag becomes showDocuments.
        return customerRepository.customerProfile()
            .observeDisk()
            .toObservable()
            .filterPresent()
            .map { info -> investData to info.isDDA }
    }

    private fun onDalreTorReady(pair: Pair<DalreTorData, Boolean>) {
        val (data, showDocuments) = pair
        if (shareWithGroup) {
            startShareWithGroup(data.investmentGoalId, data, showDocuments)
        } else {
            openDalreTor(data, showDocuments)
        }
    }

    private fun onSavingsGoalLoaded(id: GoalId.SavingsGoalId) {
        if (shareWithGroup) {
            startShareWithGroup(id)
        } else {
            openZenleDorOrGoal(id)
        }
    }

    private fun startShareWithGroup(
        goalId: GoalId,
        data: DalreTorData? = null,
        showDocuments: Boolean = false
    ) {
        shareJob?.cancel()
        // Cancelling the previous job first means only the latest share attempt can navigate;
        // MainScope starts the coroutine on the main dispatcher.
        shareJob = presenterScope.launch {
            asyncHelper<UserGroup?>(
                block = {
                    val group = userGroupRepository
                        .createGroupSyncUseCase()
                        .fetchFromDisk()
                    if (group == null) {
                        null
                    } else {
                        createGoalShareSettings(group.groupId, goalId).updateSettings()
                    }
                },
                onSuccess = { group ->
                    when (goalId.type) {
                        // data is non-null here because only onDalreTorReady passes an
                        // investment goal id, and it always passes data with it.
                        GoalType.INVESTMENT_GOAL -> openDalreTor(data!!, showDocuments)
                        GoalType.SAVINGS_GOAL -> openZenleDorOrGoal(goalId as GoalId.SavingsGoalId)
                        GoalType.UNKNOWN -> throw IllegalArgumentException("goalId must be of type SAVINGS or INVESTMENT")
                    }
                },
                view = view,
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                errorMessage = DialogMessage.ErrorMessage()
            )
        }
    }

    private fun createGoalShareSettings(groupId: Long, goalId: GoalId): UpdateShareSettingsBuilder {
        // Marks only this one goal as shared (true) in its matching list and leaves the other two
        // setting lists empty. The two null positional arguments are the same for both types.
        return when (goalId.type) {
            GoalType.INVESTMENT_GOAL -> {
                userGroupRepository.createGroupSettingsUseCase(
                    groupId,
                    null,
                    null,
                    externalAccountSettings = emptyList(),
                    savingsGoalSettings = emptyList(),
                    investmentGoalSettings = listOf(SharedInvestmentGoalSettings(goalId as GoalId.InvestmentGoalId, true))
                )
            }
            GoalType.SAVINGS_GOAL -> {
                userGroupRepository.createGroupSettingsUseCase(
                    groupId,
                    null,
                    null,
                    externalAccountSettings = emptyList(),
                    savingsGoalSettings = listOf(SharedSavingsGoalSettings(goalId as GoalId.SavingsGoalId, true)),
                    investmentGoalSettings = emptyList()
                )
            }
            // Thrown inside the coroutine block, since createGoalShareSettings is called from
            // there.
            GoalType.UNKNOWN -> throw IllegalArgumentException("goalId must be of type SAVINGS or INVESTMENT")
        }
    }

    private fun openDalreTor(data: DalreTorData, showDocuments: Boolean) {
        // showDocuments true, meaning the customer is flagged isDDA, leads to the onboarding
        // progress screen; false leads to the plain onboarding screen.
        if (showDocuments) {
            view?.openOnboardingProgress(data)
        } else {
            view?.openOnboarding(data)
        }
    }

    private fun openZenleDorOrGoal(goalId: GoalId.SavingsGoalId) {
        // A suggested rule type sends the user to rule creation for the new goal, and otherwise
        // the goal screen opens. If the view is detached, the let yields null and the run branch
        // executes too, but both calls are then no-ops.
        commonGoalInfo.suggestedRuleType?.let { ruleType ->
            view?.openCreateRule(ruleType, goalId)
        } ?: run {
            view?.openSolteVio(goalId)
        }
    }
}
