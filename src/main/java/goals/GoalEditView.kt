/*
 * Goal edit screen contract that also takes ImageCaptureHandler callbacks; it shows title, image,
 * progress, refresh and empty states, and date and image pickers.
 */
package goals

import app.awaits.BasePresenter
import app.image.ImageCaptureHandler
import java.io.File

interface GoalEditView : BasePresenter, ImageCaptureHandler.ImageCaptureCallback {
    fun showTitle(goalTitle: String?)
    fun setGoalImage(image: File)
    fun showProgress()
    fun hideProgress()
    fun setSaveEnabled(enabled: Boolean)
    fun setRefreshing(active: Boolean)
    fun finishScreen()
    fun navigateBack()
    /**
     * The screen validates the raw target amount text itself.
     */
    fun isAmountValid(targetAmountText: String): Boolean
    fun showMessage(message: String)
    fun clearInputs()
    fun showEmptyState()
    fun showDatePicker()
    fun showImagePicker()
}
