/*
 * Collects a phone number and hands each edit to a CountryCodePresenter, which gets this activity
 * as its PhoneVerifyView. onCreate must run first: it injects the dependencies, binds the layout
 * to this activity and then builds the presenter that the text watcher, the editor action and the
 * submit method all call. Text goes from phoneNumberInput through afterTextChanged into
 * presenter.setEmail. The view overrides set observable fields, swap the number formatter, open
 * the system hint picker or start ConfirmationCodeActivity. A picked hint comes back through
 * onActivityResult and is written into phoneNumberInput.
 */
package com.torrevik.signup.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import app.common.QFeatures
import app.databinding.ObservableString
import app.databinding.PhoneNumberBinding
import app.dialog.Dialogs
import app.goals4.EntryPoint
import app.user.UserUseCases
import app.verification.CountryCodePresenter
import activitybase.ForwardIntentActivity
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.torrevik.QApplication
import com.torrevik.R
import android.telephony.PhoneNumberFormattingTextWatcher
import io.reactivex.Observable
import java.util.Locale
import javax.inject.Inject
import referral.contract.EmailEntryView
import referral.contract.PhoneVerifyView

class PhoneNumberActivity :
    ForwardIntentActivity(), PhoneVerifyView, TextWatcher {

    @Inject lateinit var userRepository: UserUseCases
    @Inject lateinit var features: QFeatures

    private lateinit var toolbar: Toolbar
    private lateinit var presenter: EmailEntryView
    private lateinit var phoneNumberEditText: EditText
    /**
     * Holds the current formatting watcher so that showCodeError can remove it before adding the
     * next one; it stays null until showCodeError first runs.
     */
    private var phoneNumberWatcher: TextWatcher? = null
    /**
     * afterTextChanged reads this field, not the Editable it receives, so the presenter sees
     * whatever value this field holds when the watcher fires.
     */
    val phoneNumberInput = ObservableString()
    val loading = ObservableBoolean()
    val flagSubject = ObservableString()
    val countrySubject = ObservableString()
    /**
     * Each access builds a new listener. For IME_ACTION_UNSPECIFIED or GO it consumes the action
     * by returning true, and it calls presenter.showEmailError() only when isChecked() is true.
     * Any other action returns false so the default handling runs.
     */
    val editorActionListener: TextView.OnEditorActionListener
        get() = TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_GO) {
                if (presenter.isChecked()) {
                    presenter.showEmailError()
                }
                true
            } else {
                false
            }
        }

    companion object {
        /**
         * The entry point is stored by ordinal and mapped back with EntryPoint.values() in
         * onCreate. Reordering the enum would therefore change which entry point an existing
         * intent resolves to.
         */
        fun createIntent(
            context: Context,
            editPhoneNumber: Boolean = false,
            contextOrigin: EntryPoint = EntryPoint.UNSPECIFIED,
            forwardIntent: Intent? = null
        ): Intent {
            val intent = ForwardIntentActivity.newIntent(context, PhoneNumberActivity::class.java, forwardIntent)
            intent.putExtra("com.torrevik.EditPhoneNumber", editPhoneNumber)
            intent.putExtra("com.torrevik.ContextOrigin", contextOrigin.ordinal)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.applicationComponent.inject(this)
        // Logs the view only on a fresh start, not when the activity is recreated from saved
        // state.
        if (savedInstanceState == null) {
            tracking.logVerifyPhoneNumberViewed()
        }

        // A missing extra falls back to the ordinal of UNSPECIFIED; an ordinal outside the enum's
        // range would throw.
        val contextOrigin = EntryPoint.values()[intent.getIntExtra("com.torrevik.ContextOrigin", EntryPoint.UNSPECIFIED.ordinal)]
        val binding = DataBindingUtil.setContentView<PhoneNumberBinding>(
            this,
            R.layout.activity_phone_number
        )
        binding.setActivity(this)
        phoneNumberEditText = binding.phoneInput
        toolbar = binding.toolbar
        // Runs on every scroll change. Any offset from the top raises the toolbar, and scrollY 0
        // sets its elevation back to 0.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            val scrollY = binding.scrollView.scrollY
            setToolbarElevated(scrollY != 0)
        }
        // logoHome is false only for the ONBOARDING entry point.
        initToolbar("", binding.toolbar, logoHome = contextOrigin != EntryPoint.ONBOARDING)
        phoneNumberEditText.addTextChangedListener(this)

        val shouldEditPhoneNumber = intent.getBooleanExtra("com.torrevik.EditPhoneNumber", false)

        // The country ISO comes from the SIM and falls back to "US"; see detectCountryIso.
        presenter = CountryCodePresenter(
            this as PhoneVerifyView,
            userRepository,
            shouldEditPhoneNumber,
            detectCountryIso(),
            contextOrigin,
            features
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)  = Unit

    override fun afterTextChanged(s: Editable?) {
        // orEmpty turns an unset field into "", so setEmail never receives null.
        presenter.setEmail(phoneNumberInput.get().orEmpty())
    }

    override fun setVerificationCode(flag: String?) {
        flagSubject.set(flag)
    }

    override fun setNameValid(isValid: Boolean) {
        loading.set(isValid)
    }

    override fun showNameError(phoneNumber: String?) {
        countrySubject.set(phoneNumber)
    }

    override fun setPhoneNumber(phoneNumber: PhoneNumber, isTest: Boolean) {
        val confirmationCodeIntent =
            ConfirmationCodeActivity.createIntent(this,
                phoneNumber,
                isTest,
                false,
                false,
                forwardIntent)
        startActivity(confirmationCodeIntent)
    }

    fun submitPhoneNumber() {
        presenter.showEmailError()
    }

    override fun observeCodeSent(): Observable<Boolean> {
        return Dialogs.ConfirmDialogBuilder(this).setMessageRes(R.string.cancel_setup_message)
            .setNegativeButton(R.string.continue_setup).show
    }

    /**
     * Removes the old formatter before adding the new one, so formatters do not stack up on the
     * same text when this is called more than once.
     */
    override fun showCodeError(countryIso: String) {
        phoneNumberEditText.removeTextChangedListener(phoneNumberWatcher)
        phoneNumberWatcher = PhoneNumberFormattingTextWatcher(countryIso)
        phoneNumberEditText.addTextChangedListener(phoneNumberWatcher)
    }

    override fun showResendButton() {
        // Request a phone number hint so the system shows its phone number picker
        val hintRequest = HintRequest.Builder().setPhoneNumberIdentifierSupported(true).build()
        val googleApiClient = Credentials.getClient(this)

        val intent = googleApiClient.getHintPickerIntent(hintRequest)

        // The picked credential comes back in onActivityResult with request code 13
        startIntentSenderForResult(intent.intentSender, 13, null, 0, 0, 0)
    }

    /**
     * Back navigation goes ahead only when presenter.isEmailValid() returns true; otherwise the
     * press is ignored.
     */
    override fun onBackPressed() {
        if (presenter.isEmailValid()) {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 13 && resultCode == Activity.RESULT_OK && data != null) {
            // requireNotNull throws if the result has no credential extra, and the cast assumes
            // that the extra is a Credential.
            val credential = requireNotNull(data.getParcelableExtra<Parcelable>(Credential.EXTRA_KEY)) as Credential
            fillPhoneNumberFromCredential(credential)
        }
    }

    private fun fillPhoneNumberFromCredential(credential: Credential) {
        // The credential id becomes the input text.
        val phoneNumber = credential.id
        phoneNumberInput.set(phoneNumber)
    }
    private fun setToolbarElevated(isElevated: Boolean) {
        ViewCompat.setElevation(toolbar, (if (isElevated) resources.getDimensionPixelOffset(R.dimen.toolbar_elevation) else 0).toFloat())
    }

    /**
     * A ready SIM reporting "gb" yields "GB". No TelephonyManager, a SIM that is not ready, a null
     * ISO or one shorter than 2 characters each yield "US".
     */
    private fun detectCountryIso() =
        (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)
            ?.takeIf { it.simState == TelephonyManager.SIM_STATE_READY }
            ?.simCountryIso
            ?.uppercase(Locale.ENGLISH)
            ?.takeIf { it.length >= 2 } ?: "US"
}
