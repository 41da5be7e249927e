/*
 * Handles the funding step of onboarding. showError shows the completion data, while hideError
 * submits the funding step for the registration token and calls showCompletion once the response
 * and a please-wait emission have both arrived. Only one submission is kept: a new call disposes
 * the previous one, and detachView disposes it and drops the view.
 */
package app.investments.onboarding

import app.common.errors.ErrorHandlingTransformer
import app.di.factories.InvestmentUseCaseFactory
import app.investments.onboarding3.ErrorView
import app.investments.onboarding3.DalreTorCompletionView
import com.torrevik.investments.models.DalreTorData
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

class InvestmentIntroPresenter(
    view: DalreTorCompletionView?,
    private val investmentRepository: InvestmentUseCaseFactory,
    private val onboardingData: DalreTorData
) : ErrorView {
    private var view: DalreTorCompletionView? = view
    private var subscription: Disposable? = null

    override fun showError() {
        view?.showCompletionData(onboardingData)
    }

    override fun hideError() {
        subscription?.dispose()
        subscription = investmentRepository.createFundingStepSubmit(onboardingData.registrationToken)
            .observeApi(ErrorHandlingTransformer.create(this@InvestmentIntroPresenter.view!!.qRxErrorInterface))
            .observeOn(this@InvestmentIntroPresenter.view!!.mainThreadScheduler)
            .zipWith(this@InvestmentIntroPresenter.view!!.pleaseWaitDialog, BiFunction { result, _ -> result })
            .subscribe {
                // Runs only while subscribed; detachView disposes the subscription, so this view!!
                // is not reached afterwards.
                view!!.showCompletion()
            }
    }

    override fun detachView() {
        subscription?.dispose()
        subscription = null
        view = null
    }
}
