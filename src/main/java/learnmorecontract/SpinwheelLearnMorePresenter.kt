/*
 * Presenter contract; SpinwheelLearnMorePresenterImpl answers a get-started click by calling
 * openDimScreen on its view.
 */
package learnmorecontract

import app.awaits.BasePresenter

interface SpinwheelLearnMorePresenter : BasePresenter {

  fun onGetStartedClicked()
}
