/*
 * Shows an investment confirmation step: it loads the terms link when built and, once the terms
 * are accepted, creates the goal and opens a success screen. When the presenter is built, the
 * terms request starts and stores its link for openTerms. acceptTerms runs the registration
 * request, then the goal overview request, and pairs the result with the wait dialog. It then
 * picks the success milestone from the onboarding data. The two requests are held in separate
 * disposables, and detachView must be called to cancel both and release the view.
 */
package investment.onboarding

import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.common.Optional
import app.di.factories.InvestmentUseCaseFactory
import app.model.AccountMilestone
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.api.bodies.responses.InvestmentTermsResponse
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.investments.models.DalreTorData
import dalretor.InvestConfirmView
import dalretor.InvestReviewView
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

internal class GoalCreationPresenter(view: InvestConfirmView?,
                                     private val onboardingData: DalreTorData,
                                     private val investmentRepository: InvestmentUseCaseFactory
) : InvestReviewView {

    private var view: InvestConfirmView? = null
    private var disposable: Disposable? = null
    private var termsDisposable: Disposable? = null
    private var termsUrl: String? = null

    init {
        this.view = view
        // The view must not be null when the presenter is built, or view!! throws. filterPresent
        // drops an empty terms response, so termsUrl stays null and openTerms does nothing.
        this.termsDisposable = investmentRepository.createTermsAndConditions()
                .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
                .filterPresent()
                .subscribe { this.storeTermsUrl(it) }
    }

    override fun acceptTerms() {
        // The terms request from init is held separately, so starting goal creation cancels
        // only a previous goal creation request if it is still running.
        this.disposable?.dispose()
        // The registration result only starts the overview request, and its value is ignored.
        // zipWith lets the goal through only after the wait dialog stream emits. Errors are
        // replaced by whatever getErrorDialog returns. The confirm button is disabled on subscribe
        // and enabled again when the stream completes or fails.
        this.disposable = investmentRepository.createRegistrationForToken(onboardingData.registrationToken)
                .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
                .switchMap { createGoalForSelection(it) }
                .zipWith(view!!.pleaseWaitDialog, CreateGoalZipper())
                .onErrorResumeNext(Function { this.errorDialogOrNext(it) })
                .observeOn(view!!.mainThreadScheduler)
                .doOnSubscribe { showLoadingOnSubscribe(it) }
                .doOnTerminate { hideLoadingOnTerminate() }
                .subscribe { onGoalCreated(it) }
    }

    override fun openTerms() {
        // Until the terms request has delivered a link, tapping the terms does nothing.
        termsUrl?.let {view!!.openTermsUrl(it) }
    }

    /**
     * After this, any method that reaches view!! throws, so the owner must not call acceptTerms or
     * openTerms once detached.
     */
    override fun detachView() {
        disposable?.dispose()
        disposable = null
        termsDisposable?.dispose()
        termsDisposable = null
        view = null
    }

    /**
     * Needing documents takes precedence over the goal type. For example, a retirement goal with
     * documentsNeeded set gives INVESTMENT_DOCUMENTS_NEEDED, not RETIREMENT_CREATED.
     */
    private fun resolveCreationResult() = when {
        onboardingData.documentsNeeded -> AccountMilestone.INVESTMENT_DOCUMENTS_NEEDED
        else -> when (onboardingData.type) {
            InvestmentGoal.Type.INDIVIDUAL -> AccountMilestone.INVESTMENT_CREATED
            InvestmentGoal.Type.RETIREMENT -> AccountMilestone.RETIREMENT_CREATED
        }
    }

    /**
     * The registration value passed in is unused. The overview is always requested for the
     * onboarding goal id, and empty results are filtered out.
     */
    private fun createGoalForSelection(it: Optional<*>) =
            investmentRepository.createGoalOverview(onboardingData.investmentGoalId)
                    .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
                    .filterPresent()

    private fun errorDialogOrNext(throwable: Throwable) = view!!.getErrorDialog<InvestmentGoal>(throwable)

    private fun storeTermsUrl(it: InvestmentTermsResponse) {
        termsUrl = it.url
    }

    private fun showLoadingOnSubscribe(disposable: Disposable) {
        view!!.setConfirmEnabled(false)
    }

    private fun hideLoadingOnTerminate() {
        view!!.setConfirmEnabled(true)
    }

    /**
     * The goal itself is unused. If the view has already been cleared, the result is dropped.
     */
    private fun onGoalCreated(goal: InvestmentGoal) {
        view?.openSuccess(resolveCreationResult())
    }

    /**
     * Returns the goal unchanged. The dialog only controls when the goal is passed on.
     */
    internal class CreateGoalZipper : BiFunction<InvestmentGoal, MaterialDialog, InvestmentGoal> {
        override fun apply(t1: InvestmentGoal, t2: MaterialDialog) = t1
    }
}
