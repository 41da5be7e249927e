/*
 * Lets the user ask for a password reset by email. The typed address sits in emailText, and both
 * the keyboard action and submitEmail pass it to the presenter's resetPassword. The activity is
 * handed to the presenter as an EmailValidationView. isValidEmail writes a required-field or
 * invalid-address message into emailError and returns true only when that message is empty, and
 * the text watcher clears any shown error once the user edits the field. onDestroy detaches the
 * activity from the presenter.
 */
package com.torrevik.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.util.Patterns
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import activitybase.BaseActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.databinding.EmptyTextWatcher
import app.databinding.ObservableString
import app.databinding.ResetPasswordBinding
import app.resetpassword.EmailValidationView
import app.resetpassword.ResetPasswordPresenter
import app.resetpassword.ResetPasswordView
import app.user.UserUseCases
import com.torrevik.QApplication
import com.torrevik.R
import javax.inject.Inject

class ResetPasswordActivity : BaseActivity(), EmailValidationView {

    @Inject
    lateinit var userRepository: UserUseCases

    private lateinit var presenter: ResetPasswordView

    /**
     * Public so the layout bound through setActivity can read and update them.
     */
    val emailText = ObservableString()
    val emailError = ObservableString()

    fun getEditorActionListener(): TextView.OnEditorActionListener {
        // Submits on the GO action or on an unspecified action such as the Enter key
        return TextView.OnEditorActionListener { view: TextView?, actionId: Int, event: KeyEvent? ->
            when (actionId) {
                EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_GO -> {
                    // Soft-keyboard actions arrive with a null event, while a hardware Enter
                    // arrives as both a down and an up event. Checking ACTION_DOWN therefore
                    // submits once per key press, and returning true consumes the up event as
                    // well.
                    if (event == null || event.action == KeyEvent.ACTION_DOWN)
                        submitEmail()
                    true
                }
                else -> false
            }
        }
    }

    fun getEmailWatcher(): EmptyTextWatcher {
        return object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Clears the error only when one is shown, so typing over an empty error changes
                // nothing.
                if (!emailError.isEmpty())
                    emailError.set(null)
            }
        }
    }

    /**
     * The blank check runs first, so the address matcher only ever sees a non-null value. A blank
     * value sets the required-field message and returns false, a value such as "name" sets the
     * invalid-address message, and a well-formed address clears the error and returns true.
     */
    override fun isValidEmail(email: String?): Boolean {
        // set error
        emailError.set(when {
            email.isNullOrBlank() -> getString(R.string.error_field_required)
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> getString(R.string.error_invalid_email)
            else -> null
        })

        // compute result
        return emailError.isEmpty()
    }

    fun submitEmail() {
        // Passes the raw field value, which may be null, to the presenter without checking it
        // here.
        presenter.resetPassword(emailText.get())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        QApplication.applicationComponent.inject(this)

        val binding: ResetPasswordBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password)
        binding.setActivity(this)

        val toolbar: Toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar)

        // Built after injection, because the constructor takes the injected userRepository.
        presenter = ResetPasswordPresenter(this, userRepository)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ResetPasswordActivity::class.java)
        }
    }

}
