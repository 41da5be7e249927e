/*
 * Drives the confirmation step of a membership suspension. Construction fetches the confirm copy
 * and the survey in parallel and pairs them, then lists the options the user chose. The footer is
 * hidden while the fetch runs. loadMembership later submits the stored survey response, waits for
 * the please-wait dialog, shows the suspend dialog and then opens the membership screen.
 * detachView disposes both requests and releases the view.
 */
package membership.survey.presenter

import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.membership.provider.MembershipUseCaseFactory
import app.survey.SurveyUseCaseFactory
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.api.bodies.responses.MembershipsResponse
import com.torrevik.data.models.suspend.SuspendMembershipConfirmCopy
import com.torrevik.data.models.suspend.SuspendMembershipSurvey
import com.torrevik.data.models.suspend.SuspendMembershipSurveyResponse
import suspension.SuspendSurveyPresenter
import suspension.SuspendSurveyView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

class SuspendMembershipSurveyPresenter(
        view: SuspendSurveyView,
        surveyRepository: SurveyUseCaseFactory,
        private val membershipRepository: MembershipUseCaseFactory,
        private val suspendMembershipSurveyResponse: SuspendMembershipSurveyResponse,
) : SuspendSurveyPresenter {

    private var view: SuspendSurveyView? = view
    private var surveySubscription: Disposable? = null
    private var membershipSubscription: Disposable? = null

    init {
        surveySubscription?.dispose()
        // zip emits only when both requests have produced an item, pairing them in order. If
        // either fails, the pair is replaced by the error dialog.
        surveySubscription = Observable.zip(
                surveyRepository.createConfirmCopyUseCase()
                        .observeApi(ErrorHandlingTransformer.create(view.qRxErrorInterface)).filterPresent(),
                surveyRepository.createSurveyUseCase()
                        .observeApi(ErrorHandlingTransformer.create(view.qRxErrorInterface)).filterPresent(),
                BiFunction(::combineToPair))
                .doOnSubscribe { showLoading(view) }
                .doOnTerminate { hideLoader(view) }
                .observeOn(view.mainThreadScheduler)
                .onErrorResumeNext { throwable: Throwable -> resumeWithErrorDialog(view, throwable) }
                .subscribe { showConfirmCopyAndOptions(view, it) }
    }

    private fun hideLoader(view: SuspendSurveyView) {view.showFooter()}

    private fun resumeWithErrorDialog(view: SuspendSurveyView, throwable: Throwable) = view.getErrorDialog<Pair<SuspendMembershipConfirmCopy, SuspendMembershipSurvey>>(throwable)

    private fun showConfirmCopyAndOptions(view: SuspendSurveyView,
                                          copyAndSurvey: Pair<SuspendMembershipConfirmCopy, SuspendMembershipSurvey>) {
        val (copy, survey) = copyAndSurvey
        // Titles keep the survey's option order, not the selection order. With options 1:A, 2:B,
        // 3:C, selection {3, 1} and feedback "late", the list is [A, C, late].
        val selectedOptions = survey.options.filter { suspendMembershipSurveyResponse.selectedOptions.contains(it.id) }
                .map { it.title }
                .toMutableList()
        val feedback = suspendMembershipSurveyResponse.feedback
        // Blank or null feedback is left out, so the list can be empty when nothing was chosen.
        if (!feedback.isNullOrBlank()) {
            selectedOptions.add(feedback)
        }
        view.showConfirmCopy(copy, selectedOptions)
    }

    private fun combineToPair(confirmCopy: SuspendMembershipConfirmCopy, survey: SuspendMembershipSurvey)
            = confirmCopy to survey

    private fun showLoading(view: SuspendSurveyView) {view.hideFooter()}

    override fun onStart() {
        view?.finishWithResult()
    }

    /**
     * Disposes the previous request first, so repeated calls never run in parallel. Must not be
     * called after detachView, because view is dereferenced with !!.
     */
    override fun loadMembership() {
        membershipSubscription?.dispose()
        membershipSubscription = membershipRepository.createSuspendSurvey(suspendMembershipSurveyResponse)
                .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface)).filterPresent()
                .observeOn(view!!.mainThreadScheduler)
                .zipWith(view!!.pleaseWaitDialog, MembershipResponseZipper())
                .onErrorResumeNext(::errorDialogForMembership)
                .switchMap(::fetchMembershipAfterSuccess)
                .subscribe(::onMembershipLoaded)
    }

    override fun detachView() {
        surveySubscription?.dispose()
        surveySubscription = null
        membershipSubscription?.dispose()
        membershipSubscription = null
        view = null
    }

    private fun errorDialogForMembership(throwable: Throwable) = view!!.getErrorDialog<MembershipsResponse>(throwable)

    private fun fetchMembershipAfterSuccess(response: MembershipsResponse) = view!!.showSuspendDialog()

    /**
     * The emitted flag is not checked, so any item from the suspend dialog opens the membership
     * screen.
     */
    private fun onMembershipLoaded(loaded: Boolean) {
        view?.openMembership()
    }

    /**
     * Used only to gate the response on the dialog; the dialog value itself is dropped.
     */
    private class MembershipResponseZipper: BiFunction<MembershipsResponse, MaterialDialog, MembershipsResponse> {
        override fun apply(response: MembershipsResponse, dialog: MaterialDialog): MembershipsResponse {
            return response
        }
    }
}
