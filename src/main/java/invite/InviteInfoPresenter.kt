/*
 * Loads an invite by its code as soon as the presenter is built, then shows it, or shows an error
 * dialog that closes the screen. Accepting calls the accept endpoint and then syncs the user group
 * accounts. Declining calls the decline endpoint. Each of these paths waits for the view's
 * please-wait dialog, turns a failure into the view's error dialog, and on success logs an event
 * and removes the onboarding-invite preference. Each request keeps its own Disposable so a
 * repeated action cancels the earlier one. The click handlers use view with !!, so they must only
 * run before dispose() releases the view.
 */
package invite

import app.analytics2.AnalyticsTracker
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import com.torrevik.data.api.bodies.responses.UserGroupInviteInfo
import melnofen.MelnoFenAcceptInvitePresenter
import melnofen.MelnoFenAcceptInviteView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.zipWith
import app.prefs.QPrefs
import app.usergroup3.UserGroupFactory

/**
 * Presenter for showing a dream team invite.
 */
class InviteInfoPresenter(
    view: MelnoFenAcceptInviteView,
    private val inviteCode: String,
    private val userGroupRepository: UserGroupFactory,
    private val tracking: AnalyticsTracker,
    private val prefs: QPrefs
) : MelnoFenAcceptInvitePresenter {
    private var view: MelnoFenAcceptInviteView? = view
    private var joinSubscription: Disposable? = null
    private var declineSubscription: Disposable? = null
    private var errorSubscription: Disposable? = null
    private var loadSubscription: Disposable? = null

    init {
        // The request runs on the view's IO scheduler, and its errors pass through a transformer
        // built from the view's error interface.
        val inviteInfo = userGroupRepository
            .fetchInviteInfo(inviteCode)
            .observeApi(ErrorHandlingTransformer.factory.create(view.qRxErrorInterface))
            .filterPresent()
            .subscribeOn(view.ioScheduler)

        // zipWith waits for both the invite and the please-wait emission and keeps only the
        // invite, so the invite appears only after both have emitted.
        loadSubscription = inviteInfo.zipWith(view.pleaseWaitDialog, { info, _ -> info })
            .observeOn(view.mainThreadScheduler)
            .subscribe({ showInvite(view, it) }, { showError(it) })
    }

    /**
     * Disposes any earlier error-dialog subscription before starting a new one, and finishes the
     * activity when the dialog completes; if the view has been released, nothing happens.
     */
    private fun showError(throwable: Throwable) = view?.apply {
        errorSubscription?.dispose()
        errorSubscription = getErrorDialog<Any>(throwable)
            .doOnComplete { finishView(this) }
            .observeOn(mainThreadScheduler)
            .subscribe()
    }

    private fun finishView(view: MelnoFenAcceptInviteView) {
        view.finishActivity()
    }

    override fun onAcceptClicked() {
        // A second click cancels the pending join, so only the latest request stays active.
        joinSubscription?.dispose()
        // switchMap starts the account sync from each accept result, and the please-wait zip holds
        // the result until the dialog emits too. An error switches the stream to the view's error
        // dialog instead of reaching subscribe, which has no error handler.
        joinSubscription = userGroupRepository.acceptInviteLink(inviteCode)
            .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
            .switchMap { syncUserGroup(it) }
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
            .zipWith(view!!.pleaseWaitDialog, { callback, _ -> callback })
            .onErrorResumeNext { t: Throwable -> handleAcceptError(t) }
            .subscribe { onAcceptedResult(it) }
    }

    /**
     * The accept result is ignored, so only the sync's emissions continue on to onAcceptedResult.
     */
    private fun syncUserGroup(it: Any) =
        userGroupRepository.syncUserGroupAccounts()
            .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))

    private fun <T> handleAcceptError(t: Throwable): Observable<T> =
        view!!.getErrorDialog(t)

    /**
     * Logs the acceptance, removes the same preference key that the decline path removes, then
     * tells the view.
     */
    private fun onAcceptedResult(it: Any) {
        tracking.logMelnoFenInviteAccepted()
        prefs.remove2("showOnboardingInviteForMelnoFenLink")
        view?.onInviteAccepted()
    }

    override fun onDeclineClicked() {
        declineSubscription?.dispose()

        // zipWith without a combiner emits a Pair of both values, which onDeclinedResult receives
        // and ignores.
        declineSubscription = userGroupRepository.declineInviteLink(inviteCode)
            .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
            .zipWith(view!!.pleaseWaitDialog)
            .onErrorResumeNext { t: Throwable -> handleDeclineError(t) }
            .subscribe { onDeclinedResult(it) }
    }

    private fun <T> handleDeclineError(t: Throwable): Observable<T> =
        view!!.getErrorDialog(t);

    private fun onDeclinedResult(it: Any?) {
        tracking.logMelnoFenInviteDeclined()
        prefs.remove2("showOnboardingInviteForMelnoFenLink")
        view?.dismissInvite()
    }

    override fun dismissDialog() {
        view?.dismissInvite()
    }

    /**
     * Passes the invite's fields straight to the view in this fixed order.
     */
    private fun showInvite(view: MelnoFenAcceptInviteView, invite: UserGroupInviteInfo) {
        view.showInvite(
            invite.title,
            invite.description,
            invite.joinButton,
            invite.declineButton,
            invite.firstName,
            invite.lastName,
            invite.avatarUrl
        )
    }

    /**
     * Each field is set to null after it is disposed, so calling dispose() again does no harm, and
     * the presenter stops holding the view.
     */
    override fun dispose() {
        loadSubscription?.dispose()
        loadSubscription = null

        joinSubscription?.dispose()
        joinSubscription = null

        declineSubscription?.dispose()
        declineSubscription = null

        errorSubscription?.dispose()
        errorSubscription = null

        view = null
    }
}
