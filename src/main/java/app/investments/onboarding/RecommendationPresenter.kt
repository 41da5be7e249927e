/*
 * Loads account recommendations as soon as it is constructed, stores them with their category
 * version, and shows them alongside the current selection. showRecommendation records a pick and
 * enables continuing. showRecommendationError then sends that pick with the stored category
 * version and moves to the onboarding summary. detachView disposes both requests and drops the
 * view.
 */
package app.investments.onboarding

import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.common.rxutils.isNotNull
import app.investments.onboarding3.AccountRecommendationView
import app.investments.onboarding3.DalreTorFlowView
import com.torrevik.data.api.bodies.responses.AccountRecommendation
import com.torrevik.investments.models.DalreTorData
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import retirement.goals.RetirementGoalFactory

class RecommendationPresenter(
    view: DalreTorFlowView,
    private val retirementRepository: RetirementGoalFactory,
    private val onboardingData: DalreTorData
) : AccountRecommendationView {

    private var view: DalreTorFlowView? = view
    /**
     * Set only when the review arrives; calling showRecommendation before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accountRecommendations: List<AccountRecommendation>
    private var selectedRecommendation: AccountRecommendation? = null

    private var recommendationsSubscription: Disposable? = null
    private var registrationSubscription: Disposable? = null

    /**
     * Stays 0 until the review arrives and is sent back unchanged with the chosen recommendation.
     */
    private var categoryVersion: Int = 0

    init {
        recommendationsSubscription = retirementRepository
            .createGoalReview(onboardingData.registrationToken)
            .observeApi(ErrorHandlingTransformer.create(view.qRxErrorInterface))
            .filterPresent()
            .subscribeOn(view.ioScheduler)
            .observeOn(view.mainThreadScheduler)
            .zipWith(view.pleaseWaitDialog, BiFunction { review, _ -> review })
            .subscribe { recommendation ->
                this@RecommendationPresenter.accountRecommendations = recommendation.accountTypes
                this@RecommendationPresenter.categoryVersion = recommendation.categoryVersion
                view.showRecommendations(this.accountRecommendations, selectedRecommendation)
            }
    }

    override fun showRecommendationLoading() {
        view?.showFlowStart()
    }

    override fun showRecommendationError() {
        registrationSubscription?.dispose()
        registrationSubscription = retirementRepository.createGoalRecommendation(
            onboardingData.registrationToken,
            categoryVersion,
            selectedRecommendation!!
        )
            .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
            .filterPresent()
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
            .zipWith(view!!.pleaseWaitDialog, BiFunction { response, _ -> response })
            .subscribe {
                view?.showOnboardingSummary(onboardingData)
            }
    }

    override fun showRecommendation(item: AccountRecommendation) {
        selectedRecommendation = item
        view?.showRecommendations(accountRecommendations, selectedRecommendation)
        // Always true here, since a non-null item was just stored.
        view?.setLoading(selectedRecommendation.isNotNull())
    }

    override fun detachView() {
        recommendationsSubscription?.dispose()
        registrationSubscription?.dispose()
        view = null
    }
}
