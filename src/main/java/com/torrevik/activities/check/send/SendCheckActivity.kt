/*
 * Collects a check to send, namely a recipient, a dollar amount and a memo, through data-bound
 * fields that the layout reads and writes. canSend gates sending: it is true only when a recipient
 * is set, a balance is known and the amount is above zero and within that balance. Every input
 * path re-runs that check through refreshSendEnabled. On each onResume the presenter reloads the
 * account and the recipients, and reports back through onAccountLoaded and setRecipient. The
 * picker's result is only stored as recipientId; it takes effect when the following onResume
 * passes it to loadRecipients. submitCheck turns the fields into a SendCheckRequest for the
 * presenter.
 */
package com.torrevik.activities.check.send

import accounts.factory.AccountUseCaseFactory
import activitybase.BaseActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import daltetro.DalteTroProvider
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.activities.check.recipient.pick.CheckRecipientPickerActivity
import com.torrevik.data.api.bodies.requests.SendCheckRequest
import com.torrevik.data.models.Account
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Check
import com.torrevik.data.models.Recipient
import com.torrevik.main.views.MainActivity
import com.torrevik.success.SuccessActivity
import app.customer.provider.CustomerUseCaseFactory
import app.databinding.EmptyTextWatcher
import app.databinding.ObservableString
import app.databinding.SendCheckBinding
import app.dialog.showDialog
import app.common.rxutils.formatDollarsOption
import app.inputfilter.AsciiOnlyFilter
import app.inputfilter.DecimalFilter
import app.model.AccountMilestone
import money.MoneyFormatter
import app.awaits.DialogMessage
import activities.check.send.SendCheckContract
import activities.check.send.SendCheckPresenter
import activities.check.send.SendCheckView
import spannable.setColorSpan
import com.jakewharton.rxbinding2.widget.RxTextView
import java.util.regex.Pattern
import javax.inject.Inject

class SendCheckActivity : BaseActivity(), SendCheckView {

    companion object SendCheckLauncher {
        fun createIntent(context: Context): Intent {
            return Intent(context, SendCheckActivity::class.java)
        }
    }

    private lateinit var presenter: SendCheckContract
    /**
     * Set only by setRecipient; while null, the form is invalid and buildRequest sends a null id.
     */
    private var recipient: Recipient? = null
    /**
     * Null until onAccountLoaded runs; a null balance also keeps the form invalid.
     */
    private var availableBalance: Cents? = null
    /**
     * Kept across resumes, so the same id is passed to loadRecipients every time the screen
     * returns.
     */
    private var recipientId: Long? = null

    @Inject internal lateinit var customerRepository: CustomerUseCaseFactory
    @Inject internal lateinit var accountRepository: AccountUseCaseFactory
    @Inject internal lateinit var dalteTroRepository: DalteTroProvider

    //region ui observables
    val accountSubtitle = ObservableString()
    val balanceText = ObservableString()
    val recipientTitle = ObservableString()
    val recipientSubtitle = ObservableString()
    val amount = ObservableString()
    val memo = ObservableString()
    val canSend = ObservableBoolean()
    //endregion

    //region ui listeners
    val clickListener = View.OnClickListener {
        presenter.onStart()
    }
    val editorActionListener = TextView.OnEditorActionListener { view: TextView, actionId: Int, _ ->
        var result = false
        // IME_NULL covers the hardware Enter key, while IME_ACTION_DONE covers the keyboard's done
        // action; both close the keyboard and revalidate.
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
            view.clearFocus()
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            refreshSendEnabled()
            result = true
        }
        return@OnEditorActionListener result
    }

    val textWatcher = object : EmptyTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            // Amount edits revalidate only while the amount field has focus, and memo text is
            // copied only while the memo field has focus.
            if (isAmountFocused) {
                refreshSendEnabled()
            }
            if (isMemoFocused) {
                memo.set(s.toString())
            }
        }
    }
    /**
     * These flags are kept in step with real focus by focusChangeListener.
     */
    private var isAmountFocused: Boolean = false
    private var isMemoFocused: Boolean = false

    val focusChangeListener = View.OnFocusChangeListener { view: View, isFocused: Boolean ->
        when (view.id) {
            R.id.amount_et -> {
                isAmountFocused = isFocused
                // Revalidates both on gaining and on losing focus, so leaving the field also
                // updates canSend.
                refreshSendEnabled()
            }
            R.id.memo_et -> {
                isMemoFocused = isFocused
            }
        }
    }
    //endregion

    val amountFilters = arrayOf<InputFilter>(DecimalFilter(2))
    /**
     * The memo accepts only what AsciiOnlyFilter passes, up to 40 characters.
     */
    val memoFilters = arrayOf<InputFilter>(AsciiOnlyFilter(), InputFilter.LengthFilter(40))

    /**
     * A blank amount becomes 0. Otherwise "$" is stripped and the text is parsed as Double. Text
     * that is not a number throws.
     */
    private fun buildRequest(): SendCheckRequest {
        val textAmount = amount.get()
        // For "$12.50", removing "$" leaves "12.5", giving 12.5 dollars. Blank text gives 0.0.
        val onlyDigits: Double = if (textAmount.isNullOrBlank()) 0.0 else {
            textAmount!!.replace("$", "").toDouble()
        }
        val cents = Cents.fromDollars(onlyDigits)

        // A null memo is sent as an empty string.
        return SendCheckRequest(recipient?.id, memo.get() ?: "", cents)
    }

    private fun showSuccess(subText: String) {
        // Both screens are started together, with SuccessActivity on top and MainActivity beneath
        // it in the back stack.
        startActivities(arrayOf(
                MainActivity.createIntent(this@SendCheckActivity),
                SuccessActivity.createIntentWithText(this@SendCheckActivity, AccountMilestone.SEND_CHECK, subText, null)
        ))
    }

    private fun isFormValid(): Boolean {
        val textAmount = amount.get()
        val balance = availableBalance
        if (recipient == null || textAmount.isNullOrBlank() || balance == null) {
            return false
        }
        // With a balance of 1000 cents, "$10.01" gives 1001 cents, which exceeds the balance, so
        // the form is invalid. "$0" fails the greater-than-zero check.
        val cents = Cents.fromDollars(textAmount!!.replace("$", "").toDouble())
        return cents.isGreaterThanZero() && balance.isEqualOrGreaterThan(cents)
    }

    private fun refreshSendEnabled() {
        canSend.set(isFormValid())
    }

    //region SendCheckView
    override suspend fun showConfirmDialog(): Boolean {

        // The amount is inserted as typed, including its "$" prefix.
        val bigFontText = getString(R.string.send_check_dialog_title, amount.get(), recipient?.displayTitle)

        val sb = SpannableStringBuilder(bigFontText)
        // Matches "$" followed by digits and at most two decimals; only the first match, for
        // example "$25.5", is colored with the accent color.
        val pattern = Pattern.compile("\\$\\d+(\\.\\d{1,2})?").matcher(sb.toString())
        if (pattern.find()) {
            sb.setColorSpan(ContextCompat.getColor(this, R.color.accent), pattern.start(), pattern.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Suspends until the user answers and returns the dialog's result.
        return DialogMessage.ConfirmMessage(
                title = sb,
                message = getString(R.string.send_check_dialog_text),
                positiveText = getString(R.string.send_check_button_text),
                negativeText = getString(R.string.cancel)).showDialog(this)
    }

    override suspend fun showErrorDialog(errorMessage: String): Boolean {
        return DialogMessage.ConfirmMessage(title = getString(R.string.send_check_error_dialog_title),
                message = errorMessage,
                positiveText = getString(R.string.ok),
                negativeText = getString(R.string.cancel)).showDialog(this)
    }

    override fun showSendSuccess(check: Check) {
        showSuccess(getString(R.string.activity_success_send_check_subtext, MoneyFormatter.formatCents(check.amount), check.recipient.displayTitle))
    }

    override fun openRecipientPicker() {
        // Request code 6 is matched in onActivityResult.
        ActivityCompat.startActivityForResult(this, CheckRecipientPickerActivity.createIntent(this), 6, null)
    }

    override fun setRecipient(recipient: Recipient?) {
        this.recipient = recipient

        if (recipient == null) {
            // With no recipient, the title shows the selection prompt and the subtitle is cleared.
            this.recipientTitle.set(getString(R.string.pay_by_check_select_recipient))
            this.recipientSubtitle.set(null)
        } else {
            this.recipientTitle.set(recipient.displayTitle)
            this.recipientSubtitle.set(recipient.displaySubtitle)
        }

        this.refreshSendEnabled()
    }

    //endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 6 && resultCode == Activity.RESULT_OK -> {
                data?.let {
                    // A missing extra yields 0. The id is only stored here; onResume passes it to
                    // the presenter.
                    recipientId = it.getLongExtra("com.torrevik.check.RecipientId", 0)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.applicationComponent.inject(this)

        val binding = DataBindingUtil.setContentView<SendCheckBinding>(this, R.layout.activity_send_check)
        binding.activity = this

        // Blank text is filtered out before it reaches the subscriber, so the null-reset branch
        // only sees text like "$" or "$.". For such text, removing "$" leaves "" or ".".
        RxTextView.afterTextChangeEvents(binding.amountInput)
                .filter { !it.editable().isNullOrBlank() }
                .subscribe { event ->
                    val newValue = event.editable()!!.toString().replace("$", "")

                    if (!TextUtils.isEmpty(newValue) && !newValue.equals(".")) {
                        // The text always starts with one "$": typing "5" into an empty field
                        // becomes "$5", and "$5" stays "$5".
                        amount.set("$" + newValue)
                        val editText = event.view() as AppCompatEditText
                        // Rewriting the text through amount can move the cursor, so it is put back
                        // at the end for further typing.
                        editText.setSelection(editText.text!!.length)
                    } else { // empty field, reset to null
                        amount.set(null)
                    }
                }

        setupToolbar(binding.toolbar.toolbar)

        // Built after inject, since it takes all three injected factories.
        presenter = SendCheckPresenter(this, dalteTroRepository, customerRepository, accountRepository)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    override fun onResume() {
        super.onResume()
        presenter.loadAccounts()
        // Receives the id from a picker result that arrived before this resume, or null if none
        // has.
        presenter.loadRecipients(recipientId)
    }

    override fun onAccountLoaded(account: Account) {
        accountSubtitle.set(account.displaySubtitle)
        // A null available balance clears the balance text and leaves the form invalid.
        balanceText.set(account.availableBalance?.formatDollarsOption(true))

        availableBalance = account.availableBalance
        refreshSendEnabled()
    }

    fun submitCheck() {
        // Text that is not a number after removing "$" throws inside buildRequest.
        presenter.sendCheck(buildRequest())
    }
}
