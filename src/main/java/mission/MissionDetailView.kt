package mission

import app.awaits.BasePresenter

/**
 * Mission detail contract; a field error arrives as a string id paired with a mid.
 */
interface MissionDetailView : BasePresenter {
  fun setProgress(progress: Int)
  fun showFieldError(errorStringId: Int, mid: String?)
  fun showSuccess()
}
