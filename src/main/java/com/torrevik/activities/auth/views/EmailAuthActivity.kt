/*
 * Collects first name, last name, email and password for either sign-in or sign-up, as chosen by
 * an intent extra, and sends every edit, focus loss and submit to a SignInPresenter built at the
 * end of onCreate. The presenter calls back through the AccountsView methods below to set or clear
 * field errors, switch the sign-in button, fill credentials, and open the reset password, MFA or
 * main screens. onCreate must inject the fields before it builds the presenter, because the
 * presenter's constructor receives the injected services. The injected LoginService follows the
 * activity lifecycle: it connects in onStart, disconnects in onStop, and receives activity results
 * and the saved state bundle.
 */
package com.torrevik.activities.auth.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.ViewCompat
import javax.inject.Inject
import app.ui.view.setVisible
import app.databinding.ActivityEmailAuthBinding
import app.databinding.EmptyTextWatcher
import app.presenter3.AccountsView
import app.presenter3.BaseView
import app.auth.presenter.SignInPresenter
import app.signup.account.AuthTracking
import app.goals4.DeviceIdProvider
import app.goals4.EntryPoint
import app.goals4.PriorityDownloadAccess
import app.setup.DeviceSafetyChecker
import app.setup.LoginService
import app.user.UserUseCases
import app.di.activity.ScreenFactory
import activitybase.BaseActivity
import features.FeatureProviderFactory
import deeplink.ReferralLinkService
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.main.views.MainActivity
import com.torrevik.password.ResetPasswordActivity
import com.torrevik.signup.views.PhoneNumberActivity

class EmailAuthActivity : BaseActivity(), AccountsView {

	@Inject
	lateinit var googleAuth: LoginService

	@Inject
	lateinit var safetyNet: DeviceSafetyChecker

	@Inject
	lateinit var dataDownloader: PriorityDownloadAccess

	@Inject
	lateinit var featuresRepository: FeatureProviderFactory

	@Inject
	lateinit var userRepository: UserUseCases

	@Inject
	lateinit var qBranch: ReferralLinkService

	@Inject
	lateinit var authTracking: AuthTracking

	/**
	 * Set from DeviceIdProvider.getAndroidId in onCreate and handed to the presenter.
	 */
	private lateinit var deviceId: String
	private lateinit var presenter: BaseView
	/**
	 * Read from the intent and false when the extra is absent. It picks the header texts, the
	 * visibility of the name fields, password info and submit button, and what showMain opens.
	 */
	private var isSignup = false
	private var signUpCode: String? = null
	/**
	 * Each focus flag is set true when its field gains focus and false when it loses it.
	 * textWatcher clears the error only for the first true flag, checked in the order first name,
	 * last name, email, password.
	 */
	private var firstNameFocused = false
	private var lastNameFocused = false
	private var emailFocused = false
	private var passwordFocused = false
	private lateinit var binding: ActivityEmailAuthBinding

	/**
	 * Uses the toolbar_elevation dimension when elevated and 0 otherwise.
	 */
	private fun setToolbarElevated(elevated: Boolean) {
		ViewCompat.setElevation(
				binding.toolbar,
				if (elevated) resources.getDimensionPixelOffset(R.dimen.toolbar_elevation).toFloat() else 0f
		)
	}

	companion object {

		fun createIntent(
				context: Context,
				isSignup: Boolean,
				signUpCode: String? = null): Intent {
			val intent = Intent(context, EmailAuthActivity::class.java)
			// These keys must match the ones onCreate reads back. A null signUpCode is stored as
			// null, so onCreate reads null.
			intent.putExtra("com.torrevik.auth.isSignup", isSignup)
			intent.putExtra("com.torrevik.signup.SignUpCode", signUpCode)
			return intent
		}
	}

	/**
	 * IME_NULL comes from the Enter key and IME_ACTION_GO from the soft keyboard, which passes a
	 * null event. Calling the presenter only on a null event or ACTION_DOWN keeps a key press from
	 * triggering twice, while ACTION_UP is still consumed. Any other action id returns false so
	 * default handling runs.
	 */
	val editorActionListener = TextView.OnEditorActionListener { _, id, event ->
		if (id == EditorInfo.IME_NULL || id == EditorInfo.IME_ACTION_GO) {
			if (event == null || event.action == KeyEvent.ACTION_DOWN) {
				presenter.showEmpty()
			}
			return@OnEditorActionListener true
		}
		false
	}

	/**
	 * One watcher is shared by all four fields. After each edit it reports all four current
	 * values, turning null text into "".
	 */
	val textWatcher = object : EmptyTextWatcher() {

		override fun afterTextChanged(s: Editable) {
			when {
				firstNameFocused -> clearFirstNameError()
				lastNameFocused -> clearLastNameError()
				emailFocused -> clearEmailError()
				passwordFocused -> clearPasswordError()
			}
			val firstName: String = binding.firstNameET.text?.toString() ?: ""
			val lastName: String = binding.lastNameET.text?.toString() ?: ""
			val email: String = binding.emailET.text?.toString() ?: ""
			val password: String = binding.passwordET.text?.toString() ?: ""
			presenter.showDetails(firstName, lastName, email, password)

		}
	}

	/**
	 * Gaining focus only records the flag. Losing focus sends that field's text to its own
	 * presenter method and clears the flag. For example, leaving emailET calls showMessage with
	 * the typed email and sets emailFocused to false.
	 */
	val focusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
		if (hasFocus) {
			when (v.id) {
				R.id.emailET -> emailFocused = hasFocus
				R.id.firstNameET -> firstNameFocused = hasFocus
				R.id.lastNameET -> lastNameFocused = hasFocus
				R.id.passwordET -> passwordFocused = hasFocus
			}
		} else {
			when (v.id) {
				R.id.emailET -> {
					val email: String = binding.emailET.text?.toString() ?: ""
					presenter.showMessage(email)
					emailFocused = hasFocus
				}
				R.id.firstNameET -> {
					val firstName: String = binding.firstNameET.text?.toString() ?: ""
					presenter.showTitle(firstName)
					firstNameFocused = hasFocus
				}
				R.id.lastNameET -> {
					val lastName: String = binding.lastNameET.text?.toString() ?: ""
					presenter.showLabel(lastName)
					lastNameFocused = hasFocus
				}
				R.id.passwordET -> {
					val password: String = binding.passwordET.text?.toString() ?: ""
					presenter.showWarning(password)
					passwordFocused = hasFocus
				}
			}
		}
	}

	override fun showResetPassword() {
		startActivity(ResetPasswordActivity.createIntent(this))
	}

	override fun submitSignIn() {
		presenter.showDialog(binding.emailET.text.toString(), binding.passwordET.text.toString())
	}

	override fun clearFirstNameError() {
		binding.firstNameTIL.error = ""
	}

	override fun showLastNameRequired() {
		binding.lastNameTIL.error = getString(R.string.error_field_required)
	}

	/**
	 * showPasswordRequired and showPasswordInvalid hide passwordInfo, so clearing the error shows
	 * it again, but only in sign-up mode.
	 */
	override fun clearPasswordError() {
		binding.passwordTIL.error = ""
		binding.passwordInfo.setVisible(isSignup)
	}

	override fun getRootDialogContent(): String {
		return getString(R.string.root_dialog_content)
	}

	/**
	 * The email is read from the field when the presenter asks, not saved earlier.
	 */
	override fun showMfaVerification(deviceId: String, token: String, description: String) {
		startActivity(VerifyMfaActivity.newIntent(this,
				VerifyMfaActivity.AuthMethod.EMAIL,
				binding.emailET.text.toString(),
				deviceId,
				token,
				description))
	}

	override fun showFirstNameRequired() {
		binding.firstNameTIL.error = getString(R.string.error_field_required)
	}

	override fun disableSignInButton() {
		binding.signInButton.isEnabled = false
	}

	override fun submitSignUp() {
		presenter.showSummary(binding.emailET.text.toString(),
				binding.passwordET.text.toString(),
				binding.firstNameET.text.toString(),
				binding.lastNameET.text.toString())
	}

	override fun clearEmailError() {
		binding.emailTIL.error = ""
	}

	override fun showPasswordRequired() {
		binding.passwordTIL.error = getString(R.string.error_field_required)
		binding.passwordInfo.setVisible(false)
	}

	override fun showPasswordInvalid() {
		binding.passwordTIL.error = getString(R.string.error_invalid_password)
		binding.passwordInfo.setVisible(false)
	}

	override fun showMain() {
		// The incoming intent's data is copied so that MainActivity receives the same URI this
		// activity was opened with.
		val mainIntent = MainActivity.createIntentInNewTask(this, true)
		mainIntent.data = intent.data

		// In sign-up, startActivities puts PhoneNumberActivity on top of MainActivity, so going
		// back from it reaches main, and this activity is not finished here. In sign-in, only main
		// is opened and this activity finishes.
		if (isSignup) {
			startActivities(arrayOf(
					mainIntent,
					PhoneNumberActivity.createIntent(this, contextOrigin = EntryPoint.ONBOARDING)))
		} else {
			startActivity(mainIntent)
			finish()
		}
	}

	override fun enableSignInButton() {
		binding.signInButton.isEnabled = true
	}

	override fun clearLastNameError() {
		binding.lastNameTIL.error = ""
	}

	override fun showEmailRequired() {
		binding.emailTIL.error = getString(R.string.error_field_required)
	}

	override fun fillCredentials(email: String, password: String) {
		binding.emailET.setText(email)
		binding.passwordET.setText(password)
	}

	override fun showEmailInvalid() {
		binding.emailTIL.error = getString(R.string.error_invalid_email)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Results are passed on after the base class has handled them.
		googleAuth.onActivityResult(requestCode, resultCode, data)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The component gets a ScreenFactory built from this activity and its saved state. inject
		// must run before any injected field is read.
		val screenComponent = QApplication.applicationComponent
				.smartLockComponent(ScreenFactory(this, savedInstanceState))
		screenComponent.inject(this)

		deviceId = DeviceIdProvider.getAndroidId(this)
		isSignup = intent.getBooleanExtra("com.torrevik.auth.isSignup", false)
		signUpCode = intent.getStringExtra("com.torrevik.signup.SignUpCode")

		binding = ActivityEmailAuthBinding.inflate(layoutInflater)

		binding.headerText.text = getString(if (isSignup) R.string.auth_header_sign_up
		else R.string.auth_header_sign_in)

		binding.titleText.text = getString(if (isSignup) R.string.auth_sub_header_sign_up
		else R.string.auth_sub_header_sign_in)

		initToolbar("", binding.toolbar, true)
		// The toolbar is raised whenever the form is scrolled away from the top and lies flat when
		// scrollY is 0.
		binding.formScroll.viewTreeObserver.addOnScrollChangedListener {
			setToolbarElevated(binding.formScroll.scrollY != 0)
		}

		binding.firstNameTIL.setVisible(isSignup)
		binding.firstNameET.run {
			addTextChangedListener(textWatcher)
			onFocusChangeListener = focusChangeListener
		}

		binding.lastNameTIL.setVisible(isSignup)
		binding.lastNameET.run {
			addTextChangedListener(textWatcher)
			onFocusChangeListener = focusChangeListener
		}

		binding.emailET.run {
			addTextChangedListener(textWatcher)
			onFocusChangeListener = focusChangeListener
		}

		binding.passwordET.run {
			addTextChangedListener(textWatcher)
			onFocusChangeListener = focusChangeListener
			setOnEditorActionListener(editorActionListener)
		}

		binding.passwordInfo.setVisible(isSignup)

		// The submit button appears only in sign-in mode.
		binding.submitButton.setVisible(!isSignup)
		binding.submitButton.setOnClickListener { presenter.hideLoading() }

		binding.signInButton.apply {
			text = getString(if (isSignup) R.string.auth_activity_create_account_button_text
			else R.string.auth_activity_log_in_button_text)
			// A click calls the same presenter method as the password field's Enter or Go action.
			setOnClickListener { presenter.showEmpty() }
			// The button starts disabled. disableSignInButton and enableSignInButton switch it off and on
			// afterwards.
			isEnabled = false
		}

		setContentView(binding.root)

		// The presenter receives this activity as its view, the mode, the sign-up code, the device
		// id, the injected services and the tracking object from the base activity.
		presenter = SignInPresenter(this,
				isSignup,
				signUpCode,
				deviceId,
				googleAuth,
				safetyNet,
				dataDownloader,
				featuresRepository,
				userRepository,
				qBranch,
				authTracking,
				tracking)

		// Only start fresh when not restoring from a saved state.
		if (savedInstanceState == null) {
			// Runs only on first creation, so a recreated activity does not call setLoading again.
			presenter.setLoading(isSignup)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// Detaches this activity from the presenter so it no longer receives calls after
		// destruction.
		presenter.detachView()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// The outgoing state bundle is passed to googleAuth after the base class has written to
		// it.
		googleAuth.onCreate(outState)
	}

	override fun onStart() {
		super.onStart()
		// Connects on every start and disconnects on every stop, so the connection is open only
		// while the activity is visible.
		googleAuth.connect()
	}

	override fun onStop() {
		super.onStop()
		googleAuth.disconnect()
	}
}
