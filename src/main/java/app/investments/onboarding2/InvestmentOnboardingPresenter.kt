/*
 * Drives a staged investment onboarding flow from the registration status. onResume fetches the
 * registration; on the main thread its status is stored in currentStatus and mapped to a step
 * index from 1 to 3. onStop then reads currentStatus to choose which step's content to load and
 * show. The status fetch and every step loader share loadSubscription and dispose it before
 * starting, so at most one of them runs at a time. onStart separately listens for investment
 * access to offer a back action, and detachView ends both subscriptions and drops the view.
 */
package app.investments.onboarding2

import app.analytics2.AnalyticsTracker
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.exhaustive
import app.common.rxutils.filterPresent
import app.common.rxutils.filterPresentFlowable
import app.di.factories.InvestmentUseCaseFactory
import app.onboarding.ui.InvestmentStepView
import app.onboarding.ui.ResumableView
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.api.bodies.responses.CategoryVersion
import com.torrevik.data.models.InvestmentQuestion
import com.torrevik.data.api.bodies.responses.InvestQuestionsResponse
import com.torrevik.data.api.bodies.responses.InvestmentRegistrationResponse
import com.torrevik.data.api.bodies.responses.PortfoliosResponse
import com.torrevik.data.models.InvestPortfolio
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.PortfolioKey
import com.torrevik.data.models.RegistrationStatus
import com.torrevik.investments.models.DalreTorData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import retirement.goals.RetirementGoalFactory

open class InvestmentOnboardingPresenter(
    view: InvestmentStepView,
    investmentOnboardingData: DalreTorData,
    private val investmentRepository: InvestmentUseCaseFactory,
    private val retirementRepository: RetirementGoalFactory,
    private val tracking: AnalyticsTracker) : ResumableView {

    private val onboardingData = investmentOnboardingData
    /**
     * Read once at construction: registrationToken keys the question loads, while investmentGoalId
     * keys the portfolio and goal loads.
     */
    private val registrationToken = onboardingData.registrationToken
    private val investmentGoalId = onboardingData.investmentGoalId

    private var view: InvestmentStepView? = view
    private var loadSubscription: Disposable? = null
    private var backPressSubscription: Disposable? = null

    /**
     * Set only by applyRegistrationStatus while a view is attached. onStop reads it, and does
     * nothing before the first status arrives.
     */
    private lateinit var currentStatus: RegistrationStatus

    private fun loadRetirementQuestions() {
        loadSubscription?.dispose()
        // Every view!! in this chain is evaluated while the chain is built, so the view must be
        // attached at call time. The response is zipped with pleaseWaitDialog and the dialog value
        // is dropped, so the questions reach the view only once that observable has also emitted;
        // the other API loaders gate the same way.
        loadSubscription = retirementRepository.createRenvoNor(registrationToken)
            .observeApi(ErrorHandlingTransformer.create<InvestQuestionsResponse>(view!!.qRxErrorInterface))
            .filterPresent()
            .observeOn(view!!.mainThreadScheduler)
            .zipWith(view!!.pleaseWaitDialog, BiFunction<InvestQuestionsResponse, MaterialDialog, InvestQuestionsResponse> { response, dialog -> response })
            .doOnSubscribe { showLoadingOnSubscribe() }
            .doOnTerminate { hideLoadingOnTerminate() }
            .subscribe { onRetirementQuestionsLoaded(it) }
    }

    private fun onRetirementQuestionsLoaded(response: InvestQuestionsResponse) {
        view!!.showRiskQuestions(onboardingData, response.categoryVersion, response.questions)
    }

    private fun loadInvestmentQuestions() {
        loadSubscription?.dispose()
        // A when on a constant: the question branch runs only if currentStatus equals
        // ACCOUNT_TYPE_SELECTED. From onStop the only other status sent here is
        // RISK_ASSESSMENT_DONE, which takes the portfolio branch.
        loadSubscription = when (RegistrationStatus.ACCOUNT_TYPE_SELECTED) {
            currentStatus -> investmentRepository.createRiskQuestions(registrationToken)
                .observeApi(ErrorHandlingTransformer.create<InvestQuestionsResponse>(view!!.qRxErrorInterface))
                .filterPresent()
                .map { it.toQuestionsPair() }
                .observeOn(view!!.mainThreadScheduler)
                .zipWith(view!!.pleaseWaitDialog, BiFunction<Pair<CategoryVersion, List<InvestmentQuestion>>, MaterialDialog, Pair<CategoryVersion, List<InvestmentQuestion>>> { pair, dialog -> pair })
                .doOnSubscribe { showLoadingOnInvestmentSubscribe() }
                .doOnTerminate { hideLoadingOnInvestmentTerminate() }
                .subscribe { showInvestmentQuestions(it) }
            else -> investmentRepository.createGoalPortfolios(investmentGoalId)
                .observeApi(ErrorHandlingTransformer.create<PortfoliosResponse>(view!!.qRxErrorInterface))
                .subscribeOn(view!!.ioScheduler)
                .filterPresent()
                .switchMap { filterKnownPortfolios(it) }
                .observeOn(view!!.mainThreadScheduler)
                .zipWith(view!!.pleaseWaitDialog, BiFunction<Pair<List<InvestPortfolio>, PortfolioKey>, MaterialDialog, Pair<List<InvestPortfolio>, PortfolioKey>> { pair, dialog -> pair })
                .doOnSubscribe { showLoadingOnPortfolioSubscribe() }
                .doOnTerminate { hideLoadingOnPortfolioTerminate() }
                .subscribe { onPortfoliosLoaded(it) }
        }
    }

    private fun showInvestmentQuestions(pair: Pair<CategoryVersion, List<InvestmentQuestion>>) {
        view!!.showSummary(onboardingData, pair.first, pair.second)
    }

    /**
     * Keeps the portfolios whose key isn't UNKNOWN and regroups them into one list paired with the
     * response's recommended key, which is not checked. Example: three portfolios, one of them
     * UNKNOWN, give a two-item list. toList emits even when nothing survives, so the view then
     * gets an empty list.
     */
    private fun filterKnownPortfolios(response: PortfoliosResponse) =
            Observable.fromIterable(response.portfolios)
                .filter { it.isKnownPortfolio() }
                .toList()
                .map { it.pairWithRecommendedPortfolio(response) }
                .toObservable()

    private fun InvestPortfolio.isKnownPortfolio() = PortfolioKey.UNKNOWN != key

    private fun List<InvestPortfolio>.pairWithRecommendedPortfolio(response: PortfoliosResponse) =
        Pair(this, response.recommendedPortfolioKey)

    private fun showLoadingOnPortfolioSubscribe() {
        view!!.showNext()
    }

    private fun hideLoadingOnPortfolioTerminate() {
        view!!.showProgress()
    }

    private fun onPortfoliosLoaded(pair: Pair<List<InvestPortfolio>, PortfolioKey>) {
        view!!.showPortfolios(onboardingData, pair.first, pair.second)
    }

    private fun InvestQuestionsResponse.toQuestionsPair(): Pair<CategoryVersion, List<InvestmentQuestion>> {
        return Pair(categoryVersion, questions)
    }

    private fun showLoadingOnInvestmentSubscribe() {
        view!!.showNext()
    }

    private fun hideLoadingOnInvestmentTerminate() {
        view!!.showProgress()
    }

    private fun showLoadingOnResume() {
        view?.showNext()
    }

    /**
     * showProgress here closes the state opened by showLoadingOnResume, since onResume's chain has
     * no doOnTerminate.
     */
    private fun onRegistrationStatusLoaded(response: InvestmentRegistrationResponse) {
        applyRegistrationStatus(response.registrationStatus)
        view?.showProgress()
    }

    private fun loadOpenedAccountStep() {
        loadSubscription?.dispose()
        // ACCOUNT_OPENED calls showDalreTor at once with no fetch, after the previous load has
        // been disposed; FUNDED, the other onStop status routed here, fetches the account opening
        // questions on the io scheduler.
        when (RegistrationStatus.ACCOUNT_OPENED) {
            currentStatus -> view?.showDalreTor(onboardingData)
            else -> loadSubscription = investmentRepository.createAccountOpeningQuestions(registrationToken)
                .observeApi(ErrorHandlingTransformer.create<InvestQuestionsResponse>(view!!.qRxErrorInterface))
                .subscribeOn(view!!.ioScheduler)
                .filterPresent()
                .observeOn(view!!.mainThreadScheduler)
                .zipWith(view!!.pleaseWaitDialog, BiFunction<InvestQuestionsResponse, MaterialDialog, InvestQuestionsResponse> { response, dialog -> response })
                .doOnSubscribe { showLoadingOnOpenedSubscribe() }
                .doOnTerminate { hideLoadingOnOpenedTerminate() }
                .subscribe { onOpenedAccountQuestionsLoaded(it) }
        }
    }

    private fun showLoadingOnOpenedSubscribe() {
        view?.showNext()
    }

    private fun hideLoadingOnOpenedTerminate() {
        view?.showProgress()
    }

    private fun onOpenedAccountQuestionsLoaded(response: InvestQuestionsResponse) {
        view?.showQuestions(onboardingData, response.categoryVersion, response.questions)
    }
    /**
     * Reads from disk rather than the API, and take(1) passes only the first emission, so later
     * changes to the goal don't reach the view. It has no please-wait gating and no loading hooks.
     */
    private fun loadPortfolioGoal() {
        loadSubscription?.dispose()
        loadSubscription = investmentRepository.createGoalOverview(investmentGoalId).observeDisk()
            .take(1)
            .filterPresentFlowable()
            .observeOn(view!!.mainThreadScheduler)
            .subscribe { onGoalLoaded(it) }
    }

    private fun onGoalLoaded(goal: InvestmentGoal) {
        view?.showGoal(onboardingData, goal)
    }

    /**
     * Does nothing when no view is attached. Otherwise it stores the status and sets the step:
     * NEW, GOAL_DONE and RETIREMENT_ACCOUNT_DONE give 1; ACCOUNT_TYPE_SELECTED,
     * RISK_ASSESSMENT_DONE and PORTFOLIO_SELECTED give 2; FUNDED and ACCOUNT_OPENED give 3.
     */
    private fun applyRegistrationStatus(status: RegistrationStatus) =
        view?.let {
            currentStatus = status
            when (status) {
                RegistrationStatus.NEW
                -> it.setStepIndex(1)
                RegistrationStatus.GOAL_DONE
                -> it.setStepIndex(1)
                RegistrationStatus.RETIREMENT_ACCOUNT_DONE
                -> it.setStepIndex(1)
                RegistrationStatus.ACCOUNT_TYPE_SELECTED
                -> it.setStepIndex(2)
                RegistrationStatus.RISK_ASSESSMENT_DONE
                -> it.setStepIndex(2)
                RegistrationStatus.PORTFOLIO_SELECTED
                -> it.setStepIndex(2)
                RegistrationStatus.FUNDED
                -> it.setStepIndex(3)
                RegistrationStatus.ACCOUNT_OPENED
                -> it.setStepIndex(3)
            }.exhaustive
        }

    /**
     * Each API step load calls showNext on subscribe and showProgress on terminate. doOnTerminate
     * fires on completion or error but not on disposal, so a load cancelled by a later load or by
     * detachView skips the second call.
     */
    private fun showLoadingOnSubscribe() {
        view!!.showNext()
    }

    private fun hideLoadingOnTerminate() {
        view!!.showProgress()
    }

    override fun onRestart() {
        tracking.logInvestSetupGuideViewed()
    }

    /**
     * Fetches the registration on the io scheduler and handles it on the main thread. Because it
     * reuses loadSubscription, resuming cancels any step load still running, and onStop cannot
     * pick a step until this fetch has applied a status.
     */
    override fun onResume() {
        loadSubscription?.dispose()
        loadSubscription = investmentRepository.createRegistrationFetch(onboardingData.registrationToken)
            .observeApi(ErrorHandlingTransformer.create<InvestmentRegistrationResponse>(view!!.qRxErrorInterface))
            .filterPresent()
            .subscribeOn(view!!.ioScheduler)
            .doOnSubscribe { showLoadingOnResume() }
            .observeOn(view!!.mainThreadScheduler)
            .subscribe { onRegistrationStatusLoaded(it) }
    }

    /**
     * Disposing first keeps one listener across repeated starts; only true values from
     * hasInvestmentAccess reach onBackRequested, which calls showBack and ignores its argument.
     */
    override fun onStart() {
        val view = this.view ?: return
        backPressSubscription?.dispose()
        backPressSubscription = view.hasInvestmentAccess()
            .filter { it }
            .subscribe({ onBackRequested(it) })
    }

    private fun onBackRequested(wantsToBack: Boolean) {
        view?.showBack()
    }

    /**
     * Runs the loader for the last applied status. Example: PORTFOLIO_SELECTED loads the goal from
     * disk, while RETIREMENT_ACCOUNT_DONE only shows the confirmation and loads nothing.
     */
    override fun onStop() {
        if (!::currentStatus.isInitialized) return
        when (currentStatus) {
            RegistrationStatus.NEW -> loadRetirementQuestions()
            RegistrationStatus.GOAL_DONE  -> loadRetirementQuestions()
            RegistrationStatus.RETIREMENT_ACCOUNT_DONE  -> navigateToRetirementAccount()
            RegistrationStatus.ACCOUNT_TYPE_SELECTED -> loadInvestmentQuestions()
            RegistrationStatus.RISK_ASSESSMENT_DONE -> loadInvestmentQuestions()
            RegistrationStatus.PORTFOLIO_SELECTED -> loadPortfolioGoal()
            RegistrationStatus.FUNDED -> loadOpenedAccountStep()
            RegistrationStatus.ACCOUNT_OPENED -> loadOpenedAccountStep()
        }
    }

    private fun navigateToRetirementAccount() {
        view?.showConfirmation(onboardingData)
    }

    /**
     * After this, safe calls on view do nothing, and loaders that use view!! must not run.
     */
    override fun detachView() {
        loadSubscription?.dispose()
        loadSubscription = null
        backPressSubscription?.dispose()
        backPressSubscription = null
        view = null
    }
}
