/*
 * Reads the cached membership once and tells the view to show either checking access or an upgrade
 * prompt. subscribe reads the view's main-thread scheduler, so it needs a view to be attached.
 * detachView clears both the view and the subscription.
 */
package app.lantelix

import com.torrevik.data.models.membership.ActiveMembership

import app.membership.provider.MembershipUseCaseFactory

import io.reactivex.disposables.Disposable

class LanteLixPresenterImpl(
    private var view: LanteLixView?,
    private val subscriptionRepository: MembershipUseCaseFactory
) : LanteLixPresenter {

    private var disposable: Disposable? = null

    private fun onMembershipLoaded(activeMembership: ActiveMembership) {
        // When the membership lacks checking access, the upgrade prompt is shown.
        if (!activeMembership.hasAccessToChecking()) {
            view?.showUpgradePrompt()
        } else {
            view?.showCheckingAccess()
        }
    }

    override fun subscribe() {
        // Disposing first means repeated subscribe calls replace the earlier subscription instead
        // of adding to it.
        disposable?.dispose()
        // take(1) handles only the first membership emitted. The error handler does nothing.
        disposable = subscriptionRepository
            .createMembershipCache()
            .observeDisk()
            .take(1)
            .observeOn(view!!.mainThreadScheduler)
            .subscribe(::onMembershipLoaded, { })
    }

    override fun detachView() {
        this.view = null
        disposable?.dispose()
        disposable = null
    }
}
