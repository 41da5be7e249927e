/*
 * Loads a survey once, when the presenter is constructed, and shows it on the feedback view. The
 * request passes through filterPresent and switches to the view's main-thread scheduler. Any error
 * is replaced by the view's error-dialog observable, and whatever that emits also reaches
 * showSurvey. Lifecycle callbacks only forward to view navigation, and detachView ends the
 * request.
 */
package membership.survey.presenter

import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.survey.SurveyUseCaseFactory
import com.torrevik.data.models.suspend.SuspendMembershipSurvey
import suspension.FeedbackPresenter
import suspension.FeedbackView
import io.reactivex.disposables.Disposable

class SurveyFeedbackPresenter(
        view: FeedbackView,
        surveyRepository: SurveyUseCaseFactory,
) : FeedbackPresenter {

    private var view: FeedbackView? = view
    private var surveySubscription: Disposable? = null

    init {
        surveySubscription?.dispose()
        surveySubscription = surveyRepository.createSurveyUseCase()
                .observeApi(ErrorHandlingTransformer.create(view.qRxErrorInterface)).filterPresent()
                .observeOn(view.mainThreadScheduler)
                .onErrorResumeNext { throwable: Throwable -> errorDialogForSurvey(view, throwable) }
                .subscribe { survey -> showSurvey(view, survey) }
    }

    private fun errorDialogForSurvey(view: FeedbackView, throwable: Throwable) = view.getErrorDialog<SuspendMembershipSurvey>(throwable)

    private fun showSurvey(view: FeedbackView, survey: SuspendMembershipSurvey) {
        view.showSurvey(survey)
    }

    /**
     * True when the feedback has a non-whitespace character or at least one reason id is given.
     * For example, "  " with an empty set gives false.
     */
    override fun hasFeedbackOrReasons(feedback: String?, reasons: Set<Long>)
            = !feedback.isNullOrBlank() || reasons.isNotEmpty()

    override fun onResume() {
        view?.openConfirmation()
    }

    override fun onStart() {
        view?.finishWithResult()
    }

    /**
     * Disposing before nulling the view stops pending callbacks from reaching the view after it is
     * released.
     */
    override fun detachView() {
        surveySubscription?.dispose()
        surveySubscription = null
        view = null
    }
}
