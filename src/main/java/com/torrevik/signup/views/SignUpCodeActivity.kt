/*
 * Takes a sign-up code and passes it to a ReferralCodePresenter, which is created in onCreate with
 * this activity as its SignUpCodeView. The view overrides write messages into errorMessage. On
 * onCodeValidated they instead return the validation response to the caller as a RESULT_OK result
 * and close the screen. submitCode and the callbacks depend on onCreate having built the
 * presenter, and onDestroy detaches it.
 */
package com.torrevik.signup.views

import activitybase.BaseActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ObservableString
import app.databinding.SignUpCodeBinding
import app.referral3.ReferralFactory
import app.verification.ReferralCodePresenter
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.api.bodies.responses.ValidateSignUpCodeResponse
import javax.inject.Inject
import referral.contract.CountryPickerView
import referral.contract.SignUpCodeView

class SignUpCodeActivity : BaseActivity(), SignUpCodeView {
    @Inject lateinit var referralRepository: ReferralFactory

    val codeInput = ObservableString()
    val errorMessage = ObservableString()

    private lateinit var presenter: CountryPickerView

    fun submitCode() {
        // An unset input is sent as an empty string.
        presenter.showCountry(codeInput.get().orEmpty())
    }

    override fun showSignUpSuccess() {
        errorMessage.set(getString(R.string.invalid_code_error_message))
    }

    override fun showSignUpFailure() {
        // Clears the message by setting an empty string rather than null.
        errorMessage.set("")
    }

    override fun showCodeMessage(messageRes: String?) {
        errorMessage.set(messageRes)
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.applicationComponent.inject(this)

        val binding = DataBindingUtil.setContentView<SignUpCodeBinding>(
            this,
            R.layout.activity_sign_up_code
        )
        binding.setActivity(this)

        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close)
        // Built after injection, because referralRepository is a lateinit that injection fills.
        presenter = ReferralCodePresenter(this as SignUpCodeView, referralRepository)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * The caller reads the response from the result intent under the key
     * "com.torrevik.signup.SignUpCodeData". putExtra accepts the response only if its type is
     * Parcelable or Serializable.
     */
    override fun onCodeValidated(validateSignUpCodeResponse: ValidateSignUpCodeResponse) {
        val intent = Intent().apply {
            putExtra("com.torrevik.signup.SignUpCodeData", validateSignUpCodeResponse)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SignUpCodeActivity::class.java)
        }
    }
}
