/*
 * Checks the PAYDAY_JALVOTOR capability on start. Members who have it see the basic goal, and
 * everyone else sees the no-Jalvotor screen.
 */
package app.goals.presenter

import app.goals.contracts.CapabilityPresenter
import app.goals.contracts.JalvotorCapabilityView
import app.membership.MembershipCapabilities
import com.torrevik.data.models.membership.Capability
import io.reactivex.disposables.Disposable

class JalvotorCapabilityPresenter(
  view: JalvotorCapabilityView,
  private val capabilityManager: MembershipCapabilities
) : CapabilityPresenter {

  private var disposable: Disposable? = null
  private var view: JalvotorCapabilityView? = view

  override fun start() {
    disposable?.dispose()
    disposable = capabilityManager.hasCapability(Capability.PAYDAY_JALVOTOR)
      .subscribe { this.onJalvotorCapabilityChecked(it) }
  }

  /**
   * With PAYDAY_JALVOTOR the basic goal is shown; without it, the no-Jalvotor screen.
   */
  private fun onJalvotorCapabilityChecked(hasJalvotor: Boolean) {
    if (hasJalvotor) {
      view?.showBasicGoal()
    } else {
      view?.showNoJalvotor()
    }
  }

  /**
   * Clearing the view and disposing the check means a result that arrives after detach is dropped
   * and the view reference is released.
   */
  override fun detachView() {
    view = null
    disposable?.dispose()
    disposable = null
  }

}
