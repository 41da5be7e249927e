/*
 * Loads a suspension notice once, at construction, and hands it to the view. The Rx chain runs on
 * the view's main-thread scheduler. On failure it switches to the view's error-dialog observable,
 * whose items are shown as notices. After detachView the view field is null, so the lifecycle
 * callbacks, which open the survey or finish, do nothing.
 */
package membership.survey.presenter

import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.survey.SurveyUseCaseFactory
import com.torrevik.data.models.suspend.SuspendMembershipNotice
import suspension.SuspendNoticePresenter
import suspension.SuspendNoticeView
import io.reactivex.disposables.Disposable

class SuspendMembershipNoticePresenter(
        view: SuspendNoticeView,
        surveyRepository: SurveyUseCaseFactory,
) : SuspendNoticePresenter {

    private var view: SuspendNoticeView? = view
    private var noticeSubscription: Disposable? = null

    /**
     * The callbacks capture the constructor's view, not the field. Disposing in detachView is what
     * stops them reaching a released view.
     */
    init {
        noticeSubscription?.dispose()
        noticeSubscription = surveyRepository.createNoticeUseCase()
                .observeApi(ErrorHandlingTransformer.create(view.qRxErrorInterface)).filterPresent()
                .observeOn(view.mainThreadScheduler)
                .onErrorResumeNext { throwable: Throwable -> errorDialogForNotice(view, throwable) }
                .subscribe { notice -> showNotice(view, notice) }
    }

    /**
     * The dialog observable is typed as a notice stream, so the chain can continue with it in
     * place of the failed request.
     */
    private fun errorDialogForNotice(view: SuspendNoticeView, throwable: Throwable) = view.getErrorDialog<SuspendMembershipNotice>(throwable)

    private fun showNotice(view: SuspendNoticeView, notice: SuspendMembershipNotice) {
        view.showNotice(notice)
    }

    /**
     * On resume the presenter moves the user on to the survey.
     */
    override fun onResume() {
        view?.openSurvey()
    }

    override fun onStart() {
        view?.finishWithResult()
    }

    override fun detachView() {
        noticeSubscription?.dispose()
        noticeSubscription = null
        view = null
    }
}
