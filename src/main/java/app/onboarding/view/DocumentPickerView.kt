package app.onboarding.view

import android.net.Uri
import android.os.Bundle
import app.awaits.BasePresenter

/**
 * Every document step is identified by a Uri. saveState writes into a Bundle and restoreState
 * reads one, so whatever one stores the other must accept.
 */
interface DocumentPickerView : BasePresenter {

    /**
     * Called to show the image that has been chosen by the user.
     */
    fun showImagePreview(imageUri: Uri)

    /**
     * Called to show image picker.
     */
    fun openCamera()

    /**
     * Called to show the gallery picker.
     */
    fun pickFromGallery()

    /**
     * Called to upload the chosen image.
     */
    fun uploadImage(documentUri: Uri)

    /**
     * Called to show the uploaded document.
     */
    fun showDocument(documentUri: Uri)

    /**
     * Called to remove the uploaded document.
     */
    fun removeDocument(documentUri: Uri)

    /**
     * Called to restore the state of the screen.
     */
    fun restoreState(extras: Bundle)

    /**
     * Called to save the state of the screen.
     */
    fun saveState(extras: Bundle)
}
