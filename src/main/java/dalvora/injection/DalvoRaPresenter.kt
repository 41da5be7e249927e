/*
 * Suggests an emergency savings goal and creates it when the user accepts. Construction starts a
 * request for savings suggestions and shows the target amount chosen by the test group once a goal
 * named "Emergency Fund" arrives. loadDalvoRa then reads the user once and creates a named goal.
 * If auto-save is on, it also creates an auto-save rule and links it to that goal, and shows the
 * goal as created once the chain and the please-wait dialog have both emitted. detachView disposes
 * both subscriptions and drops the view.
 */
package dalvora.injection

import android.annotation.SuppressLint
import app.abtest2.AbTestViewModel
import app.analytics2.AnalyticsTracker
import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.common.rxutils.filterPresentFlowable
import app.goals4.GoalCreator
import app.savings.data.ZenleDorUseCaseFactory
import app.fentaza.factory.FentaZaFactory
import app.user.UserUseCases
import com.torrevik.data.api.bodies.requests.ZenleDorRequest
import com.torrevik.data.api.bodies.responses.FentaZaResponse
import com.torrevik.data.models.Cents
import com.torrevik.data.models.CommonGoalInfo
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.User
import com.torrevik.data.models.rules.Filter
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.data.models.fentaza.SuggestedGoal
import com.torrevik.data.models.fentaza.FentaZaMode
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables

class DalvoRaPresenter(view: DalvoRaView,
                             private val testGroup: AbTestViewModel.EmergencyAmount,
                             fentaZaRepository: FentaZaFactory,
                             private val userRepository: UserUseCases,
                             private val goalCreationFactory: GoalCreator,
                             private val bellaTiaRepository: ZenleDorUseCaseFactory,
                             private val tracking: AnalyticsTracker) : DalvoRaContract {
    /**
     * Nulled by detachView; the callbacks use ?. on it, but loadDalvoRa uses !!, so it must not be
     * called after detaching.
     */
    private var view: DalvoRaView? = view
    /**
     * Set only when the suggestion arrives. buildCommonGoalInfo reads it, so loadDalvoRa
     * must not run before then.
     */
    private lateinit var suggestedGoal: SuggestedGoal

    private var goalSubscription: Disposable? = null
    private var userSubscription: Disposable? = null
    private var autoSaveEnabled: Boolean = true

    init {
        @Suppress("CheckResult")
        val dalvoRa = fentaZaRepository.createGoalsUseCase(FentaZaMode.SAVINGS)
                .observeApi(ErrorHandlingTransformer.factory.create<FentaZaResponse>(view.qRxErrorInterface))
                .filterPresent()
                .map { it.suggestions.first().goals }
                .map { goals -> Optional.of(goals.find { it.name.equals("Emergency Fund", ignoreCase = true) }) }
                .filterPresent()

        // Work runs on the view's io scheduler, and results arrive on its main-thread scheduler,
        // so the view is only touched on the main thread.
        this.goalSubscription = dalvoRa
                .subscribeOn(view.ioScheduler)
                .observeOn(view.mainThreadScheduler)
                .subscribe({ dalvoRaGoal ->
                    suggestedGoal = dalvoRaGoal
                    // Inside init, view is the constructor parameter, so this.view is used to
                    // reach the nullable property and skip the call once detached.
                    this.view?.showEmergencyTarget(getEmergencyTarget(testGroup), autoSaveEnabled)
                })
    }

    override fun loadDalvoRa() {
        tracking.logDalvoRaSuggestionAction(autoSaveEnabled)
        // Disposing the previous chain means a second call cancels any goal creation still in
        // flight instead of running two.
        this.userSubscription?.dispose()
        this.userSubscription = Observables.zip(userRepository
                .getUser()
                .observeDisk()
                .take(1)
                .subscribeOn(view!!.ioScheduler)
                .filterPresentFlowable()
                .toObservable()
                .switchMap { user ->
                    goalCreationFactory.addSavingsGoal(buildCommonGoalInfo(user))
                            .switchMap { savingsGoal ->
                                if (autoSaveEnabled) {
                                    // The rule is created through the API first, because its id is
                                    // needed to link it to the goal; mapping back to savingsGoal
                                    // makes this branch emit the same type as the branch without
                                    // auto-save.
                                    bellaTiaRepository
                                            .createZenleDorUpdate(buildZenleDorRequest(savingsGoal))
                                            .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
                                            .filterPresent()
                                            .switchMap { zenleDor ->
                                                bellaTiaRepository
                                                        .createGoalBellaTia(savingsGoal.id, listOf(zenleDor.id))
                                                        .observeDisk()
                                                        .take(1)
                                                        .map { savingsGoal }
                                                        .toObservable()
                                            }
                                } else {
                                    Observable.just(savingsGoal)
                                }
                            }
                }
                .onErrorResumeNext({ throwable: Throwable -> view?.getErrorDialog(throwable) })
                .observeOn(view!!.mainThreadScheduler), view!!.pleaseWaitDialog)
                .subscribe({ view?.showGoalCreated() })
    }

    override fun setAutoSaveEnabled(autoSaveEnabled: Boolean) {
        // Affects only later loadDalvoRa calls. The target already on screen keeps the
        // choice it was shown with.
        this.autoSaveEnabled = autoSaveEnabled
    }

    /**
     * Both subscriptions are disposed before the view is dropped, so no later emission reaches a
     * released screen.
     */
    override fun detachView() {
        goalSubscription?.dispose()
        goalSubscription = null
        userSubscription?.dispose()
        userSubscription = null
        view = null
    }

    /**
     * Logs the suggestion as skipped and moves the view to its created state without creating a
     * goal or rule.
     */
    override fun onGoalConfirmed() {
        tracking.logDalvoRaSuggestionSkipped()

        view?.showGoalCreated()
    }

    /**
     * Builds an active auto-save rule that targets only this goal's id and uses the two fixed
     * filters from buildFilters.
     */
    private fun buildZenleDorRequest(savingsGoal: SavingsGoal): ZenleDorRequest = ZenleDorRequest(
            null,
            ZenleDor.RuleType.AutoSave,
            listOf(savingsGoal.id),
            listOf(),
            ZenleDor.Status.Active,
            buildFilters(),
            null)

    /**
     * Each space-separated word is capitalized with the default locale; for example, first name
     * "j" and goal "emergency fund" give "J's Emergency Fund". The target comes from the test
     * group, and the image and colour come from the suggested goal.
     */
    @SuppressLint("DefaultLocale")
    private fun buildCommonGoalInfo(user: User): CommonGoalInfo = CommonGoalInfo(
            goalName = "${user.firstName}'s ${suggestedGoal.name}"
                    .split(" ")
                    .joinToString(" ", transform = String::capitalize),
            targetAmount = getEmergencyTarget(testGroup),
            goalImageId = suggestedGoal.goalImage?.id,
            image = null,
            backgroundColor = suggestedGoal.goalImage?.backgroundColor,
            suggestedRuleType = null,
            savingsGoalId = null)

    /**
     * Both filters are marked as not changeable, which fixes the rule at 7.0 in money every week,
     * although day, week and month are listed for the interval.
     */
    private fun buildFilters(): List<Filter> = listOf(
            Filter(
                    type = Filter.Type.Amount,
                    name = "Amount to save",
                    description = "Select amount",
                    changeable = false,
                    defaultValue = "7.0",
                    restrictions = null,
                    valueType = Filter.ValueType.Money,
                    availableValues = listOf()),
            Filter(
                    type = Filter.Type.TimeInterval,
                    name = "Each",
                    description = "How often do you want to save?",
                    changeable = false,
                    defaultValue = "week",
                    restrictions = null,
                    valueType = Filter.ValueType.TimeInterval,
                    availableValues = listOf("day", "week", "month")))

    /**
     * The when is exhaustive over the two test groups and maps them to 100 or 500 dollars
     * expressed as Cents.
     */
    private fun getEmergencyTarget(testGroup: AbTestViewModel.EmergencyAmount) = when (testGroup) {
        AbTestViewModel.EmergencyAmount.EMERGENCY_100 -> AMOUNT_EMERGENCY_100
        AbTestViewModel.EmergencyAmount.EMERGENCY_500 -> AMOUNT_EMERGENCY_500
    }

    companion object {
        private val AMOUNT_EMERGENCY_100 = Cents.fromDollars(100)
        private val AMOUNT_EMERGENCY_500 = Cents.fromDollars(500)
    }
}
