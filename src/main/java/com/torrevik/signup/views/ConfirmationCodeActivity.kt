/*
 * Screen where the user enters a four-digit confirmation code for the phone number passed in the
 * intent. Digits come either from the on-screen num pad or from an SMS. On the SMS path,
 * startSmsConsent and smsReceiver lead to a consent screen, and its result carries the message.
 * extractCode and enterDigits then hand each digit to presenter.showStep, just like key presses.
 * The PhoneEntryView overrides either repaint four parallel sets of square states and digit
 * strings or start the next screen. The SMS receiver is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.torrevik.signup.views

import activitybase.ForwardIntentActivity
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import analytics2.AnalyticsTracker
import app.components.NumPadCoordinator
import app.databinding.ObservableString
import app.databinding.PasscodeConfirmationBinding
import app.dialog.Dialogs
import app.goals4.DrawableTinter
import app.goals4.EntryPoint
import app.goals4.PhoneNumberFormatter
import app.user.UserUseCases
import app.verification.PinEntryPresenter
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.i18n.phonenumbers.Phonenumber
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.design.widgets.QNumPad
import com.torrevik.design.widgets.WidgetState
import com.torrevik.widgets.PasscodeSquareView
import io.reactivex.Observable
import referral.contract.PhoneEntryView
import referral.contract.SignUpStepView
import java.util.regex.Pattern
import javax.inject.Inject

class ConfirmationCodeActivity : ForwardIntentActivity(), PhoneEntryView {
    var confirmationText: String = ""
        private set
    val firstSquares = ObservableField<PasscodeSquareView.SquareState>()
    val secondSquares = ObservableField<PasscodeSquareView.SquareState>()
    val thirdSquares = ObservableField<PasscodeSquareView.SquareState>()
    val fourthSquares = ObservableField<PasscodeSquareView.SquareState>()
    val firstDigit = ObservableString()
    val secondDigit = ObservableString()
    val thirdDigit = ObservableString()
    val fourthDigit = ObservableString()

    /**
     * These two lists are parallel and indexed 0 to 3, one entry per code square. The view methods
     * that take a position index into both, so a value outside that range throws
     * IndexOutOfBoundsException.
     */
    private val squares = listOf(firstSquares, secondSquares, thirdSquares, fourthSquares)
    private val digitFields = listOf(firstDigit, secondDigit, thirdDigit, fourthDigit)
    private lateinit var presenter: SignUpStepView

    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var userRepository: UserUseCases

    companion object {
        /**
         * The extra keys here must match the ones read in onCreate; the phone number is stored as
         * a Serializable extra and cast back there.
         */
        fun createIntent(context: Context,
                         phoneNumber: Phonenumber.PhoneNumber,
                         editPhoneNumber: Boolean, ddaCardOnboarding: Boolean, maskNumber: Boolean,
                         forwardIntent: Intent?): Intent =
            ForwardIntentActivity.newIntent(
                context,
                ConfirmationCodeActivity::class.java,
                forwardIntent
            ).apply {
                putExtra("com.torrevik.PhoneNumber", phoneNumber)
                putExtra("com.torrevik.EditPhoneNumber", editPhoneNumber)
                putExtra("com.torrevik.card.isDdaCustomer", ddaCardOnboarding)
                putExtra("com.torrevik.MaskNumber", maskNumber)
            }
    }

    /**
     * Handles the broadcast that follows startSmsConsent. On SUCCESS it launches the consent
     * screen found in the extras, using CONSENT_REQUEST, and onActivityResult reads the message if
     * the user agrees. Any other status code is ignored.
     */
    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) {
                return
            }

            val extras = intent.extras
            val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

            when (smsRetrieverStatus.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    try {
                        // If no activity can handle the consent intent, the exception is swallowed
                        // and the code can still be typed on the num pad.
                        startActivityForResult(consentIntent, CONSENT_REQUEST)
                    }
                    catch (e: ActivityNotFoundException) {
                        // There is no activity to respond to intent
                    }
                }
            }
        }
    }

    private fun handleSmsMessage(message: String) {
        enterDigits(extractCode(message))
    }

    private fun extractCode(message: String): String {
        // Takes the first run of four digits, e.g. "Code 123456" gives "1234"; gives an empty
        // string if there is no such run.
        val matcher = Pattern.compile("\\d{4}").matcher(message)
        if (!matcher.find()) return ""
        return matcher.group()
    }

    private fun registerSmsReceiver() {
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Passing SmsRetriever.SEND_PERMISSION means only a broadcaster holding that permission
        // can deliver to this receiver.
        registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    private fun startSmsConsent(): Task<Void> {
        val client = SmsRetriever.getClient(this)
        val task: Task<Void> = client.startSmsUserConsent(null)
        return task
    }

    /**
     * Each character is turned into its numeric value and handed to the presenter one at a time,
     * as if typed. For example, "1234" gives showStep(1), showStep(2), showStep(3) and
     * showStep(4), while an empty string gives no calls.
     */
    private fun enterDigits(digitsString: String) {
        digitsString.toList().map(Character::getNumericValue).forEach {
            presenter.showStep(it)
        }
    }

    private fun unregisterSmsReceiver() {
        // Android throws IllegalArgumentException when the receiver is not registered, for example
        // if onCreate ended before registerSmsReceiver ran, so the exception is ignored here.
        try {
            unregisterReceiver(smsReceiver)
        } catch (ignore: IllegalArgumentException) {}
    }

    override fun getDialogObservable(): Observable<MaterialDialog> =
            Dialogs.createPleaseWaitDialog(this, R.string.fbo_verified)

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        QApplication.applicationComponent.inject(this)
        // Logged only on a fresh start, not when the activity is recreated with saved state.
        inState ?: tracking.logPhoneNumberEntered()
        // Reads back the extras written by createIntent. The cast throws if the phone number extra
        // is missing, while the three flags default to false.
        val phoneNumber = intent.getSerializableExtra("com.torrevik.PhoneNumber") as Phonenumber.PhoneNumber
        val isEditPhoneNumber = intent.getBooleanExtra("com.torrevik.EditPhoneNumber", false)
        val isDdaCustomer = intent.getBooleanExtra("com.torrevik.card.isDdaCustomer", false)
        val maskNumber = intent.getBooleanExtra("com.torrevik.MaskNumber", false)
        confirmationText = getString(
            R.string.confirmation_code_info_text,
            PhoneNumberFormatter.formatPhoneNumber(phoneNumber, maskNumber)
        )
        DataBindingUtil.setContentView<PasscodeConfirmationBinding>(
            this, R.layout.activity_confirmation_code
        ).apply {
            setActivity(this@ConfirmationCodeActivity)
            toolbar.title = ""
            setupToolbar(toolbar)
            toolbar.navigationIcon = DrawableTinter.tintDrawable(
                this@ConfirmationCodeActivity, toolbar.navigationIcon!!,
                R.color.torrevik_black
            )
            // Num pad keys go straight to the presenter: EmptyState goes to onBack, RawNumber goes
            // to showStep with its digit, and any other state is dropped.
            numPad.coordinator = NumPadCoordinator(object : QNumPad.OnNumPadClickListener {
                override fun onNumPadKey(numPadKey: WidgetState) {
                    when (numPadKey) {
                        is WidgetState.EmptyState -> presenter.onBack()
                        is WidgetState.RawNumber -> presenter.showStep(numPadKey.raw)
                        else -> {}
                    }
                }
            })
        }
        // The presenter receives this activity as its view, along with the phone number and the
        // two flags it is given from the extras.
        presenter = PinEntryPresenter(
            this, userRepository,
            phoneNumber,
            isEditPhoneNumber,
            isDdaCustomer
        )
        // Starts with the first square focused and the rest disabled, the same layout showProgress
        // sets, but without clearing any digits.
        squares.mapIndexed { index: Int, observableField: ObservableField<PasscodeSquareView.SquareState> ->
            when (index) {
                0 -> observableField.set(PasscodeSquareView.SquareState.FOCUSED)
                else -> observableField.set(PasscodeSquareView.SquareState.DISABLED)
            }
        }
        // Both calls run on every creation, so a recreated activity requests consent again and
        // registers a fresh receiver.
        startSmsConsent()
        registerSmsReceiver()
    }

    /**
     * Treats code as a square index. It clears that digit and marks earlier squares activated,
     * this one focused and later ones disabled; for example, code 2 gives activated, activated,
     * focused, disabled.
     */
    override fun showCountryCode(code: Int) {
        digitFields[code].set("")
        squares.mapIndexed { index: Int, observableField: ObservableField<PasscodeSquareView.SquareState> ->
            when {
                index < code -> observableField.set(PasscodeSquareView.SquareState.ACTIVATED)
                index == code -> observableField.set(PasscodeSquareView.SquareState.FOCUSED)
                else -> observableField.set(PasscodeSquareView.SquareState.DISABLED)
            }
        }
    }

    /**
     * Writes the digit at position and moves focus one square on. For example, position 1 with
     * value 7 sets the second digit to "7", activates squares 0 and 1, focuses square 2 and
     * disables square 3. At position 3 every square is activated and none is focused.
     */
    override fun showProgressAt(position: Int, value: Int) {
        digitFields[position].set(value.toString())
        squares.mapIndexed { index, observableField ->
            when {
                index <= position -> observableField.set(PasscodeSquareView.SquareState.ACTIVATED)
                index == position + 1 -> observableField.set(PasscodeSquareView.SquareState.FOCUSED)
                else -> observableField.set(PasscodeSquareView.SquareState.DISABLED)
            }
        }
    }

    /**
     * Clears all four digits and returns focus to the first square.
     */
    override fun showProgress() {
        digitFields.forEach { digitField -> digitField.set("") }
        squares.mapIndexed { index, observableField ->
            when (index) {
                0 -> observableField.set(PasscodeSquareView.SquareState.FOCUSED)
                else -> observableField.set(PasscodeSquareView.SquareState.DISABLED)
            }
        }
    }

    /**
     * Moves on to PasscodeActivity and passes the forward intent along, so the screens after it
     * are kept.
     */
    override fun hideKeyboard() {
        startActivity(
            PasscodeActivity.createIntent(
                this, false, false,
                EntryPoint.ONBOARDING, forwardIntent
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterSmsReceiver()
        // presenter is lateinit and set only near the end of onCreate, so this check avoids
        // UninitializedPropertyAccessException when the activity is destroyed before that point.
        if (::presenter.isInitialized) {
            presenter.detachView()
        }
    }

    override fun showPhoneNumber(phoneNumber: Phonenumber.PhoneNumber) {
        // Requires a forward intent, since the !! throws without one. The phone number is added to
        // that same intent object before it is started.
        val intent = forwardIntent!!
        intent.putExtra("com.torrevik.PhoneNumber", phoneNumber)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == CONSENT_REQUEST) {
            // Only an accepted consent screen that returns data is handled; otherwise the squares
            // stay as they are, ready for manual entry.
            if (resultCode == Activity.RESULT_OK && intent != null) {
                // Get SMS message content
                val message = requireNotNull(intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE))
                // Extract the one-time code from the message and enter it
                handleSmsMessage(message)
            }
        }
    }
}

// Request code for the SMS user consent screen
private const val CONSENT_REQUEST = 14
