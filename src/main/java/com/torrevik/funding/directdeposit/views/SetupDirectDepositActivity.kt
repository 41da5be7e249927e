/*
 * Collects an employer name and a deposit amount, then opens the signature screen with both, the
 * chosen Deposit and the forwarded intent. The layout binding reaches the observable fields and
 * listeners through the public getters, and typing, focus changes and IME actions drive validation
 * and the submit flag. Focusing an empty amount field opens a choice dialog wrapped in an Rx
 * Observable, whose result fills both the amount text and the stored deposit. The validator is
 * created in onCreate and detached in onDestroy, and the four override callbacks set or clear the
 * field errors.
 */
package com.torrevik.funding.directdeposit.views

import activitybase.BaseActivity
import activitybase.ForwardIntentActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import app.directdeposit2.DirectDepositDialogController
import app.onboarding3.FieldValidationPresenter
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.R
import com.torrevik.data.models.Deposit
import app.databinding.DirectDepositCustomBinding
import app.databinding.EmptyTextWatcher
import app.databinding.ObservableString
import app.databinding.SetupDirectDepositBinding
import funding2.ActionView
import funding2.AmountValidator
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class SetupDirectDepositActivity : ForwardIntentActivity(), ActionView {

    companion object {
        /**
         * Builds the launch intent through the base class so the given forward intent travels
         * along and is later handed to the signature screen.
         */
        fun newIntent(context: Context, forwardIntent: Intent?): Intent {
            return ForwardIntentActivity.newIntent(context, SetupDirectDepositActivity::class.java, forwardIntent)
        }
    }

    private val employerField = ObservableString()
    private val employerError = ObservableString()
    private val amountField = ObservableString()
    private val amountError = ObservableString()
    private val submitEnabled = ObservableBoolean()

    /**
     * The focus flags hold the previous focus state so the listener can tell a focus loss from a
     * focus gain. employerFocused starts true, so the employer field is validated the first time
     * it loses focus.
     */
    private var amountFocused = false
    private var employerFocused = true
    /**
     * Holds the Deposit picked in the dialog, or the 50 percent fallback built by the mapping in
     * subscribeDeposit.
     */
    private var deposit: Deposit? = null

    private lateinit var presenter: AmountValidator
    private var confirmDisposable: Disposable? = null

    /**
     * Checks only emptiness, not validity: a filled employer with an empty amount gives false.
     */
    private fun refreshSubmitState() {
        val employerFilled = !employerField.isEmpty()
        val amountFilled = !amountField.isEmpty()
        submitEnabled.set(employerFilled && amountFilled)
    }

    // Shows the deposit choice dialog and emits the selected deposit once it is confirmed
    private fun confirmDeposit(activity: BaseActivity): Observable<Deposit> {
        // Disposing the subscription dismisses the dialog, so the dialog is tied to the
        // subscription that opened it.
        return Observable.create<Deposit> {
            subscriber: ObservableEmitter<Deposit> ->
            val binding = DirectDepositCustomBinding.inflate(activity.layoutInflater)
            val dialog = MaterialDialog.Builder(activity)
                    .customView(binding.root, false)
                    .positiveText(R.string.setup_direct_deposit_done)
                    .build()

            val viewModel = DirectDepositDialogController(dialog)
            binding.setViewModel(viewModel)

            // The positive button is the only path in this method that emits; closing the dialog
            // any other way emits nothing and leaves the stream open.
            dialog.builder.onPositive { _, _ ->
                subscriber.onNext(viewModel.selectedDeposit)
                subscriber.onComplete()
            }

            // Pending bindings are flushed before show so the custom view already reflects the
            // view model when it first appears.
            binding.executePendingBindings()
            subscriber.setDisposable(Disposables.fromAction { dialog.dismiss() })
            dialog.show()
        }
    }

    private fun openSignature(employer: String, amount: String, deposit: Deposit) {
        val newIntent = DirectDepositSignatureActivity.createIntent(this, employer, amount, deposit, forwardIntent)
        startActivity(newIntent)
    }

    /**
     * Null text is treated as empty; callers in this class ignore the returned value.
     */
    private fun saveAmount(): Boolean {
        val text = amountField.get()
        return presenter.isValidAmount(text.orEmpty())
    }

    private fun saveEmployer(): Boolean {
        val text = employerField.get()
        return presenter.isValidEmployer(text.orEmpty())
    }

    fun subscribeDeposit() {
        // Disposing the earlier subscription dismisses its dialog, so refocusing the amount field
        // does not stack dialogs.
        confirmDisposable?.dispose()
        confirmDisposable = confirmDeposit(this)
                .map { deposit ->
                    when {
                        // Amount and percentage types are formatted with their value. Any other
                        // type is replaced by the 50 percent text and a new percentage Deposit of
                        // 50.
                        Deposit.Type.amount == deposit.type -> Pair(getString(R.string.setup_direct_deposit_dollars_format, deposit.value), deposit)
                        Deposit.Type.percentage == deposit.type -> Pair(getString(R.string.setup_direct_deposit_percents_format, deposit.value), deposit)
                        else -> Pair(getString(R.string.setup_direct_deposit_amount_50), Deposit(Deposit.Type.percentage, 50))
                    }
                }
                .doOnTerminate {
                    // On normal completion both this hook and doOnComplete run, so the amount the
                    // subscriber has just set is validated; on error only doOnTerminate runs.
                    saveAmount()
                }.doOnComplete {
                    saveAmount()
                }
                .subscribe { pair ->
                    val amountString = pair.first
                    val deposit = pair.second

                    // Text and deposit are stored together so the displayed amount matches the
                    // deposit that submit sends.
                    amountField.set(amountString)
                    this.deposit = deposit
                }
    }

    fun getEmployerError() = employerError
    fun getEmployerField() = employerField

    fun getAmountField() = amountField

    fun getAmountError() = amountError

    fun getSubmitEnabled() = submitEnabled

    fun submit() {
        // Does nothing while submit is disabled, either field is null or no deposit was chosen yet.
        // The deposit is set only after a dialog choice.
        val employer = employerField.get()
        val amount = amountField.get()
        val deposit = deposit
        if (!submitEnabled.get() || employer == null || amount == null || deposit == null) return
        openSignature(employer, amount, deposit)
    }

    /**
     * Each edit clears the error of whichever field currently has focus, so a stale error
     * disappears as soon as the user types. It then recomputes the submit flag.
     */
    fun getTextWatcher() = object : EmptyTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            if (employerFocused && !TextUtils.isEmpty(employerError.get())) {
                employerError.set(null)
            }
            if (amountFocused && !TextUtils.isEmpty(amountError.get())) {
                amountError.set(null)
            }

            refreshSubmitState()
        }
    }

    /**
     * UNSPECIFIED and GO both call submit and consume the event; other actions return false so
     * default handling proceeds.
     */
    fun getEditorActionListener() = TextView.OnEditorActionListener { v, actionId, event ->
        when (actionId) {
            EditorInfo.IME_ACTION_UNSPECIFIED,
            EditorInfo.IME_ACTION_GO -> {
                submit()
                true
            }
            else -> false
        }
    }

    fun getFocusChangeListener() = View.OnFocusChangeListener { v, hasFocus ->
        when (v.id) {
            // Losing focus validates the amount. Gaining focus while the field is empty opens the
            // deposit dialog. The flag is updated last so both checks compare against the previous
            // state.
            R.id.amountET -> {
                if (amountFocused && !hasFocus) {
                    saveAmount()
                    refreshSubmitState()
                } else if (amountField.isEmpty() && hasFocus) {
                    subscribeDeposit()
                }
                amountFocused = hasFocus
            }
            R.id.employerET -> {
                // Losing focus validates the employer and hides the keyboard, using the amount
                // field's window token since both views sit in the same window.
                if (employerFocused && !hasFocus) {
                    saveEmployer()
                    refreshSubmitState()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.amountET).windowToken, 0)
                }
                employerFocused = hasFocus
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view is logged only on a fresh launch, not when the activity is recreated from saved
        // state.
        if (null == savedInstanceState) {
            tracking.logDirectDepositViewed()
        }

        val binding = SetupDirectDepositBinding.inflate(getLayoutInflater())
        setContentView(binding.root)
        binding.setActivity(this)

        val toolbar = binding.toolbar.toolbar

        setupToolbar(toolbar)
        // The save helpers and onDestroy use this lateinit field, so it must be assigned here.
        presenter = FieldValidationPresenter(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposing dismisses any open deposit dialog so it does not outlive the activity.
        confirmDisposable?.dispose()
        confirmDisposable = null

        presenter.detachView()
    }

    /**
     * These four callbacks either set the required-field error on the amount or employer, or clear
     * it.
     */
    override fun showWelcome() {
        amountError.set(getString(R.string.error_field_required))
    }

    override fun showTerms() {
        employerError.set(getString(R.string.error_field_required))
    }

    override fun showPrivacy() {
        amountError.set(null)
    }

    override fun showHelp() {
        employerError.set(null)
    }
}
