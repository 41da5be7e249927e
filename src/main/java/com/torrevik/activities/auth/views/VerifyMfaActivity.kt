/*
 * Collects a four-digit verification code from number pad taps or from an SMS the user agrees to
 * share, and passes the digits to a presenter chosen by the sign-in method in the launch intent.
 * The presenter reports back through setCount and setRange, which update four observable digit
 * strings and four square states that the layout binds to. For SMS, onCreate starts a user-consent
 * request and registers a receiver, and the receiver opens the consent dialog. onActivityResult
 * then takes the message text, extracts four digits and feeds them to the presenter one at a time.
 * onDestroy unregisters the receiver and detaches the presenter.
 */
package com.torrevik.activities.auth.views

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import app.auth.presenter.EmailVerifyPresenter
import app.auth.presenter.FacebookLoginPresenter
import app.auth.presenter.GoogleMfaPresenter
import app.components.NumPadCoordinator
import app.databinding.ObservableString
import app.databinding.VerifyMfaBinding
import app.goals4.DrawableTinter.tintDrawable
import app.presenter3.CountView
import app.presenter3.ProgressView2
import app.user.UserUseCases
import activitybase.ForwardIntentActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.design.widgets.QNumPad
import com.torrevik.design.widgets.WidgetState
import com.torrevik.main.views.MainActivity
import com.torrevik.widgets.PasscodeSquareView
import app.signup.account.AuthTracking
import java.util.regex.Pattern
import javax.inject.Inject

class VerifyMfaActivity : ForwardIntentActivity(), CountView {

  /**
   * Put into the intent by newIntent and read in onCreate to pick which presenter class handles
   * the code.
   */
  enum class AuthMethod {
    EMAIL,
    GOOGLE,
    FACEBOOK
  }

  @Inject lateinit var userRepository: UserUseCases
  @Inject lateinit var authTracking: AuthTracking

  /**
   * One state per code square, exposed to the layout through binding.setActivity; squareStates
   * orders them so that a digit position maps to a list index.
   */
  val squareState1 = ObservableField<PasscodeSquareView.SquareState>()
  val squareState2 = ObservableField<PasscodeSquareView.SquareState>()
  val squareState3 = ObservableField<PasscodeSquareView.SquareState>()
  val squareState4 = ObservableField<PasscodeSquareView.SquareState>()
  private val squareStates = listOf(squareState1, squareState2, squareState3, squareState4)

  /**
   * Text shown in each square; setRange writes a digit and setCount clears one.
   */
  val digitValue1 = ObservableString()
  val digitValue2 = ObservableString()
  val digitValue3 = ObservableString()
  val digitValue4 = ObservableString()
  private val digitValues = listOf(digitValue1, digitValue2, digitValue3, digitValue4)

  /**
   * Assigned in onCreate from the auth method; onDestroy checks isInitialized before detaching it.
   */
  private lateinit var presenter: ProgressView2

  /**
   * Handles the SMS Retriever broadcast; on SUCCESS it opens the system consent dialog, whose
   * result comes back in onActivityResult under REQUEST_CODE_SMS_RECEIVED, and any other status
   * code is ignored.
   */
  private val smsReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
        val extras = intent.extras
        val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
        when (smsRetrieverStatus.statusCode) {
          CommonStatusCodes.SUCCESS -> {
            // Get consent intent
            val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
            try {
              // Start activity to show consent dialog to user
              startActivityForResult(consentIntent, REQUEST_CODE_SMS_RECEIVED)
            } catch (e: ActivityNotFoundException) {
              // Consent dialog can't be shown, ignore
            }
          }
        }
      }
    }
  }

  private fun handleSmsMessage(message: String) {
    val code = extractCode(message)
    fillCode(code)
  }

  /**
   * Returns the first run of four digits: "Your code is 4821" gives "4821", and a longer run such
   * as "123456" gives "1234". A message with no four digits in a row gives an empty string.
   */
  private fun extractCode(message: String): String {
    val pattern = Pattern.compile("\\d{4}")
    val matcher = pattern.matcher(message)
    if (!matcher.find()) return ""
    return matcher.group()
  }

  private fun registerSmsReceiver() {
    val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
    // Requiring SmsRetriever.SEND_PERMISSION limits which senders can deliver this broadcast to
    // holders of that permission.
    registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
  }

  private fun startSmsUserConsent(): Task<Void> {
    // A null sender lets a message from any number be offered for consent; the returned task is
    // not observed here.
    return SmsRetriever.getClient(this).startSmsUserConsent(null)
  }

  /**
   * Sends each character's numeric value to presenter.setProgress in order, the same path as
   * tapping digits: "4821" gives setProgress(4), (8), (2), (1), and an empty code sends nothing.
   */
  private fun fillCode(code: String) {
    code.map { Character.getNumericValue(it) }
        .forEach { presenter.setProgress(it) }
  }

  private fun unregisterSmsReceiver() {
    // Unregistering a receiver that is not registered throws IllegalArgumentException, which is
    // swallowed so that onDestroy can call this unconditionally.
    try {
      unregisterReceiver(smsReceiver)
    } catch (ex: IllegalArgumentException) {
      // Nothing to do here, receiver already unregistered
    }
  }

  /**
   * Called with the number of digits entered after a removal or reset: it clears the text at that
   * position, activates the squares before it, focuses it and disables the rest. With count 2,
   * squares 0 and 1 are activated, 2 is focused, 3 is disabled and digitValue3 is cleared. Because
   * count indexes digitValues, it must be between 0 and 3.
   */
  override fun setCount(count: Int) {
    digitValues[count].set("")
    squareStates.forEachIndexed { index, observableField ->
      when {
        index < count -> observableField.set(ACTIVATED)
        index == count -> observableField.set(FOCUSED)
        else -> observableField.set(DISABLED)
      }
    }
  }

  /**
   * Called after a digit is stored at index: it shows the digit, activates every square up to
   * index and focuses the next one. With index 1 and value 7, digitValue2 becomes "7", squares 0
   * and 1 are activated, 2 is focused and 3 is disabled; at index 3 no square is left focused.
   */
  override fun setRange(index: Int, value: Int) {
    digitValues[index].set(value.toString())
    squareStates.forEachIndexed { subIndex, observableField ->
      when {
        subIndex <= index -> observableField.set(ACTIVATED)
        subIndex == index + 1 -> observableField.set(FOCUSED)
        else -> observableField.set(DISABLED)
      }
    }
  }

  /**
   * Restarts MainActivity in a new task that carries this activity's intent data, then closes this
   * screen.
   */
  override fun onRetry() {
    val intent = MainActivity.createIntentInNewTask(this, true)
        .also { it.data = this.intent.data }
    startActivity(intent)
    finish()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only the consent dialog's result is handled here; a refusal or missing data leaves entry to
    // the number pad.
    if (requestCode == REQUEST_CODE_SMS_RECEIVED ) {
      if (resultCode == Activity.RESULT_OK && data != null) {
        // Throws if an OK result carries no message text.
        val message = requireNotNull(data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE))
        handleSmsMessage(message)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    QApplication.getApplicationComponent().inject(this)
    // Logged only on first creation, so a recreation with saved state is not counted again.
    if (savedInstanceState == null) tracking.logVerifyMfaViewed()
    // The first four extras are required and requireNotNull throws if one is absent; the
    // description is optional and leaves the layout's subtitle unchanged when missing.
    val authMethod = requireNotNull(intent.getSerializableExtra(EXTRA_AUTH_METHOD)) as AuthMethod
    val userName = requireNotNull(intent.getStringExtra(EXTRA_USER_NAME))
    val deviceId = requireNotNull(intent.getStringExtra(EXTRA_DEVICE_ID))
    val mfaToken = requireNotNull(intent.getStringExtra(EXTRA_MFA_TOKEN))
    val mfaDescription = intent.getStringExtra(EXTRA_MFA_DESCRIPTION)
    val binding = DataBindingUtil.setContentView<VerifyMfaBinding>( this, R.layout.activity_verify_mfa)
    binding.setActivity(this)
    binding.mToolbar.title = ""
    mfaDescription?.let {
      binding.mSubtitleText.text = it
    }
    setupToolbar(binding.mToolbar)
    binding.mToolbar
        .let { it.navigationIcon = tintDrawable(this, it.navigationIcon!!, R.color.torrevik_black) }
    // An EmptyState key calls presenter.onStart, a RawNumber key passes its digit to setProgress,
    // and any other key is ignored.
    binding.mNumPad.coordinator = NumPadCoordinator(object: QNumPad.OnNumPadClickListener {
      override fun onNumPadKey(numPadKey: WidgetState) {
        when (numPadKey) {
          is WidgetState.EmptyState -> presenter.onStart()
          is WidgetState.RawNumber -> presenter.setProgress((numPadKey as WidgetState.RawNumber).raw)
          else -> Unit
        }
      }
    })
    presenter = when(authMethod){
      AuthMethod.EMAIL -> EmailVerifyPresenter(this, userRepository, userName, deviceId, mfaToken, authTracking)
      AuthMethod.GOOGLE -> GoogleMfaPresenter(this, userRepository, userName, deviceId, mfaToken, authTracking)
      AuthMethod.FACEBOOK -> FacebookLoginPresenter(this, userRepository, userName, deviceId, mfaToken, authTracking)
    }

    // Initial display: the first square is focused and the others are disabled, matching
    // setCount(0) except that no text is cleared.
    squareStates.forEachIndexed { index, observableField ->
      if (index == 0) {
        observableField.set(FOCUSED)
      } else {
        observableField.set(DISABLED)
      }
    }

    // Starts listening for one incoming SMS for consent, then registers the receiver that gets the
    // resulting broadcast.
    startSmsUserConsent()
    registerSmsReceiver()
  }

  override fun onDestroy() {
    super.onDestroy()
    unregisterSmsReceiver()
    if (::presenter.isInitialized) {
      presenter.detachView()
    }
  }

  companion object {

    /**
     * Keys shared by newIntent, which writes them, and onCreate, which reads them.
     */
    private const val EXTRA_AUTH_METHOD = "com.torrevik.authMethod"
    private const val EXTRA_USER_NAME = "com.torrevik.userName"
    private const val EXTRA_DEVICE_ID = "com.torrevik.deviceId"
    private const val EXTRA_MFA_TOKEN = "com.torrevik.mfaToken"
    private const val EXTRA_MFA_DESCRIPTION = "com.torrevik.mfaDescription"

    private val ACTIVATED = PasscodeSquareView.SquareState.ACTIVATED
    private val DISABLED = PasscodeSquareView.SquareState.DISABLED
    private val FOCUSED = PasscodeSquareView.SquareState.FOCUSED

    /**
     * Matched in onActivityResult to recognise the consent dialog's result.
     */
    private const val REQUEST_CODE_SMS_RECEIVED = 14

    /**
     * Builds the launch intent through the base class's newIntent with an optional forward intent,
     * then adds the extras that onCreate reads; the enum is stored as a Serializable extra.
     */
    fun newIntent(context: Context,
                  loginMethod: AuthMethod,
                  identifier: String,
                  deviceId: String,
                  token: String,
                  description: String,
                  forwardIntent: Intent? = null): Intent {
        return newIntent(context, VerifyMfaActivity::class.java, forwardIntent)
                .putExtra(EXTRA_AUTH_METHOD, loginMethod)
                .putExtra(EXTRA_USER_NAME, identifier)
                .putExtra(EXTRA_DEVICE_ID, deviceId)
                .putExtra(EXTRA_MFA_TOKEN, token)
                .putExtra(EXTRA_MFA_DESCRIPTION, description)

    }
  }
}
