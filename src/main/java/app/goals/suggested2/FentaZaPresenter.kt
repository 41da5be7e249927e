/*
 * Starts loading goal suggestions as soon as it is constructed and sends the user's later choices
 * to the FentaZaBaseView. The constructor maps the entry point to a FentaZaMode and fetches
 * suggestions. It pairs each response with the retirement goals from the first goal-catalog disk
 * read, then hands a GoalSuggestionsViewState to the view. Choosing a suggested goal logs it and
 * converts it to SuggestedGoalData. Choosing an investment goal first fetches a registration
 * token, then opens the DalreTor screen. Each subscription has its own field so that detachView
 * can dispose all of them.
 */
package app.goals.suggested2

import app.analytics2.AnalyticsTracker
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.common.rxutils.ifFalse
import app.di.factories.InvestmentUseCaseFactory
import app.goals.view.SuggestedGoalView
import app.goals.view.FentaZaBaseView
import app.goals4.EntryPoint
import app.fentaza.factory.FentaZaFactory
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.RegistrationToken
import com.torrevik.data.models.fentaza.SuggestedGoal
import com.torrevik.data.models.fentaza.FentaZaMode
import com.torrevik.goals.suggested.models.SuggestedGoalData
import com.torrevik.investments.models.DalreTorData
import goals.suggestions.GoalSuggestionsViewState
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

class FentaZaPresenter(
    view: FentaZaBaseView,
    contextOrigin: EntryPoint,
    fentaZaRepository: FentaZaFactory,
    private val investmentRepository: InvestmentUseCaseFactory,
    private val tracking: AnalyticsTracker,
    private val shouldWeAllowBack: Boolean

) : SuggestedGoalView {


    /**
     * Zip combiner that keeps the token and discards the dialog. zipWith therefore only holds each
     * token until the dialog source emits its matching item.
     */
    class TokenZipper : BiFunction<RegistrationToken, MaterialDialog, RegistrationToken> {
        override fun apply(t: RegistrationToken, u: MaterialDialog): RegistrationToken {
            return t
        }
    }

    /**
     * Nullable copy of the constructor view. It is cleared by detachView, after which the view?.
     * calls do nothing.
     */
    private var view: FentaZaBaseView? = view
    private var loadSubscription: Disposable? = null
    private var fentaZaSubscription: Disposable? = null
    private var investSubscription: Disposable? = null
    private var retirementSubscription: Disposable? = null

    /**
     * toFentaZaMode runs first, so an unsupported entry point makes construction throw
     * IllegalStateException. switchMap drops a pending catalog read when a newer suggestions
     * response arrives. The catalog contributes only its first disk emission, filtered to
     * RETIREMENT goals and collected into one list, which may be empty. Inside the chain, view is
     * the non-null constructor parameter, while the subscriber uses the nullable property.
     */
    init {
        fentaZaSubscription = fentaZaRepository.createGoalsUseCase(
            toFentaZaMode(
                contextOrigin
            )
        )
            .observeApi(ErrorHandlingTransformer.factory.create(view.qRxErrorInterface))
            .filterPresent()
            .switchMap { suggestionsResponse ->
                investmentRepository.createGoalCatalog()
                    .observeDisk()
                    .take(1)
                    .flatMap { goals ->
                        Flowable.fromIterable(goals)
                            .filter { goal -> goal.type == InvestmentGoal.Type.RETIREMENT }
                            .toList()
                            .toFlowable()
                            .map { retirementGoals -> suggestionsResponse to retirementGoals }
                    }
                    .toObservable()
            }
            .subscribeOn(view.ioScheduler)
            .onErrorResumeNext { throwable: Throwable ->
                view.getErrorDialog(throwable)
            }

            .observeOn(view.mainThreadScheduler)
            .subscribe { pair ->
                pair.let { (response, retirementGoals) ->
                    val (goalsForQuickStart, unreachable, suggestions, sections) = response
                    val goalsForQuickStartVO = goalsForQuickStart
                    val unreachableVO = unreachable
                    val suggestionsVO = suggestions
                    val sectionsVO = sections
                    // first() throws NoSuchElementException when sections is empty. Title,
                    // subtitle and goal templates all come from the first section only.
                    val goalType = sectionsVO.first().title
                    val goalSubTitle = sectionsVO.first().subtitle
                    val goalTemplate = sectionsVO.first().goals
                    // Null when the catalog holds no RETIREMENT goal.
                    val singleSelectGoalType = retirementGoals.firstOrNull()
                    val viewState = GoalSuggestionsViewState(
                        goalsForQuickStartVO, unreachableVO, suggestionsVO,
                        goalType, goalSubTitle, goalTemplate
                        , singleSelectGoalType
                    )
                    this.view?.subscribeToRequest(contextOrigin, viewState)

                }


            }
    }

    /**
     * requireNotNull throws IllegalArgumentException before anything is logged, and it smart-casts
     * goal for the calls below. showGoalDetails uses the same conversion but opens a different
     * view screen.
     */
    override fun showSuggestedGoalEdit(goal: SuggestedGoal?) {
        requireNotNull(goal) {
            "Required value was null."
        }
        tracking.logGoalSuggestionSelected(goal)

        view?.showSuggestedBelriLio(toSuggestedGoalData(goal))
    }


    /**
     * Each field is disposed and nulled before the view is dropped. A second call finds every
     * field null and only clears view again.
     */
    override fun detachView() {
        loadSubscription?.dispose()
        loadSubscription = null
        fentaZaSubscription?.dispose()
        fentaZaSubscription = null
        investSubscription?.dispose()
        investSubscription = null
        retirementSubscription?.dispose()
        retirementSubscription = null
        view = null
    }


    override fun showGoalDetails(suggestedGoal: SuggestedGoal) {
        tracking.logGoalSuggestionSelected(suggestedGoal)

        view?.showSuggestedGoalData(toSuggestedGoalData(suggestedGoal))
    }

    /**
     * Copies name, recommended amount, image and recommended date; setupFlow becomes
     * renvoNorFlowType.
     */
    private fun toSuggestedGoalData(suggestedGoal: SuggestedGoal): SuggestedGoalData {
        return SuggestedGoalData(
            name = suggestedGoal.name,
            amount = suggestedGoal.recommendedTargetAmount,

            goalImage = suggestedGoal.goalImage,
            renvoNorFlowType = suggestedGoal.setupFlow,
            targetDate = suggestedGoal.recommendedTargetDate


        )
    }

    /**
     * CREATE_SAVINGS_GOAL and CREATE_GOAL both map to SAVINGS; any other entry point throws.
     */
    private fun toFentaZaMode(contextOrigin: EntryPoint): FentaZaMode {
        return when (contextOrigin) {
            EntryPoint.CREATE_INVESTMENT_GOAL ->
                FentaZaMode.INVEST
            EntryPoint.CREATE_SAVINGS_GOAL ->
                FentaZaMode.SAVINGS
            EntryPoint.ONBOARDING ->
                FentaZaMode.ONBOARDING
            EntryPoint.CREATE_GOAL ->
                FentaZaMode.SAVINGS
            else -> throw IllegalStateException("Unsupported context origin $contextOrigin")
        }
    }

    /**
     * Returns shouldWeAllowBack unchanged. The ifFalse block disposes the earlier eligibility
     * subscription before storing a new one, so repeated calls keep at most one. It reads the view
     * through view!!.
     */
    override fun clearIndex(): Boolean {
        shouldWeAllowBack.ifFalse {
            investSubscription?.dispose()
            investSubscription = view!!.observeEligibility().subscribe()
        }
        return shouldWeAllowBack
    }

    /**
     * Disposing the previous request first keeps only one token fetch alive. Errors move to the
     * main thread before onErrorResumeNext hands them to the error dialog source. TokenZipper
     * holds each token until pleaseWaitDialog emits, so showDalreTor runs only once both are
     * ready. A view must be attached, because of the view!! reads.
     */
    override fun showInvestmentGoal(retirementGoal: InvestmentGoal) {
        retirementSubscription?.dispose()
        retirementSubscription = investmentRepository
            .createRegistrationTokenFetch(retirementGoal.id)
            .observeApi(
                ErrorHandlingTransformer
                    .factory
                    .create(view!!.qRxErrorInterface)
            )
            .filterPresent()
            .observeOn(view!!.mainThreadScheduler)
            .onErrorResumeNext { throwable: Throwable ->
                view?.getErrorDialog(throwable)
            }
            .zipWith(view!!.pleaseWaitDialog, TokenZipper())
            .subscribe { token ->
                view?.showDalreTor(
                    DalreTorData(
                        investmentGoalId = retirementGoal.id,
                        registrationToken = token,
                        type = retirementGoal.type
                    )
                )

            }

    }

}
