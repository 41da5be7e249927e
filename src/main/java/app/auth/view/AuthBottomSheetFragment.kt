/*
 * Bottom sheet that offers sign-up or sign-in and forwards its buttons and lifecycle events to a
 * SignUpPresenter. onCreate injects the dependencies and reads the sign-up flag. onCreateView then
 * builds the presenter from them, so injection must come first or the lateinit fields would throw.
 * As the FacebookSignUpView, the fragment receives the presenter's results and either updates its
 * text and buttons or dismisses itself and opens another activity.
 */
package app.auth.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.analytics2.AnalyticsTracker
import app.common.Optional
import app.common.QFeatures
import app.databinding.ButtonsBinding
import app.di.activity.ScreenFactory
import app.dialog.Dialogs.ConfirmDialogBuilder
import app.facebook.FacebookClient
import app.goals4.DeviceIdProvider
import app.goals4.EntryPoint
import app.goals4.PriorityDownloadAccess
import app.membership.provider.MembershipUseCaseFactory
import app.prefs.QPrefs
import app.referral3.ReferralFactory
import app.setup.DeviceSafetyChecker
import app.setup.LoginService
import app.signup.SignUpPresenter
import app.ui.view.setVisible
import app.user.UserUseCases
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.activities.auth.views.EmailAuthActivity
import com.torrevik.activities.auth.views.VerifyMfaActivity
import com.torrevik.activities.signup.views.EmailMissingActivity
import com.torrevik.data.api.bodies.requests.FacebookRequest
import com.torrevik.data.api.bodies.responses.ValidateSignUpCodeResponse
import com.torrevik.fragments.QBottomSheetFragment
import com.torrevik.main.views.MainActivity
import com.torrevik.signup.views.PhoneNumberActivity
import com.torrevik.signup.views.SignUpCodeActivity
import deeplink.ReferralLinkService
import features.FeatureProviderFactory
import io.reactivex.Observable
import javax.inject.Inject
import signup.AccountStatus
import signup.EmailCheckResult
import signup.FacebookSignUpView
import signup.SignUpCodeView
import app.signup.account.AuthTracking

class AuthBottomSheetFragment :
    QBottomSheetFragment(),
    FacebookSignUpView {

    @Inject
    lateinit var safetyNet: DeviceSafetyChecker

    @Inject
    lateinit var authTracking: AuthTracking

    @Inject
    lateinit var tracking: AnalyticsTracker

    @Inject
    lateinit var facebook: FacebookClient

    @Inject
    lateinit var google: LoginService

    @Inject
    lateinit var branch: ReferralLinkService

    @Inject
    lateinit var essentialDataDownloader: PriorityDownloadAccess

    @Inject
    lateinit var userRepository: UserUseCases

    @Inject
    lateinit var featuresRepository: FeatureProviderFactory

    @Inject
    lateinit var sessionStore: MembershipUseCaseFactory

    @Inject
    lateinit var referralRepository: ReferralFactory

    @Inject
    lateinit var prefs: QPrefs

    @Inject
    lateinit var features: QFeatures

    private lateinit var binding: ButtonsBinding

    /**
     * Read from arguments in onCreate. Instances must come from the companion factories, or
     * requireArguments throws.
     */
    private var isSignUp: Boolean = false

    /**
     * Assigned in onCreateView. Lifecycle callbacks and clicks that reach it before then would
     * throw.
     */
    private lateinit var presenter: SignUpCodeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.getApplicationComponent()
            .smartLockComponent(ScreenFactory(qActivity!!, savedInstanceState))
            .inject(this)
        isSignUp = requireArguments().getBoolean(IS_SIGN_UP)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_authentication_bottom_sheet_dialog, container, false)

        binding.iconImage.setOnClickListener { dismiss() }
        // Each button forwards to one presenter method; the views hold no logic of their own.
        binding.primaryButton.setOnClickListener { presenter.hideKeyboard() }
        binding.tertiaryButton.setOnClickListener { presenter.showTermsScreen() }
        binding.secondaryButton.setOnClickListener { presenter.showEmailError() }
        binding.quaternaryButton.setOnClickListener { presenter.showLoading() }
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()

        presenter = SignUpPresenter(
            this, isSignUp, safetyNet, google, authTracking, branch,
            essentialDataDownloader, userRepository, featuresRepository,
            tracking, referralRepository, prefs, features
        )

        return binding.contentLayout
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful return from the sign-up code screen is handled here. A null data
        // intent or a missing extra under that key throws.
        if (requestCode == SIGN_UP_INTENT && resultCode == Activity.RESULT_OK) {
            val result = requireNotNull(data!!.getParcelableExtra<ValidateSignUpCodeResponse>("com.torrevik.signup.SignUpCodeData"))
            presenter.onCodeValidated(result)
        }
        // Every result, whatever its request code, is also forwarded to both login clients.
        google.onActivityResult(requestCode, resultCode, data)
        facebook.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * The outgoing state bundle is handed to the Google login service.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        google.onCreate(outState)
    }

    override fun onStart() {
        super.onStart()
        presenter.goBack()

        // The sheet container is the layout's parent. This requires the content view to be
        // attached, which holds by onStart. Forcing STATE_EXPANDED opens the sheet fully instead
        // of at its peek height.
        val sheet = binding.contentLayout.parent as View
        sheet.background = ContextCompat.getDrawable(requireContext(), R.drawable.bottom_sheet_background)

        val behavior = BottomSheetBehavior.from(sheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onStop() {
        super.onStop()
        presenter.showSignUpError()
    }

    override fun getFacebookToken(): String {
        return getString(R.string.root_dialog_content)
    }

    override fun setLoadingVisible(enabled: Boolean) {
        binding.secondaryButton.setVisible(enabled)
    }

    override fun observeFacebookRequest(): Observable<FacebookRequest> {
        return facebook.loginWithFacebook(requireActivity())
    }

    /**
     * The confirm dialog emits the user's choice. Positive goes to the password screen and
     * negative hides the keyboard. switchMap then maps each choice to facebookAuthScenario, so the
     * caller gets one empty Optional per answer.
     */
    override fun observeEmailCheck(): Observable<Optional<EmailCheckResult>> {
        return ConfirmDialogBuilder(requireContext())
            .setTitleRes(R.string.social_login_dialog_title)
            .setMessageRes(R.string.facebook_login_dialog_content)
            .setPositiveButton(R.string.social_login_dialog_action2)
            .setNegativeButton(R.string.social_login_dialog_action1)
            .show
            .observeOn(mainThreadScheduler)
            .doOnNext { accepted -> if (accepted) presenter.navigateToPasswordScreen() else presenter.hideKeyboard() }
            .switchMap { facebookAuthScenario() }
    }

    /**
     * Same dialog flow as observeEmailCheck with the Google message. Each answer yields
     * googleAuthScenario's single empty Optional.
     */
    override fun observeUserStatus(): Observable<Optional<AccountStatus>> {
        return ConfirmDialogBuilder(requireContext())
            .setTitleRes(R.string.social_login_dialog_title)
            .setMessageRes(R.string.google_login_dialog_content)
            .setPositiveButton(R.string.social_login_dialog_action2)
            .setNegativeButton(R.string.social_login_dialog_action1)
            .show
            .observeOn(mainThreadScheduler)
            .doOnNext { accepted -> if (accepted) presenter.navigateToPasswordScreen() else presenter.hideKeyboard() }
            .switchMap { googleAuthScenario() }
    }

    /**
     * Opens MFA verification for Facebook with this device's Android ID. A null email throws at
     * email!!.
     */
    override fun signUpWithEmail(email: String?, mfaToken: String, description: String) {
        startActivity(VerifyMfaActivity.newIntent(requireContext(), VerifyMfaActivity.AuthMethod.FACEBOOK, email!!, DeviceIdProvider.getAndroidId(requireContext()), mfaToken, description))
    }

    /**
     * Same as signUpWithEmail, but with the GOOGLE method.
     */
    override fun loginWithEmail(email: String?, mfaToken: String, description: String) {
        startActivity(VerifyMfaActivity.newIntent(requireContext(), VerifyMfaActivity.AuthMethod.GOOGLE, email!!, DeviceIdProvider.getAndroidId(requireContext()), mfaToken, description))
    }

    /**
     * dismissAllowingStateLoss lets the sheet close even after state has been saved, before the
     * next screen starts. The other navigation methods below use it the same way.
     */
    override fun showEmailInUse(email: String?) {
        dismissAllowingStateLoss()
        startActivity(EmailAuthActivity.createIntent(requireContext(), true, email))
    }

    override fun showSignUpSuccess() {
        dismissAllowingStateLoss()
        // The host activity's intent data URI, which is null if there is none, is copied onto the
        // email screen's intent.
        val emailIntent = EmailAuthActivity.createIntent(requireContext(), false)
        emailIntent.data = activity?.intent?.data
        startActivity(emailIntent)
    }

    /**
     * Starts the main screen in a new task and finishes the host activity, leaving this flow.
     */
    override fun showPasswordField() {
        dismissAllowingStateLoss()
        startActivity(MainActivity.createIntentInNewTask(requireContext(), true))
        finishActivity()
    }

    /**
     * The result returns through onActivityResult under SIGN_UP_INTENT.
     */
    override fun showNameField() {
        startActivityForResult(SignUpCodeActivity.createIntent(requireContext()), SIGN_UP_INTENT)
    }

    /**
     * Shows the formatted footer and hides the quaternary button. onEmailEntered does the same
     * with raw text.
     */
    override fun showUserNotFound(title: String, subtitle: String) {
        binding.footerText.text = getString(R.string.auth_bottom_sheet_create_account_membership_gifting, title, subtitle)
        binding.quaternaryButton.setVisible(false)
    }

    override fun onEmailEntered(text: String) {
        binding.footerText.text = text
        binding.quaternaryButton.setVisible(false)
    }

    /**
     * The main-screen intent is passed to EmailMissingActivity's intent, and the host activity is
     * then finished.
     */
    override fun showFacebookError(facebookToken: String) {
        val mainIntent = MainActivity.createIntentInNewTask(requireContext(), true)
        val emailIntent = EmailMissingActivity.createIntent(requireContext(), facebookToken, mainIntent)
        dismissAllowingStateLoss()
        startActivity(emailIntent)
        finishActivity()
    }

    /**
     * Log-in state: shows the log-in subtitle and hides the title, footer and quaternary button.
     * showFacebookButton restores all three with the create-account subtitle.
     */
    override fun onFacebookCancelled() {
        binding.subtitleText.text = getString(R.string.auth_bottom_sheet_log_in_title)
        binding.titleText.setVisible(false)
        binding.footerText.setVisible(false)
        binding.quaternaryButton.setVisible(false)
    }

    override fun showFacebookButton() {
        binding.subtitleText.text = getString(R.string.auth_bottom_sheet_create_account_title)
        binding.titleText.setVisible(true)
        binding.footerText.setVisible(true)
        binding.quaternaryButton.setVisible(true)
    }

    /**
     * startActivities launches both intents at once. The phone-number screen is on top and the
     * main screen sits beneath it in the back stack.
     */
    override fun hideLoading() {
        val mainIntent = MainActivity.createIntentInNewTask(requireContext(), true)
        val phoneIntent = PhoneNumberActivity.createIntent(requireContext(), contextOrigin = EntryPoint.ONBOARDING)
        dismissAllowingStateLoss()
        ContextCompat.startActivities(requireContext(), arrayOf(mainIntent, phoneIntent))
        finishActivity()
    }

    private fun facebookAuthScenario(): Observable<Optional<EmailCheckResult>> {
        return Observable.just(Optional.empty())
    }

    private fun googleAuthScenario(): Observable<Optional<AccountStatus>> {
        return Observable.just(Optional.empty())
    }

    companion object {

        /**
         * Argument key for isSignUp, written by the factories below and read in onCreate.
         */
        private const val IS_SIGN_UP = "com.torrevik.auth.isSignup"
        /**
         * Request code linking showNameField's launch to its handling in onActivityResult.
         */
        private const val SIGN_UP_INTENT = 12

        fun newSignUpInstance(): AuthBottomSheetFragment {
            return AuthBottomSheetFragment().apply { arguments = Bundle().apply { putBoolean(IS_SIGN_UP, true) } }
        }
        fun newSignInInstance(): AuthBottomSheetFragment {
            return AuthBottomSheetFragment().apply { arguments = Bundle().apply { putBoolean(IS_SIGN_UP, false) } }
        }
    }
}
