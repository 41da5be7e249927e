/*
 * Screen where the user enters a four-digit code on a number pad, either by tapping or from an SMS
 * read through the SMS User Consent API. The receiver catches the retrieved broadcast and launches
 * the consent screen. onActivityResult takes the first four-digit run from the SMS and feeds its
 * digits to the presenter one by one. The presenter calls back showDigit and clearDigit to update
 * the observable squares and digits bound in the layout. It also calls onReferenceCodeReceived to
 * restart the resend countdown, and onCodeSubmitted to return the code as the result and finish.
 */
package com.torrevik.smsverification.views

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import app.components.NumPadCoordinator
import app.databinding.ObservableString
import app.databinding.SmsVerificationBinding
import app.referral.ReferenceCodePresenter
import app.user.UserUseCases
import activitybase.BaseActivity
import activitybase.ForwardIntentActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.design.widgets.QNumPad
import com.torrevik.design.widgets.WidgetState
import com.torrevik.widgets.PasscodeSquareView.SquareState
import app.verification.SmsVerificationPresenter
import app.verification.SmsVerificationView
import java.util.regex.Pattern
import javax.inject.Inject

class SmsVerificationActivity : BaseActivity(), SmsVerificationView {
    private lateinit var presenter: SmsVerificationPresenter
    private lateinit var binding: SmsVerificationBinding

    private var menu: Menu? = null
    /**
     * Kept so a new countdown can cancel the running one and onDestroy can stop it.
     */
    private var countDownTimer: CountDownTimer? = null
    @Inject lateinit var userRepository: UserUseCases

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.getApplicationComponent().inject(this)

        val binding: SmsVerificationBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_sms_verification)
        binding.setActivity(this)

        setupToolbar(binding.toolbarBinding)

        // An EmptyState key removes the last digit, a RawNumber key adds its raw value, and any
        // other state is ignored.
        binding.numPad.coordinator = NumPadCoordinator(object : QNumPad.OnNumPadClickListener {
            override fun onNumPadKey(numPadKey: WidgetState) {
                if (numPadKey is WidgetState.EmptyState) {
                    presenter.removeDigit()
                } else if (numPadKey is WidgetState.RawNumber) {
                    presenter.addDigit((numPadKey).raw)
                }
            }
        })

        this.binding = binding
        presenter = ReferenceCodePresenter(view = this, userRepository = userRepository)

        // Entry starts at index 0: the first square is focused and the other three are disabled.
        squareStates.forEachIndexed { i, square ->
            if (i == 0) {
                square.set(SquareState.FOCUSED)
            } else {
                square.set(SquareState.DISABLED)
            }
        }

        // ask for permission to read an incoming sms
        requestSmsConsent()

        // register to a broadcast from SmsRetriever
        registerSmsReceiver()
    }

    private inner class SmsRetrievedReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                // Only SUCCESS is handled; any other status code leaves the screen unchanged.
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // get SMS intent from extras
                        val smsIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        // Request code 14 is the one onActivityResult checks for.
                        try {
                            // call startActivityForResult and wait for result in onActivityResult
                            startActivityForResult(smsIntent, 14)
                        } catch (e: ActivityNotFoundException) {
                            // No activity can show the consent screen; ignore.
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A declined consent gives a result code other than RESULT_OK, so nothing is filled.
        if (requestCode == 14 && resultCode == Activity.RESULT_OK && data != null) {
            // Throws IllegalArgumentException if the message extra is absent.
            val message = requireNotNull(data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE))
            onSmsReceived(message)
        }
    }

    private fun onSmsReceived(message: String) {
        val codeNumber = extractCode(message)
        fillDigits(codeNumber)
    }

    /**
     * Returns the first four consecutive digits; for "Your code is 48213" find matches "4821",
     * since a longer run is cut to its first four.
     */
    private fun extractCode(message: String): String {
        val p = Pattern.compile("\\d{4}")
        val m = p.matcher(message)

        // A message with no four digits in a row yields an empty code, so nothing is filled.
        if (!m.find()) return ""

        return m.group()
    }

    /**
     * Passing SEND_PERMISSION limits delivery to senders holding that permission.
     */
    private fun registerSmsReceiver() {
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null)
    }

    /**
     * A null sender means an SMS from any number can trigger consent; onCreate does not use the
     * returned Task.
     */
    private fun requestSmsConsent(): Task<Void> {
        val client = SmsRetriever.getClient(this)
        return client.startSmsUserConsent(null)
    }

    /**
     * For "4821" this calls addDigit(4), (8), (2), (1) in order, the same path as tapping; an
     * empty code makes no calls.
     */
    private fun fillDigits(code: String) {
        code.map(Character::getNumericValue).forEach { presenter.addDigit(it) }
    }

    private fun unregisterSmsReceiver() {
        try {
            unregisterReceiver(smsReceiver)
        } catch (e: IllegalArgumentException) {
            // Nothing to do when receiver isn't registered.
        }
    }

    /**
     * One instance serves both register and unregister. Property initializers run during
     * construction, so it exists before onCreate uses it.
     */
    private val smsReceiver = SmsRetrievedReceiver()

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_sms_verification, menu)
        // Saved so onReferenceCodeReceived can find the resend item. Before this runs, that lookup
        // gives null and the timer leaves the title alone.
        this.menu = menu
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterSmsReceiver()
        countDownTimer?.cancel()
        countDownTimer = null
        // The guard avoids UninitializedPropertyAccessException if onCreate stopped before
        // assigning the presenter.
        if (::presenter.isInitialized) presenter.detach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_resend) {
            presenter.onRetry()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showPhoneNumber(string: String) {
        binding.titleText.setText(getString(R.string.confirmation_code_info_text, string))
    }

    /**
     * Cancelling first leaves only one timer writing to the item; the new one starts a fresh
     * 30-second wait.
     */
    override fun onReferenceCodeReceived() {
        val menuItem = menu?.findItem(R.id.action_resend)
        menuItem?.title = getString(R.string.menu_resend_sms)
        countDownTimer?.cancel()
        countDownTimer = ResendCountDownTimer(menuItem, this).start()
    }

    /**
     * For index 1, squares 0 and 1 become ACTIVATED, 2 FOCUSED and 3 DISABLED; at index 3 no
     * square is focused.
     */
    override fun showDigit(index: Int, value: Int) {
        digitStates[index].set("$value")
        squareStates.forEachIndexed { i, square ->
            when {
                i <= index -> square?.set(SquareState.ACTIVATED)
                i == index + 1 -> square?.set(SquareState.FOCUSED)
                else -> square?.set(SquareState.DISABLED)
            }
        }
    }

    /**
     * For index 2, squares 0 and 1 stay ACTIVATED, 2 becomes FOCUSED and 3 DISABLED, so the next
     * digit goes back into the cleared slot.
     */
    override fun clearDigit(index: Int) {
        digitStates[index].set("")
        squareStates.forEachIndexed { i, square ->
            when {
                i < index -> square.set(SquareState.ACTIVATED)
                i == index -> square.set(SquareState.FOCUSED)
                else -> square.set(SquareState.DISABLED)
            }
        }
    }

    /**
     * The caller reads the code from the result under this extra key.
     */
    override fun onCodeSubmitted(referenceCode: String) {
        val data = Intent()
        data.putExtra("com.torrevik.smsverification.ReferenceCode", referenceCode)
        setResult(RESULT_OK, data)
        finish()
    }

    companion object {
        fun createIntent(context: Context, forwardIntent: Intent? = null): Intent =
                ForwardIntentActivity.newIntent(context, SmsVerificationActivity::class.java, forwardIntent)
    }

    /**
     * Public so the layout can bind them through setActivity; indices 0 to 3 match the four
     * squares and digits.
     */
    val square1: ObservableField<SquareState> = ObservableField()
    val square2: ObservableField<SquareState> = ObservableField()
    val square3: ObservableField<SquareState> = ObservableField()
    val square4: ObservableField<SquareState> = ObservableField()
    val digit1 = ObservableString()
    val digit2 = ObservableString()
    val digit3 = ObservableString()
    val digit4 = ObservableString()
    /**
     * These lists must be declared after the fields they hold; otherwise they would capture nulls.
     * An index outside 0 to 3 throws.
     */
    private val squareStates = listOf(square1, square2, square3, square4)
    private val digitStates = listOf(digit1, digit2, digit3, digit4)
}
