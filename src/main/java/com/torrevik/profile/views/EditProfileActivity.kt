/*
 * Runs the edit-profile screen: it shows the user's name, email, phone and avatar, checks the
 * fields, and passes every user action on to a ProfileEditPresenter. The presenter drives the
 * screen back through the ProfileEditView methods. Those calls fill the data-binding fields, open
 * confirm dialogs whose answer comes back as an Observable<Boolean>, run the field checks, and
 * hand out Rx streams of focus and text changes. A photo moves from the bottom sheet to the camera
 * or gallery launcher, then to the presenter, then to the crop launcher, and finally to
 * presenter.setAvatarFile. A phone change leaves through PhoneNumberActivity and returns through
 * onNewIntent, while an SMS check returns a reference code. The presenter is built in onCreate
 * after injection, so all of these paths need onCreate to have run first.
 */
package com.torrevik.profile.views

import app.imagesearch.ActionSheetDialog
import activitybase.BaseActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.ToggleState
import app.setup.LoginService
import biometrics.BiometricAuthenticator
import com.google.i18n.phonenumbers.Phonenumber
import com.jakewharton.rxbinding2.InitialValueObservable
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import com.torrevik.QApplication
import com.torrevik.activities.start.StartActivity
import com.torrevik.data.models.User
import com.torrevik.dynamic.DynamicEntryPoint
import com.torrevik.image.imagecrop.ImageCropActivity
import com.torrevik.signup.views.PhoneNumberActivity
import com.torrevik.smsverification.views.SmsVerificationActivity
import app.customer.CustomerUseCases
import deeplink.ReferralLinkService
import app.di.activity.ScreenFactory
import app.dialog.Dialogs
import app.notifications.ProfileEditPresenter
import app.facebook.FacebookClient
import app.tracking.FraudTracker
import app.image.ImageHandler
import app.image2.ImageSource
import goals.indexing.GoalIndexer
import profile.di.ProfileActivityInjector
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject
import app.listitems.H2TitleFigureViewModel
import analytics.AnalyticsSink
import analytics2.AnalyticsTracker as MixPanelTracker
import app.navigation.AppNavigator
import app.databinding.ObservableString
import app.evvaFen.PopupManager
import app.prefs.QPrefs
import app.profile.binding.ActivityEditProfileBinding
import app.notifications.ProfileEditView
import support.factory.ZendeskUseCaseFactory
import app.analytics2.AnalyticsTracker
import app.user.UserUseCases
import app.goals4.FileUtils
import app.goals4.ImageSourceIntents

/**
 * Acts as the Android host for the presenter: it owns the Activity Result launchers, the menu, the
 * dialogs and the bound layout, and leaves the decisions to the presenter.
 */
class EditProfileActivity : BaseActivity(), ProfileEditView, DynamicEntryPoint {

    @Inject
    lateinit var zendeskRepository: ZendeskUseCaseFactory
    @Inject
    lateinit var appSessionState: ToggleState
    @Inject
    lateinit var imageHandler: ImageHandler
    @Inject
    lateinit var qGoogleAuth: LoginService
    @Inject
    lateinit var prefs: QPrefs
    @Inject
    lateinit var tracker: AnalyticsTracker
    @Inject
    lateinit var logging: AnalyticsSink
    /**
     * Not injected; onCreate builds it from the injected fields, so any result callback or view
     * call that arrives before onCreate would throw on this lateinit.
     */
    lateinit var presenter: ProfileEditPresenter
    @Inject
    lateinit var facebook: FacebookClient
    @Inject
    lateinit var qMixPanel: MixPanelTracker
    @Inject
    lateinit var zendesk: AppNavigator
    @Inject
    lateinit var qBranch: ReferralLinkService
    @Inject
    lateinit var customerRepository: CustomerUseCases
    @Inject
    lateinit var userRepository: UserUseCases
    @Inject
    lateinit var qPopupManager: PopupManager
    @Inject
    lateinit var qSift: FraudTracker
    @Inject
    lateinit var qAppIndexing: GoalIndexer

    private lateinit var binding: ActivityEditProfileBinding

    private var bottomSheet: ActionSheetDialog? = null

    /**
     * Read only by onCreateOptionsMenu; change it through setDeleteAccountVisible so the menu is
     * rebuilt.
     */
    private var deleteAccountVisible = false

    /**
     * Lazy so getString runs with a ready Context; onCreate reads it first, and showAvatar later
     * copies it instead of changing it.
     */
    private val profileHead by lazy {
        H2TitleFigureViewModel(getString(com.torrevik.R.string.personal_info), "",
            ImageSource.UrlPlaceholderImage(imageUrl = null, placeholderRes = com.torrevik.R.drawable.edit_profile_camera),
            styleRes = com.torrevik.R.style.ProfileHead)
    }

    /**
     * Two-way state for the layout, exposed through binding.setActivity(this); the current*
     * getters read these with !!, so they expect bindUser or the layout to have set a value first.
     */
    val firstName = ObservableString()
    val lastName = ObservableString()
    val email = ObservableString()
    val phoneNumber = ObservableString()

    /**
     * Set only through setNameFields, separately from the text values above.
     */
    val firstNameState = ObservableField<String>()
    val lastNameState = ObservableField<String>()

    /**
     * Null means the field is valid; the validate* methods write these and then report whether
     * they are null.
     */
    val firstNameError = ObservableString()
    val lastNameError = ObservableString()
    val emailError = ObservableString()

    private val loading = ObservableBoolean()
    val saving = ObservableBoolean()

    /**
     * Creates one temp .jpg in the cache on first use and reuses its Uri for every capture, so
     * each new photo overwrites the last one; the same Uri goes to TakePicture and then to the
     * presenter.
     */
    private val tempImageUri: Uri by lazy {
        val file = FileUtils.createTempFile(this, "temp_image", ".jpg", useCache = true)
        FileUtils.getUriForFile(this, file)
    }

    /**
     * Launchers are registered as property initializers so registration happens while the activity
     * is constructed, before it starts, as the Activity Result API requires. On OK the cropped
     * File is expected under the "com.torrevik.File" extra; the sheet is dismissed only here, so a
     * cancelled crop leaves it open for another try.
     */
    private val imageCropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val croppedImageFile = it.data!!.getSerializableExtra("com.torrevik.File") as File
            presenter.setAvatarFile(croppedImageFile)
            bottomSheet?.dismiss()
        }
    }

    /**
     * The picked image's Uri comes in the result intent's data; a result without it is ignored.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.data?.let { data ->
                presenter.onPhotoUriPicked(data)
            }
        }
    }

    /**
     * TakePicture reports true only when the camera wrote the image into tempImageUri.
     */
    private val takePhotoLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        if (it) {
            presenter.onPhotoUriPicked(tempImageUri)
        }
    }

    /**
     * On OK the reference code extra is passed to presenter.onPhoneVerified; a cancel or a missing
     * extra does nothing.
     */
    private val phoneVerificationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.getStringExtra("com.torrevik.smsverification.ReferenceCode")?.let(presenter::onPhoneVerified)
        }
    }

    /**
     * The order matters: injection fills the lateinit fields, setContentView creates the binding,
     * the presenter needs the injected fields, and handlePhoneNumberIntent needs the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ProfileActivityInjector.injectEditProfile(QApplication.applicationComponent, ScreenFactory(this, savedInstanceState), this)

        binding = DataBindingUtil.setContentView(this, com.torrevik.R.layout.activity_edit_profile)
        binding.setActivity(this)
        binding.titleFigure.setViewModel(profileHead)
        setupToolbar(binding.toolbar)
        profileHead.imageClickListener = View.OnClickListener { onHeaderClick(it) }

        presenter = ProfileEditPresenter(this, facebook, qMixPanel, zendesk, qBranch, customerRepository, userRepository,
            qPopupManager, qSift, qAppIndexing, prefs, zendeskRepository, appSessionState, imageHandler, qGoogleAuth,
            tracker, logging)

        val intent = intent
        handlePhoneNumberIntent(intent)
    }

    /**
     * Save is always inflated; the delete item is added only while deleteAccountVisible is true,
     * which invalidateOptionsMenu re-checks.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.torrevik.R.menu.menu_edit_profile, menu)
        if (deleteAccountVisible) {
            menuInflater.inflate(com.torrevik.R.menu.menu_delete_account, menu)
        }
        return true
    }

    /**
     * Returns true for the two handled items and leaves any other item to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            com.torrevik.R.id.action_delete_account -> {
                presenter.confirmDeleteAccount()
                true
            }
            com.torrevik.R.id.action_save -> {
                presenter.onSaveClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun onHeaderClick(view: View) {
        presenter.onAvatarClicked()
    }

    override fun currentFirstName(): String {
        return firstName.get()!!
    }

    override fun currentLastName(): String {
        return lastName.get()!!
    }

    override fun currentEmail(): String {
        return email.get()!!
    }

    /**
     * Called by the presenter; the displayed number is held in the bound phoneNumber field.
     */
    override fun setPhoneNumber(phoneNumber: String) {
        this.phoneNumber.set(phoneNumber)
    }

    /**
     * Swaps only the image in a copy of profileHead, so the title and style stay as built in the
     * lazy initializer.
     */
    override fun showAvatar(url: String?) {
        binding.titleFigure.setViewModel(profileHead.copy(
            image = ImageSource.UrlPlaceholderImage(imageUrl = url, placeholderRes = com.torrevik.R.drawable.edit_profile_camera)))
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.dispose()
    }

    /**
     * Because launchPhoneNumberFlow uses SINGLE_TOP with CLEAR_TOP, the existing instance gets the
     * forwarded intent here instead of a new activity being created, so the phone extra must be
     * handled here too.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handlePhoneNumberIntent(intent)
    }

    private fun setDeleteAccountVisible(visible: Boolean) {
        deleteAccountVisible = visible
        invalidateOptionsMenu()
    }

    /**
     * Clears all three errors so old messages don't stay on freshly loaded data; the email field
     * is filled from user.username.
     */
    override fun bindUser(user: User) {
        setDeleteAccountVisible(user.isDeletable)
        firstName.set(user.firstName)
        lastName.set(user.lastName)
        email.set(user.username)
        firstNameError.set(null)
        lastNameError.set(null)
        emailError.set(null)
        showAvatar(user.avatarUrl)
    }

    override fun launchSmsVerification() {
        phoneVerificationLauncher.launch(SmsVerificationActivity.createIntent(this))
    }

    /**
     * The presenter decides first; only when it returns false does the default back behaviour run.
     */
    override fun onBackPressed() {
        if (!presenter.handleBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun startImageCrop(uri: Uri) {
        imageCropLauncher.launch(ImageCropActivity.createProfileImageIntent(this, uri))
    }

    override fun setLoading(loading: Boolean) {
        this.loading.set(loading)
    }

    /**
     * The sheet is kept in bottomSheet so the crop callback can dismiss it; each call replaces the
     * reference. The primary button captures into tempImageUri and the secondary opens the image
     * picker.
     */
    override fun showPhotoBottomSheet() {
        val imageSource = ImageSource.ResImageWithBackground(
            com.torrevik.R.drawable.ic_camera,
            com.torrevik.R.color.bottom_sheet_camera_icon_tint_color,
            com.torrevik.R.drawable.ic_camera_background_blue)

        val listener: ActionSheetDialog.Listener = object : ActionSheetDialog.Listener {
            override fun onPrimaryClick() {
                takePhotoLauncher.launch(tempImageUri)
            }

            override fun onSecondaryClick() {
                pickImageLauncher.launch(ImageSourceIntents.createPickImageIntent(this@EditProfileActivity))
            }
        }

        bottomSheet = ActionSheetDialog(
            title = getString(com.torrevik.R.string.add_photo_bottom_sheet_title),
            image = imageSource,
            primaryButton = ActionSheetDialog.ButtonData(
                getString(com.torrevik.R.string.button_take_selfie),
                ContextCompat.getDrawable(this, com.torrevik.R.drawable.ic_camera_white)),
            secondaryButton = ActionSheetDialog.ButtonData(
                getString(com.torrevik.R.string.button_sheet_pick_from_photos),
                ContextCompat.getDrawable(this, com.torrevik.R.drawable.ic_image)),
            activity = this,
            callback = listener
        )
        bottomSheet?.show()
    }

    override fun setSaving(saving: Boolean) {
        this.saving.set(saving)
    }

    override fun setNameFields(first: String?, second: String?) {
        firstNameState.set(first)
        lastNameState.set(second)
    }

    override fun authenticate(): Observable<Boolean> {
        return BiometricAuthenticator().authenticate(this, false, true, true)
    }

    override fun showBiometricsNeededDialog(): Observable<Boolean> {
        return Dialogs.ConfirmDialogBuilder(this)
            .setTitleRes(com.torrevik.R.string.edit_profile_biometrics_needed_title)
            .setMessageRes(com.torrevik.R.string.edit_profile_biometrics_needed_description)
            .show
    }

    /**
     * The message is built when the dialog opens by re-running all three checks, which also
     * refreshes the inline error fields.
     */
    override fun showInvalidProfileDialog(): Observable<Boolean> {
        return Dialogs.ConfirmDialogBuilder(this)
            .setTitleRes(com.torrevik.R.string.dialog_invalid_profile_data_title)
            .setMessage(buildValidationMessage())
            .setPositiveButton(android.R.string.ok)
            .show
    }

    override fun showDeleteAccountDialog(): Observable<Boolean> {
        return Dialogs.ConfirmDialogBuilder(this)
            .setTitleRes(com.torrevik.R.string.delete_account_title)
            .setMessageRes(com.torrevik.R.string.delete_account_message)
            .setPositiveButton(com.torrevik.R.string.menu_delete)
            .setNegativeButton(com.torrevik.R.string.cancel)
            .show
    }

    override fun showDiscardChangesDialog(): Observable<Boolean> {
        return Dialogs.ConfirmDialogBuilder(this)
            .setMessageRes(com.torrevik.R.string.confirm_discard_changes)
            .setPositiveButton(com.torrevik.R.string.discard)
            .setNegativeButton(com.torrevik.R.string.cancel)
            .show
    }

    /**
     * The title is formatted with the email as it stands when the dialog opens.
     */
    override fun showVerifyEmailDialog(): Observable<Boolean> {
        return Dialogs.ConfirmDialogBuilder(this)
            .setTitle(getString(com.torrevik.R.string.dialog_verify_email_address_title, email.get()))
            .setMessageRes(com.torrevik.R.string.dialog_verify_email_address_content)
            .setPositiveButton(com.torrevik.R.string.yes_continue)
            .setNegativeButton(com.torrevik.R.string.no_edit)
            .show
    }

    override fun isDeviceSecure(): Boolean {
        return BiometricAuthenticator().isDeviceSecure2(this)
    }

    /**
     * An empty first name gets the required error and any other value clears it; the result is
     * read back from the field just set.
     */
    override fun validateFirstName(): Boolean {
        firstNameError.set(if (firstName.isEmpty()) getString(com.torrevik.R.string.error_field_required) else null)
        return firstNameError.get() == null
    }

    override fun validateLastName(): Boolean {
        lastNameError.set(if (lastName.isEmpty()) getString(com.torrevik.R.string.error_field_required) else null)
        return lastNameError.get() == null
    }

    override fun validateEmail(): Boolean {
        val str = email.get()
        val error = when {
            str.isNullOrEmpty() -> getString(com.torrevik.R.string.error_field_required)
            !Patterns.EMAIL_ADDRESS.matcher(str).matches() -> getString(com.torrevik.R.string.error_invalid_email)
            else -> null
        }

        emailError.set(error)
        return emailError.get() == null
    }

    /**
     * Opens the phone-number flow in edit mode; when it finishes it fires nextIntent.
     */
    fun launchPhoneNumberFlow() {
        // This screen is handed to the phone number flow as the intent to open once it is done
        val nextIntent = Intent(this, EditProfileActivity::class.java).apply {
            // SINGLE_TOP together with CLEAR_TOP closes the screens above this one and reuses this
            // instance through onNewIntent.
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        startActivity(PhoneNumberActivity.createIntent(this,
            editPhoneNumber = true,
            forwardIntent = nextIntent))
    }

    override fun openStartScreen() {
        startActivity(StartActivity.createIntent(this))
    }

    /**
     * Builds one line for each failing field. delimiter stays empty until the first failure, so
     * there is no leading newline: if only the last name and email fail, the result is lastName,
     * newline, email.
     */
    private fun buildValidationMessage(): String {
        val builder = StringBuilder()
        var delimiter = ""
        if (!validateFirstName()) {
            builder.append("")
            builder.append(getString(com.torrevik.R.string.dialog_invalid_profile_data_first_name))
            delimiter = System.getProperty("line.separator")
        }
        if (!validateLastName()) {
            builder.append(delimiter)
            builder.append(getString(com.torrevik.R.string.dialog_invalid_profile_data_last_name))
            delimiter = System.getProperty("line.separator")
        }
        if (!validateEmail()) {
            builder.append(delimiter)
            builder.append(getString(com.torrevik.R.string.dialog_invalid_profile_data_email))
        }
        return builder.toString()
    }

    /**
     * When the extra is absent, as on a normal launch, the cast yields null and nothing happens;
     * otherwise the number goes to the presenter.
     */
    private fun handlePhoneNumberIntent(intent: Intent) {
        val phoneNumber = intent.getSerializableExtra("com.torrevik.PhoneNumber") as Phonenumber.PhoneNumber?
        phoneNumber?.let {
            presenter.setPhoneNumber(phoneNumber)
        }
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, EditProfileActivity::class.java)
        }
    }

    /**
     * Each RxBinding stream sends the current value as soon as it is subscribed to; the streams
     * read binding, so the presenter may subscribe only after onCreate.
     */
    override fun observeLastNameFocus(): InitialValueObservable<Boolean> {
        return RxView.focusChanges(binding.lastNameInput)
    }

    override fun observeLastNameChanges(): InitialValueObservable<TextViewAfterTextChangeEvent> {
        return RxTextView.afterTextChangeEvents(binding.lastNameInput)
    }

    override fun observeEmailFocus(): InitialValueObservable<Boolean> {
        return RxView.focusChanges(binding.emailInput)
    }

    override fun observeEmailChanges(): InitialValueObservable<TextViewAfterTextChangeEvent> {
        return RxTextView.afterTextChangeEvents(binding.emailInput)
    }

    override fun observeFirstNameFocus(): InitialValueObservable<Boolean> {
        return RxView.focusChanges(binding.firstNameInput)
    }

    override fun observeFirstNameChanges(): InitialValueObservable<TextViewAfterTextChangeEvent> {
        return RxTextView.afterTextChangeEvents(binding.firstNameInput)
    }
}
