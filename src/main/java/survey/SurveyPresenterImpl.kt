/*
 * Fetches a survey as soon as the presenter is constructed and later submits answers, running both
 * through asyncHelper in a MainScope coroutine with please-wait and error dialogs. The nullable
 * view and the two job fields are shared state that detachView clears. canSubmit needs at least
 * one selected reason or non-blank feedback, so reasons {3} with null feedback passes, while empty
 * reasons with feedback of only spaces fails.
 */
package survey

import app.awaits.DialogMessage
import app.awaits.asyncHelper
import com.torrevik.data.api.bodies.requests.survey.SurveyAnswerRequest
import com.torrevik.data.models.survey.Survey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import survey.factory.SurveyCoordinatorFactory

class SurveyPresenterImpl(view: SurveyView, type: Survey.Type, private val surveyRepository: SurveyCoordinatorFactory) : SurveyPresenter {

    private var view: SurveyView? = view
    private val scope: CoroutineScope = MainScope()
    private var initJob: Job? = null
    private var submitJob: Job? = null


    /**
     * Inside init, view names the non-null constructor parameter, not the nullable property, so
     * the loaded survey is delivered without a null check, unlike submitAnswers, which reads the
     * property.
     */
    init {
        initJob = scope.launch {
            asyncHelper({
                surveyRepository.createTypeCoordinator(type).fetchSurvey()
            }, { survey ->
                view.showSurvey(survey)
            }, view = view, loadingMessage = DialogMessage.PleaseWaitMessage(), errorMessage = DialogMessage.ErrorMessage())
        }
    }

    /**
     * Basic requirements for a valid survey response
     * Some answer or feedback is given
     */
    override fun canSubmit(feedback: String?, reasons: Set<Long>) =
            !reasons.isNullOrEmpty() || !feedback.isNullOrBlank()


    override fun submitAnswers(id: Long, answers: List<Long>, feedback: String) {
        // Each call overwrites submitJob, so detachView cancels only the most recent submission;
        // the same id selects the coordinator and fills the request's surveyId.
        submitJob = scope.launch {
            asyncHelper({

                surveyRepository.createAnswerCoordinator(id, SurveyAnswerRequest(
                        surveyId = id,
                        feedback = feedback,
                        selectedOptions = answers)
                ).submit()

            }, {
                // Once detachView has set view to null, no thanks message is shown.
                view?.showThanks()
            }, view = view, loadingMessage = DialogMessage.PleaseWaitMessage(), errorMessage = DialogMessage.ErrorMessage())
        }
    }

    override fun closeSurvey() {
        view?.finishActivity()
    }

    /**
     * Cancels any pending load and submit work, then drops the view reference so the presenter no
     * longer holds the screen.
     */
    override fun detachView() {
        initJob?.cancel()
        initJob = null
        submitJob?.cancel()
        submitJob = null
        view = null
    }
}
