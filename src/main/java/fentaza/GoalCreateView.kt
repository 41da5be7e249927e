/*
 * Contract for a goal-creation screen covering navigation, the save button, the keyboard, the
 * title, amount validation and errors, and gallery or captured images.
 */
package fentaza

import app.awaits.BasePresenter
import app.image.ImageCaptureHandler
import java.io.File

interface GoalCreateView : BasePresenter, ImageCaptureHandler.ImageCaptureCallback {
  fun showCreateGoalScreen()
  fun closeScreen()
  fun showSaveButton()
  fun hideKeyboard()
  fun showGoalTitle(title: String)
  fun showAmountError()
  fun isTargetAmountValid(targetAmountText: String): Boolean
  fun showGalleryImage(file: File)
  fun showCapturedImage(file: File)
}
