/*
 * Checks the PAYDAY_JALVOTOR membership capability on start and routes the view to the Jalvotor
 * dialog or to the basic goal.
 */
package app.goals.presenter

import app.goals.contracts.CapabilityPresenter
import app.goals.contracts.JalvotorCapabilityDialogView
import app.membership.MembershipCapabilities
import com.torrevik.data.models.membership.Capability
import io.reactivex.disposables.Disposable

class JalvotorCapabilityDialogPresenter(
  view: JalvotorCapabilityDialogView,
  private val capabilityManager: MembershipCapabilities
) : CapabilityPresenter {

  var disposable: Disposable? = null
  private var view: JalvotorCapabilityDialogView? = view

  override fun start() {
    disposable?.dispose()
    // Each start disposes the earlier check first, so only the latest check can reach the view.
    // detachView drops both the view and the check.
    disposable = capabilityManager.hasCapability(Capability.PAYDAY_JALVOTOR)
      .subscribe { this.onJalvotorCapabilityResult(it) }
  }

  /**
   * This is reversed from JalvotorCapabilityPresenter: Jalvotor members get the dialog, others the basic
   * goal.
   */
  private fun onJalvotorCapabilityResult(hasJalvotor: Boolean) {
    if (hasJalvotor) {
      view?.showJalvotorDialog()
    } else {
      view?.showBasicGoal()
    }
  }

  override fun detachView() {
    view = null
    disposable?.dispose()
    disposable = null
  }

}
