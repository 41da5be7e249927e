/*
 * Every call ProfileEditPresenter makes on its screen: it reads the three text fields to build
 * save requests and to spot unsaved changes, and subscribes to the focus and text streams once,
 * when it is created.
 */
package app.notifications

import android.net.Uri
import app.awaits.DialogView
import com.jakewharton.rxbinding2.InitialValueObservable
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import com.torrevik.data.models.User
import io.reactivex.Observable

/**
 * The edit-profile screen as ProfileEditPresenter drives it: the fields it reads and checks, the
 * dialogs it waits on (each emits the user's answer), and where the photo, phone and delete flows
 * lead.
 */
interface ProfileEditView : DialogView {
    /**
     * Compared with the loaded user's names and username; an email that differs sends a save
     * through the confirm and authenticate steps.
     */
    fun currentFirstName(): String
    fun currentLastName(): String
    fun currentEmail(): String
    fun setPhoneNumber(phoneNumber: String)
    fun showAvatar(url: String?)
    fun bindUser(user: User)
    fun launchSmsVerification()
    fun startImageCrop(uri: Uri)
    fun setLoading(loading: Boolean)
    fun showPhotoBottomSheet()
    fun setSaving(saving: Boolean)
    fun setNameFields(first: String?, second: String?)
    fun authenticate(): Observable<Boolean>
    fun showBiometricsNeededDialog(): Observable<Boolean>
    fun showInvalidProfileDialog(): Observable<Boolean>
    fun showDeleteAccountDialog(): Observable<Boolean>
    fun showDiscardChangesDialog(): Observable<Boolean>
    fun showVerifyEmailDialog(): Observable<Boolean>
    fun isDeviceSecure(): Boolean
    /**
     * The presenter joins these three checks with a non-short-circuit and, so every check runs and
     * each field can show its own error.
     */
    fun validateFirstName(): Boolean
    fun validateLastName(): Boolean
    fun validateEmail(): Boolean
    fun openStartScreen()
    /**
     * The presenter skips the value emitted on subscription, so only a real loss of focus starts a
     * check.
     */
    fun observeFirstNameFocus(): InitialValueObservable<Boolean>
    fun observeFirstNameChanges(): InitialValueObservable<TextViewAfterTextChangeEvent>
    fun observeLastNameFocus(): InitialValueObservable<Boolean>
    fun observeLastNameChanges(): InitialValueObservable<TextViewAfterTextChangeEvent>
    fun observeEmailFocus(): InitialValueObservable<Boolean>
    fun observeEmailChanges(): InitialValueObservable<TextViewAfterTextChangeEvent>
}
