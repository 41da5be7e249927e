/*
 * Runs a four-digit passcode screen that sets, changes or removes the stored passcode. Each
 * number-pad press rebuilds currentInput and pushes the whole string into passcodeInputSubject.
 * observePasscodeFlow redraws the four squares on every emission. Once four digits are present, it
 * runs the single handler that fits the current mode, after a 100 ms delay. Mode and title
 * resources start as NEW_PASSCODE and are reconfigured by the SignUpFormView callbacks
 * setButtonEnabled and showKeyboard, while the other callbacks navigate away. onCreate injects
 * dependencies and builds the presenter before subscribing the flow, and onDestroy disposes that
 * subscription.
 */
package com.torrevik.signup.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import activitybase.ForwardIntentActivity
import app.databinding.ObservableString
import app.databinding.PasscodeBinding
import app.dialog.Dialogs
import app.components.NumPadCoordinator
import app.common.QFeatures
import app.data.DataClearer
import app.data.ToggleState
import app.destinations.MelnoFenForkIntents
import app.goals4.EntryPoint
import app.membership.provider.MembershipUseCaseFactory
import app.prefs.QPrefs
import app.security.PassCodeStore
import app.user.UserUseCases
import app.verification.OnboardingMembershipPresenter
import biometrics.BiometricAuthenticator
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.activities.start.StartActivity
import com.torrevik.design.widgets.QNumPad
import com.torrevik.design.widgets.WidgetState
import com.torrevik.goals.suggested.views.GoalSuggestionsActivity
import com.torrevik.main.views.MainActivity
import com.torrevik.membership.productselector.views.ProductSelectorActivity
import com.torrevik.widgets.PasscodeSquareView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.Disposable
import referral.contract.SignUpFormView
import java.util.concurrent.TimeUnit

class PasscodeActivity : ForwardIntentActivity(), SignUpFormView {
    /**
     * Built in onCreate rather than injected, with this activity as its view, so it exists only
     * after onCreate has run.
     */
    lateinit var presenter: OnboardingMembershipPresenter

    /**
     * This field and the other lateinit services below it are filled by inject() in onCreate and
     * then passed into the presenter.
     */
    lateinit var userRepository: UserUseCases

    lateinit var membershipRepository: MembershipUseCaseFactory

    lateinit var prefs: QPrefs

    lateinit var appSessionState: ToggleState

    lateinit var features: QFeatures

    lateinit var qData: DataClearer

    /**
     * Public so the binding, which receives this activity in onCreate, can read the title, error,
     * lock and square states.
     */
    val titleText = ObservableString()

    val errorText = ObservableString()

    /**
     * Set to true after a wrong passcode or a confirmation mismatch, and set back to false as soon
     * as the next non-empty input arrives.
     */
    val inputLocked = ObservableBoolean(false)

    val firstSquareState = ObservableField<PasscodeSquareView.SquareState>()
    val secondSquareState = ObservableField<PasscodeSquareView.SquareState>()
    val thirdSquareState = ObservableField<PasscodeSquareView.SquareState>()
    val fourthSquareState = ObservableField<PasscodeSquareView.SquareState>()
    /**
     * Index 0 to 3 matches the position of each digit in currentInput, which is what renderSquares
     * relies on.
     */
    private val squareStates = listOf(
        firstSquareState, secondSquareState, thirdSquareState, fourthSquareState
    )
    /**
     * Carries the full current input after each key press, including deletions, not single digits.
     */
    private val passcodeInputSubject: PublishSubject<String> = PublishSubject.create()
    private var pendingSubscription: Disposable? = null
    private var passcodeSubscription: Disposable? = null

    private enum class PasscodeMode {
        OLD_PASSCODE,
        NEW_PASSCODE,
        CONFIRM_PASSCODE,
        DEACTIVATE_PASSCODE
    }

    /**
     * Title string resources for each step; the flow handlers read them when switching steps, so
     * they must be set before four digits are entered.
     */
    private var oldTitleRes = 0
    private var newTitleRes = 0
    private var confirmTitleRes = 0

    private var mode = PasscodeMode.NEW_PASSCODE
    /**
     * Holds the first entry while the CONFIRM_PASSCODE step waits for the repeat.
     */
    private var newPasscode = ""
    private var currentInput = ""
    /**
     * Drops by one per wrong entry in OLD_PASSCODE or DEACTIVATE_PASSCODE mode; the flow calls
     * onAttemptsExhausted when it reaches 0.
     */
    private var oldAttemptsLeft = 10

    /**
     * Walks squares 3 down to 0; the square at index currentInput.length is focused, earlier ones
     * are activated and later ones disabled. For "12": square 3 is disabled, square 2 focused, and
     * squares 1 and 0 activated. With four digits none is focused and all four are activated.
     */
    private fun renderSquares() {
        var i = 3
        while (true) {
            squareStates[i].set(
                when {
                    (currentInput.isEmpty() && i == 0) || i == currentInput.length -> PasscodeSquareView.SquareState.FOCUSED
                    currentInput.length > i -> PasscodeSquareView.SquareState.ACTIVATED
                    else -> PasscodeSquareView.SquareState.DISABLED
                }
            )
            if (--i < 0) return
        }
    }

    private fun isNonEmpty(s: String) = s.isNotEmpty()
    private fun isFullLength(s: String) = s.length == 4

    private fun clearInputLock() {
        inputLocked.set(false)
    }
    private fun isWrongOldPasscode(passcode: String, mode: PasscodeMode) =
        (mode == PasscodeMode.OLD_PASSCODE || mode == PasscodeMode.DEACTIVATE_PASSCODE)
            && !PassCodeStore.matchesPassCode(passcode, prefs)

    /**
     * Each miss locks input and clears the entry. From 10 attempts, the plain no-match text shows
     * until the count falls to 3, after which the plural message shows the remaining count, for
     * example 3, 2, 1 and then 0.
     */
    private fun onOldPasscodeWrong() {
        inputLocked.set(true)
        oldAttemptsLeft--
        if (oldAttemptsLeft < 4) {
            errorText.set(resources.getQuantityString(R.plurals.passcode_old_left, oldAttemptsLeft, oldAttemptsLeft))
        } else {
            errorText.set(getString(R.string.error_no_match))
        }
        titleText.set(getString(oldTitleRes))
        currentInput = ""
        renderSquares()
    }

    /**
     * The wrong-passcode branch maps to this count after onOldPasscodeWrong has already
     * decremented it, so the check sees the updated value.
     */
    private fun mapRemainingAttempts(): Int = oldAttemptsLeft
    private fun isNoAttemptsLeft(attempts: Int) = attempts == 0
    private fun onAttemptsExhausted() {
        presenter.loadUser()
    }

    private fun isNewPasscodeMode(mode: PasscodeMode) = mode == PasscodeMode.NEW_PASSCODE
    /**
     * Stores the first entry and moves to confirmation; the flow's trailing step then clears the
     * squares for the repeat.
     */
    private fun onNewPasscodeEntered(passcode: String) {
        newPasscode = passcode
        mode = PasscodeMode.CONFIRM_PASSCODE
        titleText.set(getString(confirmTitleRes))
    }

    private fun isConfirmMatching(passcode: String, mode: PasscodeMode) =
        mode == PasscodeMode.CONFIRM_PASSCODE && newPasscode == passcode
    private fun isOldPasscodeCorrect(passcode: String, mode: PasscodeMode) =
        mode == PasscodeMode.OLD_PASSCODE && PassCodeStore.matchesPassCode(passcode, prefs)

    private fun onSwitchToNewPasscode() {
        mode = PasscodeMode.NEW_PASSCODE
        titleText.set(getString(newTitleRes))
    }

    /**
     * Saves the confirmed passcode, marks fingerprint as set only when the launch intent asked for
     * it, then lets the presenter decide the next screen.
     */
    private fun onPasscodeChanged(passcode: String, activateFingerprint: Boolean) {
        PassCodeStore.savePassCode(passcode, prefs)
        if (activateFingerprint) {
            PassCodeStore.setFingerprintSet(true, prefs)
        }
        tracking.logPasscodeEnabled()
        presenter.recheckMembership(BiometricAuthenticator.canAuthenticate(this))
    }
    private fun isConfirmMismatch(passcode: String, mode: PasscodeMode) =
        mode == PasscodeMode.CONFIRM_PASSCODE && newPasscode != passcode
    /**
     * Returns to NEW_PASSCODE so the whole passcode must be entered twice again; currentInput is
     * cleared by the flow's trailing step.
     */
    private fun onConfirmMismatch() {
        inputLocked.set(true)
        errorText.set(getString(R.string.error_no_match))
        titleText.set(getString(newTitleRes))
        mode = PasscodeMode.NEW_PASSCODE
    }

    private fun isDeactivateCorrect(passcode: String, mode: PasscodeMode) =
        mode == PasscodeMode.DEACTIVATE_PASSCODE &&
            PassCodeStore.matchesPassCode(passcode, prefs)
    /**
     * Runs only after the stored passcode matched in DEACTIVATE_PASSCODE mode.
     */
    private fun onPasscodeDeactivated() {
        PassCodeStore.clear(prefs)
        tracking.logPasscodeDisabled()
        presenter.checkMembershipAfterUpdate(BiometricAuthenticator.canAuthenticate(this))
    }

    /**
     * Inputs shorter than four digits only redraw the squares. For a full entry, mode is read once
     * when flatMap runs, and the six filters are exclusive per mode: OLD and DEACTIVATE split on
     * match or no match, NEW has one branch, and CONFIRM splits on equality. At most one branch
     * therefore runs its handler. The delay on mainThreadScheduler lets the fourth square show as
     * filled before the handler changes state.
     */
    private fun observePasscodeFlow(activateFingerprint: Boolean) {
        passcodeSubscription = passcodeInputSubject
            .doOnNext { renderSquares() }
            .filter { isNonEmpty(it) }
            .doOnNext { clearInputLock() }
            .filter { isFullLength(it) }
            .flatMap { passcode ->
                Observable.mergeArray(
                    Observable.just(mode)
                        .filter { isOldPasscodeCorrect(passcode, it) }
                        .delay(100, TimeUnit.MILLISECONDS, mainThreadScheduler)
                        .doOnNext { onSwitchToNewPasscode() },
                    Observable.just(mode)
                        .filter { isWrongOldPasscode(passcode, it) }
                        .delay(100, TimeUnit.MILLISECONDS, mainThreadScheduler)
                        .doOnNext { onOldPasscodeWrong() }
                        .map { mapRemainingAttempts() }
                        .filter { isNoAttemptsLeft(it) }
                        .doOnNext { onAttemptsExhausted() },
                    Observable.just(mode)
                        .filter { isNewPasscodeMode(it) }
                        .delay(100, TimeUnit.MILLISECONDS, mainThreadScheduler)
                        .doOnNext { onNewPasscodeEntered(passcode) },
                    Observable.just(mode)
                        .filter { isConfirmMatching(passcode, it) }
                        .delay(100, TimeUnit.MILLISECONDS, mainThreadScheduler)
                        .doOnNext { onPasscodeChanged(passcode, activateFingerprint) },
                    Observable.just(mode)
                        .filter { isConfirmMismatch(passcode, it) }
                        .delay(100, TimeUnit.MILLISECONDS, mainThreadScheduler)
                        .doOnNext { onConfirmMismatch() },
                    Observable.just(mode)
                        .filter { isDeactivateCorrect(passcode, it) }
                        .delay(100, TimeUnit.MILLISECONDS, mainThreadScheduler)
                        .doOnNext { onPasscodeDeactivated() }
                )
            }
            .doOnNext {
                // Reached by every branch that emits; the wrong-passcode branch emits only when
                // attempts hit 0, since onOldPasscodeWrong already clears and redraws.
                currentInput = ""
                renderSquares()
            }
            .observeOn(mainThreadScheduler)
            .subscribe()
    }

    override fun showSignUpForm() {
        startActivity(StartActivity.createIntent(this))
        finish()
    }

    /**
     * Sets the titles for changing a passcode. When one is stored, the screen starts by asking for
     * the old one, or for the current one to remove it when enabled is true; otherwise it stays in
     * NEW_PASSCODE.
     */
    override fun setButtonEnabled(enabled: Boolean) {
        oldTitleRes = R.string.passcode_change_title_old
        newTitleRes = R.string.passcode_change_title_step_one
        confirmTitleRes = R.string.passcode_change_title_step_two
        titleText.set(getString(R.string.passcode_change_title_step_one))

        if (PassCodeStore.hasPassCode(prefs)) {
            mode = PasscodeMode.OLD_PASSCODE
            if (enabled) {
                oldTitleRes = R.string.passcode_change_title_deactivate
                mode = PasscodeMode.DEACTIVATE_PASSCODE
            }
            titleText.set(getString(oldTitleRes))
        }
    }

    /**
     * Sets the titles for first-time setup and leaves mode unchanged.
     */
    override fun showKeyboard() {
        oldTitleRes = -1
        newTitleRes = R.string.onboarding_security_passcode_header_text
        confirmTitleRes = R.string.confirm_passcode_header_text
        titleText.set(getString(R.string.onboarding_security_passcode_header_text))
    }

    /**
     * Opens goal suggestions with the main screen as the next destination.
     */
    override fun hideSoftKeyboard() {
        startActivity(
            GoalSuggestionsActivity.createIntent(
                this,
                EntryPoint.ONBOARDING,
                MainActivity.createIntent(this))
        )
        finish()
    }

    /**
     * Both paths go through the biometric screen; unchecked leads on to product selection, checked
     * to the forward intent this activity was launched with.
     */
    override fun setTermsChecked(checked: Boolean) {
        if (!checked) {
            val intent = ProductSelectorActivity.createIntent(this)
            startActivity(BiometricActivity.createIntent(this, intent))
        } else {
            startActivity(BiometricActivity.createIntent(this, forwardIntent))
        }
    }

    override fun onSignUpClick() {
        startActivity(MelnoFenForkIntents.createIntent())
        finish()
    }

    /**
     * Throws if the activity was launched without a forward intent.
     */
    override fun showLoading() {
        startActivity(forwardIntent!!)
    }

    override fun dismissDialog() {
        startActivity(ProductSelectorActivity.createIntent(this))
        finish()
    }

    /**
     * Returns the confirm dialog's observable result for the cancel-setup prompt.
     */
    override fun observeValidation(): Observable<Boolean> = Dialogs
        .ConfirmDialogBuilder(this)
        .setMessageRes(R.string.cancel_setup_message)
        .setNegativeButton(R.string.continue_setup)
        .show

    /**
     * Back leaves the screen only when the presenter says a passcode is required; otherwise the
     * press is ignored.
     */
    override fun onBackPressed() {
        if (presenter.isPassCodeRequired()) {
            setResult(Activity.RESULT_CANCELED)
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before any lateinit service is used, including by the presenter built below.
        QApplication.getApplicationComponent().inject(this)
        if (savedInstanceState == null) {
            // Logged only on a fresh start, not when the activity is recreated with saved state.
            tracking.logPasscodeViewed()
        }

        // The extra is an ordinal written by createIntent; a missing extra falls back to
        // UNSPECIFIED.
        val contextOrigin = EntryPoint.values()[intent.getIntExtra("com.torrevik.ContextOrigin",
            EntryPoint.UNSPECIFIED.ordinal)]

        val binding = DataBindingUtil.setContentView<PasscodeBinding>(this, R.layout.activity_passcode)
        binding.setActivity(this)
        // Digits append to the input, and EmptyState deletes the last one only when there is one.
        // Every press re-emits the input, even when it did not change.
        binding.numPad.coordinator = NumPadCoordinator(object : QNumPad.OnNumPadClickListener {
            override fun onNumPadKey(numPadKey: WidgetState) {
                if (numPadKey is WidgetState.RawNumber) {
                    currentInput += numPadKey.raw
                } else if (numPadKey is WidgetState.EmptyState && currentInput.isNotEmpty()) {
                    currentInput = currentInput.dropLast(1)
                }
                passcodeInputSubject.onNext(currentInput)
            }
        })

        // The third argument is false only when launched from onboarding.
        initToolbar(getString(R.string.passcode), binding.toolbar, contextOrigin != EntryPoint.ONBOARDING)

        renderSquares()

        val deactivatePasscode = intent.getBooleanExtra("com.torrevik.deactivatePasscode", false)

        presenter = OnboardingMembershipPresenter(
            this, deactivatePasscode,
            userRepository, membershipRepository, qData, appSessionState, features, contextOrigin)

        // Subscribed last so the presenter and the initial square states already exist when input
        // starts flowing.
        observePasscodeFlow(intent.getBooleanExtra("com.torrevik.activateFingerprint", false))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The skip menu is shown only during onboarding.
        return if (presenter.isOnboarding()) {
            menuInflater.inflate(R.menu.menu_passcode, menu)
            true
        } else {
            super.onCreateOptionsMenu(menu)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing also cancels any delayed handler still waiting, so it cannot touch the
        // activity after destroy.
        passcodeSubscription?.dispose()
        passcodeSubscription = null
        pendingSubscription?.dispose()
        pendingSubscription = null
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Skipping bypasses passcode entry and asks the presenter to continue with the membership
        // check.
        if (item.itemId == R.id.action_skip) {
            tracking.logPasscodeSkipped()
            presenter.checkMembership(BiometricAuthenticator.canAuthenticate(this))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object Launcher {
        fun createIntent(
            context: Context,
            deactivatePasscode: Boolean,
            activateFingerprint: Boolean,
            contextOrigin: EntryPoint = EntryPoint.UNSPECIFIED,
            forwardIntent: Intent? = null
        ): Intent = ForwardIntentActivity
            .newIntent(context, PasscodeActivity::class.java, forwardIntent)
            .apply {
                // These keys must match the ones read in onCreate; contextOrigin is stored by
                // ordinal.
                putExtra("com.torrevik.ContextOrigin", contextOrigin.ordinal)
                putExtra("com.torrevik.deactivatePasscode", deactivatePasscode)
                putExtra("com.torrevik.activateFingerprint", activateFingerprint)
            }
    }
}
