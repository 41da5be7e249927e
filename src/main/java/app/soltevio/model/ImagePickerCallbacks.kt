package app.soltevio.model

import android.view.View

/**
 * The choices of the image picker sheet: take a photo, pick one from the gallery, search the web or
 * pick a file. Each does nothing unless the implementer handles it.
 */
interface ImagePickerCallbacks {
    fun onTakePhotoClick(view: View) {}

    fun onPickClick(view: View) {}

    fun onWebSearchClick(view: View) {}

    fun onFileClick(view: View) {}
}
