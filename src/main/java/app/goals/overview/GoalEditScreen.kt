/*
 * Presenter contract for editing a goal, adding image capture callbacks. The validators take raw
 * text and return a Boolean.
 */
package app.goals.overview

import app.awaits.BasePresenter
import app.image.ImageCaptureHandler
import java.io.File

interface GoalEditScreen : BasePresenter, ImageCaptureHandler.ImageCaptureCallback {
    fun showPhotoPicker()
    fun showPhotoPreview(uri: File)
    fun isValidGoalName(goalName: String): Boolean
    fun onGoalCreated()
    fun isValidTargetAmount(targetAmountText: String): Boolean
    fun onSaveClicked()
    fun showError()
    fun hidePhotoPicker()
}
