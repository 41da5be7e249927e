/*
 * Drives a multi-step investment onboarding screen from the registration status held on the
 * server. onResume fetches the registration for the token in dalreTorData, records its status and
 * sets the view's step index. onStop then uses that recorded status to start one load (risk
 * questions, portfolios, goal or account-opening questions) or to show the opened account. Every
 * load is held in requestDisposable, which is disposed before each new chain is assigned. Three of
 * the four loads also wait for an item from the view's pleaseWaitDialog before passing their
 * result to the view.
 */
package app.investments.onboarding2

import app.analytics2.AnalyticsTracker
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.exhaustive
import app.common.rxutils.filterPresent
import app.common.rxutils.filterPresentFlowable
import app.di.factories.InvestmentUseCaseFactory
import app.onboarding.ui.DalreTorView
import app.onboarding.ui.ResumableView
import com.torrevik.data.api.bodies.responses.InvestQuestionsResponse
import com.torrevik.data.api.bodies.responses.InvestmentRegistrationResponse
import com.torrevik.data.api.bodies.responses.PortfoliosResponse
import com.torrevik.data.models.InvestPortfolio
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.PortfolioKey
import com.torrevik.data.models.RegistrationStatus
import com.torrevik.investments.models.DalreTorData
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.zipWith

/**
 * view is nullable because detachView clears it: handlers that use view? do nothing after that,
 * while those that use view!! throw if they run.
 */
class DalreTorPresenter(
    private var view: DalreTorView?,
    private val dalreTorData: DalreTorData,
    private val investmentRepository: InvestmentUseCaseFactory,
    private val tracking: AnalyticsTracker
) : ResumableView {

    /**
     * Subscription to view.hasInvestmentAccess, replaced on each onStart and disposed in
     * detachView.
     */
    private var viewDisposable: Disposable? = null
    /**
     * The single current load chain. onResume and each loader dispose it before assigning, so
     * starting a load cancels the one still running; for example, a load started by onStop cancels
     * an onResume registration fetch that has not delivered yet.
     */
    private var requestDisposable: Disposable? = null
    /**
     * Set only by applyStatus. onStop reads it, and does nothing before the first registration
     * response has been applied.
     */
    private lateinit var currentStatus: RegistrationStatus
    /**
     * Read once from dalreTorData when the presenter is constructed.
     */
    private val registrationToken = dalreTorData.registrationToken
    private val investmentGoalId = dalreTorData.investmentGoalId

    // Remembers the status and moves the step indicator to the matching step.
    private fun applyStatus(registrationStatus: RegistrationStatus) {
        // The early return leaves applyStatus itself, since with is inline. With no view attached,
        // currentStatus is not updated, so onStop keeps acting on the previous status or does
        // nothing.
        with(view) {
            if (this == null) return
            currentStatus = registrationStatus
            // Statuses are grouped into steps: NEW through RISK_ASSESSMENT_DONE show step 1,
            // PORTFOLIO_SELECTED shows 2, and FUNDED and ACCOUNT_OPENED show 3. For example,
            // RISK_ASSESSMENT_DONE gives step 1, and onStop will then load portfolios. For
            // RETIREMENT_ACCOUNT_DONE, currentStatus is already assigned before the throw, so a
            // later onStop throws as well.
            when (registrationStatus) {
                RegistrationStatus.NEW -> { setStepIndex(1) }
                RegistrationStatus.GOAL_DONE -> { setStepIndex(1) }
                RegistrationStatus.ACCOUNT_TYPE_SELECTED -> { setStepIndex(1) }
                RegistrationStatus.RISK_ASSESSMENT_DONE -> { setStepIndex(1) }
                RegistrationStatus.PORTFOLIO_SELECTED -> { setStepIndex(2) }
                RegistrationStatus.FUNDED -> { setStepIndex(3) }
                RegistrationStatus.ACCOUNT_OPENED -> { setStepIndex(3) }
                RegistrationStatus.RETIREMENT_ACCOUNT_DONE -> throw IllegalStateException("Registration status RETIREMENT_ACCOUNT_DONE not allowed for Invest")
            }.exhaustive
        }
    }

    /**
     * Disposes any earlier back subscription before creating a new one, so repeated onStart calls
     * keep only one. With no view attached, it returns without touching viewDisposable.
     */
    override fun onStart() {
        val view = view ?: return
        viewDisposable?.dispose()
        viewDisposable = view.hasInvestmentAccess()
            .filter(::isBackRequested)
            .subscribe(::onBackRequested)
    }

    /**
     * Identity predicate, so only true emissions from hasInvestmentAccess reach onBackRequested.
     */
    private fun isBackRequested(shouldBackBePressed: Boolean) = shouldBackBePressed

    /**
     * Because of the filter, the argument is always true here, and it is not used.
     */
    private fun onBackRequested(shouldBackBePressed: Boolean) {
        view?.showBack()
    }

    // Continues the onboarding at the step that follows the current registration status.
    override fun onStop() {
        if (!::currentStatus.isInitialized) return
        // Maps the recorded status to the next action. For example, ACCOUNT_TYPE_SELECTED still
        // loads risk questions, RISK_ASSESSMENT_DONE loads portfolios, PORTFOLIO_SELECTED loads
        // the goal, and FUNDED loads the account-opening questions.
        when (currentStatus) {
            RegistrationStatus.NEW -> loadCategoryVersion()
            RegistrationStatus.GOAL_DONE -> loadCategoryVersion()
            RegistrationStatus.ACCOUNT_TYPE_SELECTED -> loadCategoryVersion()
            RegistrationStatus.RISK_ASSESSMENT_DONE -> loadPortfolios()
            RegistrationStatus.PORTFOLIO_SELECTED -> loadInvestmentGoal()
            RegistrationStatus.FUNDED -> loadInvestQuestions()
            RegistrationStatus.ACCOUNT_OPENED -> showAccountOpened()
            RegistrationStatus.RETIREMENT_ACCOUNT_DONE -> throw IllegalStateException("Registration status RETIREMENT_ACCOUNT_DONE not allowed for Invest")
        }
    }

    /**
     * Disposes both chains and clears their fields before dropping the view, so the disposed
     * chains deliver nothing more. After this, onResume or any loader that reads view!! throws.
     */
    override fun detachView() {
        requestDisposable?.dispose()
        requestDisposable = null
        viewDisposable?.dispose()
        viewDisposable = null
        view = null
    }

    /**
     * Only logs an analytics event and starts no load.
     */
    override fun onRestart() {
        tracking.logInvestSetupGuideViewed()
    }

    /**
     * Needs an attached view, because each view!! here throws otherwise. showNext runs when the
     * chain is subscribed, and showProgress runs after the loaded status has been applied.
     */
    override fun onResume() {
        requestDisposable?.dispose()
        requestDisposable = investmentRepository.createRegistrationFetch(dalreTorData.registrationToken)
            .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
            .filterPresent()
            .subscribeOn(view!!.ioScheduler)
            .doOnSubscribe(::onResumeSubscribe)
            .observeOn(view!!.mainThreadScheduler)
            .subscribe(::onRegistrationLoaded)
    }

    /**
     * Records the status before showProgress, so the next onStop acts on this response.
     */
    private fun onRegistrationLoaded(response: InvestmentRegistrationResponse) {
        applyStatus(response.registrationStatus)
        view?.showProgress()
    }

    private fun onResumeSubscribe(disposable: Disposable) {
        view?.showNext()
    }

    /**
     * take(1) comes before filterPresentFlowable, so only the first disk emission is considered;
     * if that one is filtered out, onGoalLoaded never runs. Unlike the other loads, this one does
     * not wait for pleaseWaitDialog and calls neither showNext nor showProgress.
     */
    private fun loadInvestmentGoal() {
        requestDisposable?.dispose()
        requestDisposable = investmentRepository.createGoalOverview(investmentGoalId).observeDisk()
            .subscribeOn(view!!.ioScheduler)
            .take(1)
            .filterPresentFlowable()
            .observeOn(view!!.mainThreadScheduler)
            .subscribe(::onGoalLoaded)
    }

    private fun onGoalLoaded(goal: InvestmentGoal) {
        view?.showGoal2(dalreTorData, goal)
    }

    private fun showAccountOpened() {
        view?.showDalreTor(dalreTorData)
    }

    /**
     * Uses registrationToken to fetch the risk questions, which are shown through showSummary.
     */
    private fun loadCategoryVersion() {
        requestDisposable?.dispose()
        requestDisposable = investmentRepository.createRiskQuestions(registrationToken)
            .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
            .filterPresent()
            .map {
                // Pairs categoryVersion with questions so that both survive the zip, which keeps
                // only this pair and drops the dialog item.
                Pair(it.categoryVersion, it.questions)
            }
            .observeOn(view!!.mainThreadScheduler)
            .zipWith(view!!.pleaseWaitDialog) { categoryAndQuestions, _ -> categoryAndQuestions }
            .doOnSubscribe(::onCategorySubscribe)
            .doOnTerminate(::onCategoryTerminate)
            .subscribe { (categoryVersion, questions) ->
                view!!.showSummary(dalreTorData, categoryVersion, questions)
            }
    }

    private fun onCategorySubscribe(disposable: Disposable) {
        view!!.showNext()
    }

    /**
     * doOnTerminate runs on completion or error, but not when the chain is disposed, for example
     * by detachView or by a newer load.
     */
    private fun onCategoryTerminate() {
        view!!.showProgress()
    }

    private fun loadPortfolios() {
        requestDisposable?.dispose()
        // Same pairing with pleaseWaitDialog as the other loads. As in them, doOnSubscribe calls
        // showNext and doOnTerminate calls showProgress.
        requestDisposable = investmentRepository.createGoalPortfolios(investmentGoalId)
            .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
            .subscribeOn(view!!.ioScheduler)
            .filterPresent()
            .switchMap(::filterPortfoliosWithRecommendation)
            .observeOn(view!!.mainThreadScheduler)
            .zipWith(view!!.pleaseWaitDialog) { portfoliosWithKey, _ -> portfoliosWithKey }
            .doOnSubscribe(::onPortfoliosSubscribe)
            .doOnTerminate(::onPortfoliosTerminate)
            .subscribe(::onPortfoliosLoaded)
    }

    private fun onPortfoliosSubscribe(disposable: Disposable) {
        view!!.showNext()
    }

    private fun onPortfoliosTerminate() {
        view!!.showProgress()
    }

    /**
     * first is the filtered portfolio list, and second is the recommended key from the same
     * response.
     */
    private fun onPortfoliosLoaded(portfoliosWithKey: Pair<List<InvestPortfolio>, PortfolioKey>) {
        view!!.showPortfolios(dalreTorData, portfoliosWithKey.first, portfoliosWithKey.second)
    }

    /**
     * Drops each portfolio whose key is UNKNOWN and collects the rest into one list, paired with
     * the response's recommended key. For example, three portfolios with one UNKNOWN give a list
     * of two. An empty or all-UNKNOWN response still yields one pair, with an empty list.
     */
    private fun filterPortfoliosWithRecommendation(response: PortfoliosResponse): ObservableSource<Pair<List<InvestPortfolio>, PortfolioKey>> = Observable.fromIterable(response.portfolios)
        .filter(::isKnownPortfolio)
        .toList()
        .map { filteredPortfolios -> pairPortfolios(response, filteredPortfolios) }
        .toObservable()

    private fun pairPortfolios(response: PortfoliosResponse, filteredPortfolios: List<InvestPortfolio>): Pair<List<InvestPortfolio>, PortfolioKey> = Pair(filteredPortfolios, response.recommendedPortfolioKey)

    private fun isKnownPortfolio(portfolio: InvestPortfolio) = PortfolioKey.UNKNOWN != portfolio.key

    /**
     * Follows the same pattern as loadPortfolios: showQuestions runs only after both the questions
     * response and a pleaseWaitDialog item have arrived.
     */
    private fun loadInvestQuestions() {
        requestDisposable?.dispose()
        requestDisposable = investmentRepository.createAccountOpeningQuestions(registrationToken)
            .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
            .subscribeOn(view!!.ioScheduler)
            .filterPresent()
            .observeOn(view!!.mainThreadScheduler)
            .zipWith(view!!.pleaseWaitDialog) { summary, _ -> summary }
            .doOnSubscribe(::onQuestionsSubscribe)
            .doOnTerminate(::onQuestionsTerminate)
            .subscribe(::onQuestionsLoaded)
    }

    private fun onQuestionsLoaded(summary: InvestQuestionsResponse) {
        view?.showQuestions(dalreTorData, summary.categoryVersion, summary.questions)
    }

    /**
     * Uses view?, unlike the category and portfolio handlers, so a terminate that arrives after
     * the view is cleared does nothing.
     */
    private fun onQuestionsTerminate() {
        view?.showProgress()
    }

    private fun onQuestionsSubscribe(disposable: Disposable) {
        view?.showNext()
    }

}
