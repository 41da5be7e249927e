package app.notifications

import analytics.AnalyticsSink
import analytics2.AnalyticsTracker as MixPanelTracker
import android.net.Uri
import app.analytics2.AnalyticsTracker
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.common.rxutils.filterPresentFlowable
import app.customer.CustomerUseCases
import app.data.ToggleState
import app.evvaFen.PopupManager
import app.facebook.FacebookClient
import app.goals4.PhoneNumberFormatter
import app.image.ImageHandler
import app.navigation.AppNavigator
import app.prefs.QPrefs
import app.setup.LoginService
import app.tracking.FraudTracker
import app.user.UserUseCases
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.torrevik.data.api.bodies.requests.UpdateUserRequest
import com.torrevik.data.models.User
import deeplink.ReferralLinkService
import goals.indexing.GoalIndexer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import support.factory.ZendeskUseCaseFactory
import java.io.File

/**
 * Loads the signed-in user into the edit-profile screen and saves what the user changes: names and
 * email (a new email is confirmed, and on a secured device authenticated, first), the phone number
 * once its SMS code is verified, and the avatar. Deleting the account ends the session as logging
 * out does and returns to the start screen.
 */
class ProfileEditPresenter(
    view: ProfileEditView,
    private val facebook: FacebookClient,
    private val qMixPanel: MixPanelTracker,
    private val zendesk: AppNavigator,
    private val qBranch: ReferralLinkService,
    private val customerRepository: CustomerUseCases,
    private val userRepository: UserUseCases,
    private val qPopupManager: PopupManager,
    private val qSift: FraudTracker,
    private val qAppIndexing: GoalIndexer,
    private val prefs: QPrefs,
    private val zendeskRepository: ZendeskUseCaseFactory,
    private val appSessionState: ToggleState,
    private val imageHandler: ImageHandler,
    private val qGoogleAuth: LoginService,
    private val tracker: AnalyticsTracker,
    private val logging: AnalyticsSink
) {

    /**
     * Nullable so dispose can drop the screen; later results reach it through view?. and are lost.
     */
    private var view: ProfileEditView? = view
    private val disposables = CompositeDisposable()
    private var user: User? = null
    private var phoneNumber: String? = null

    init {
        userRepository.getUser().observeDisk()
            .filterPresentFlowable()
            .take(1)
            .subscribeOn(view.ioScheduler)
            .observeOn(view.mainThreadScheduler)
            .subscribe { onUserLoaded(it) }
            .addTo(disposables)
        // A field is checked when it loses focus; typing in a name updates the name shown above.
        view.observeFirstNameFocus().skipInitialValue().filter { !it }
            .subscribe { this.view?.validateFirstName() }.addTo(disposables)
        view.observeLastNameFocus().skipInitialValue().filter { !it }
            .subscribe { this.view?.validateLastName() }.addTo(disposables)
        view.observeEmailFocus().skipInitialValue().filter { !it }
            .subscribe { this.view?.validateEmail() }.addTo(disposables)
        view.observeFirstNameChanges().skipInitialValue()
            .mergeWith(view.observeLastNameChanges().skipInitialValue())
            .subscribe { this.view?.run { setNameFields(currentFirstName(), currentLastName()) } }
            .addTo(disposables)
    }

    private fun onUserLoaded(user: User) {
        this.user = user
        view?.bindUser(user)
        view?.setNameFields(user.firstName, user.lastName)
        user.phoneNumber?.let { view?.setPhoneNumber(it) }
    }

    fun onAvatarClicked() {
        view?.showPhotoBottomSheet()
    }

    fun onPhotoUriPicked(uri: Uri) {
        view?.startImageCrop(uri)
    }

    /**
     * The cropped picture is scaled down before it is uploaded as the new avatar.
     */
    fun setAvatarFile(file: File) {
        val view = view ?: return
        view.setLoading(true)
        imageHandler.resizeImage2(file)
            .switchMap {
                userRepository.uploadProfilePhoto(it)
                    .observeApi(ErrorHandlingTransformer.create(view.qRxErrorInterface))
                    .filterPresent()
            }
            .subscribeOn(view.ioScheduler)
            .observeOn(view.mainThreadScheduler)
            .doFinally { this.view?.setLoading(false) }
            .onErrorResumeNext { t: Throwable -> view.getErrorDialog<User>(t) }
            .subscribe { onUserSaved(it) }
            .addTo(disposables)
    }

    /**
     * A number picked in the phone number flow is shown at once and saved only after its SMS code
     * is verified.
     */
    fun setPhoneNumber(number: Phonenumber.PhoneNumber) {
        phoneNumber = PhoneNumberUtil.getInstance().format(number, PhoneNumberUtil.PhoneNumberFormat.E164)
        view?.setPhoneNumber(PhoneNumberFormatter.formatPhoneNumber(number, false))
        view?.launchSmsVerification()
    }

    fun onPhoneVerified(referenceCode: String) {
        save(UpdateUserRequest(phoneNumber = phoneNumber, phoneVerificationReference = referenceCode))
    }

    fun onSaveClicked() {
        val view = view ?: return
        val valid = view.validateFirstName() and view.validateLastName() and view.validateEmail()
        if (!valid) {
            view.showInvalidProfileDialog().subscribe().addTo(disposables)
            return
        }
        val emailChanged = view.currentEmail() != user?.username
        val request = UpdateUserRequest(
            firstName = view.currentFirstName(),
            lastName = view.currentLastName(),
            username = if (emailChanged) view.currentEmail() else null
        )
        if (emailChanged) {
            view.showVerifyEmailDialog()
                .filter { it }
                .subscribe { saveAuthenticated(request) }
                .addTo(disposables)
        } else {
            save(request)
        }
    }

    /**
     * A new email is saved only after the device owner is confirmed; without a secured device the
     * user is told to set one up and nothing is saved.
     */
    private fun saveAuthenticated(request: UpdateUserRequest) {
        val view = view ?: return
        if (view.isDeviceSecure()) {
            view.authenticate()
                .filter { it }
                .subscribe { save(request) }
                .addTo(disposables)
        } else {
            view.showBiometricsNeededDialog().subscribe().addTo(disposables)
        }
    }

    private fun save(request: UpdateUserRequest) {
        val view = view ?: return
        view.setSaving(true)
        userRepository.updateUser(request)
            .observeApi(ErrorHandlingTransformer.create(view.qRxErrorInterface))
            .filterPresent()
            .subscribeOn(view.ioScheduler)
            .observeOn(view.mainThreadScheduler)
            .doFinally { this.view?.setSaving(false) }
            .onErrorResumeNext { t: Throwable -> view.getErrorDialog<User>(t) }
            .subscribe { onUserSaved(it) }
            .addTo(disposables)
    }

    private fun onUserSaved(user: User) {
        tracker.setUserProfile(user.firstName, user.lastName, user.username)
        onUserLoaded(user)
    }

    fun confirmDeleteAccount() {
        val view = view ?: return
        view.showDeleteAccountDialog()
            .filter { it }
            .switchMap {
                userRepository.deleteAccountUseCase()
                    .observeApi(ErrorHandlingTransformer.create(view.qRxErrorInterface))
                    .filterPresent()
            }
            .subscribeOn(view.ioScheduler)
            .observeOn(view.mainThreadScheduler)
            .onErrorResumeNext { t: Throwable -> view.getErrorDialog<Boolean>(t) }
            .subscribe { onAccountDeleted() }
            .addTo(disposables)
    }

    /**
     * The same clean-up as logging out: every outside session ends before the start screen opens.
     */
    private fun onAccountDeleted() {
        qAppIndexing.clearAll().subscribe().addTo(disposables)
        qGoogleAuth.clearSession()
        facebook.clearSession()
        zendesk.clearChatVisitorNotes()
        qMixPanel.onLogout()
        qSift.clearUserId()
        logging.clearUserId()
        view?.openStartScreen()
    }

    /**
     * Returns true when the back press is handled here: with unsaved name or email changes the
     * user is asked first, and the screen closes only if they discard them.
     */
    fun handleBackPressed(): Boolean {
        val view = view ?: return false
        val user = user ?: return false
        val changed = view.currentFirstName() != user.firstName ||
            view.currentLastName() != user.lastName ||
            view.currentEmail() != user.username
        if (!changed) return false
        view.showDiscardChangesDialog()
            .filter { it }
            .subscribe { this.view?.finishActivity() }
            .addTo(disposables)
        return true
    }

    fun dispose() {
        disposables.dispose()
        view = null
    }
}
