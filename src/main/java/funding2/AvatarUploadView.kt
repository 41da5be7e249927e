package funding2

import app.awaits.BasePresenter

import io.reactivex.Observable as n_2

/**
 * Receives the avatar bytes to upload.
 */
interface AvatarUploadView : BasePresenter {
    fun uploadAvatar(avatar: n_2<ByteArray>)
}
