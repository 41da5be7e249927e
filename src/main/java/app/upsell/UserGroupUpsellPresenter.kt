/*
 * Presents the user-group conversion upsell on a roundup settings view: onDismiss sends the accept
 * request, then clears the upsell preference and reloads settings, while detachView ends the
 * request and drops the view.
 */
package app.upsell

import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.ifFalse
import app.prefs.QPrefs
import app.roundup.views.RoundupView
import app.roundup.views.RoundupSettingsView
import app.usergroup3.UserGroupFactory
import io.reactivex.disposables.Disposable

class UserGroupUpsellPresenter(
    rView: RoundupSettingsView,
    private val userGroupRepository: UserGroupFactory,
    private val prefs: QPrefs
) : RoundupView {
    private var view: RoundupSettingsView? = rView
    private var subscription: Disposable? = null

    override fun onStart() {
        view?.showRoundupSaved()
    }

    override fun detachView() {
        // Disposing first keeps a pending accept request from reaching onUpsellAccepted after
        // detach.
        subscription?.dispose()
        subscription = null
        view = null
    }

    override fun onConfirm() {
        view?.apply {
            // Finishes only when isEnabled() returns false; the qualified this reads the
            // presenter's view field.
            isEnabled().ifFalse {
                this@UserGroupUpsellPresenter.view?.finishActivity()
            }
        }
    }

    override fun onDismiss() {
        // Cancels any earlier accept request so one at most stays live.
        subscription?.dispose()
        val request = userGroupRepository.acceptConversionUpsell()
            .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
        // zip pairs the request result with the please-wait dialog's emission, so the subscriber
        // waits for both; requires an attached view.
        subscription = io.reactivex.rxkotlin.Observables.zip(request, view!!.pleaseWaitDialog)
            .onErrorResumeNext { t: Throwable -> view!!.getErrorDialog(t) }
            .subscribe { onUpsellAccepted() }
    }

    private fun onUpsellAccepted() {
        // The upsell preference is cleared only after the accept request succeeds.
        prefs.remove2("userGroupConversionUpsell")
        view?.getSettings()
    }
}
