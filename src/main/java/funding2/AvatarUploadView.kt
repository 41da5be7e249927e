/*
 * Presenter contract that uploads an avatar supplied as an Observable of byte arrays.
 */
package funding2

import app.awaits.BasePresenter

import io.reactivex.Observable

interface AvatarUploadView : BasePresenter {
    fun uploadAvatar(avatar: Observable<ByteArray>)
}
