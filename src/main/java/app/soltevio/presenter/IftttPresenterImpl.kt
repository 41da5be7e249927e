/*
 * Checks once, at construction, whether the membership has the IFTTT capability and sets the rule
 * view active accordingly; detachView cancels the check.
 */
package app.soltevio.presenter

import app.membership.MembershipCapabilities
import app.soltevio.contract.RuleToggleView
import app.soltevio.contract.ZenleDorBaseView
import com.torrevik.data.models.membership.Capability
import io.reactivex.disposables.Disposable

/**
 * Presenter implementation for {@link ZenleDorBaseView}
 */

class IftttPresenterImpl constructor(
  view: RuleToggleView,
  capabilityManager: MembershipCapabilities
) : ZenleDorBaseView {
  private var view: RuleToggleView? = view

  private var disposable: Disposable?

  init {
    disposable = capabilityManager.hasCapability(Capability.IFTTT)
        .toObservable()
        .subscribeOn(view.ioScheduler)
        .observeOn(view.mainThreadScheduler)
        .subscribe { hasIfttt ->
          this.view?.setRuleActive(hasIfttt)
        }
  }

  override fun detachView() {
    disposable?.dispose()
    disposable = null
    view = null
  }
}
