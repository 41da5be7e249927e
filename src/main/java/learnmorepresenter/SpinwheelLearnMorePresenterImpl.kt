package learnmorepresenter

import learnmorecontract.SpinwheelLearnMorePresenter
import learnmorecontract.SpinwheelLearnMoreView

class SpinwheelLearnMorePresenterImpl(view: SpinwheelLearnMoreView) : SpinwheelLearnMorePresenter {

  // Cleared in detachView, so a click after that does nothing.
  private var view: SpinwheelLearnMoreView? = view

  override fun onGetStartedClicked() {
    view?.openDimScreen()
  }

  override fun detachView() {
    view = null
  }
}
