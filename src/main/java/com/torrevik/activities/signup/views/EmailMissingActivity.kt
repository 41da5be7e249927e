/*
 * Asks for an email address while holding a Facebook token taken from the launching intent, and
 * passes both to a FacebookLoginPresenter built with the platform email pattern. The layout binds
 * to this activity and reads emailInput, emailLayout and the three listener properties. Leaving
 * the field or pressing Go or Enter sends the text to the presenter. The presenter answers through
 * the EmailMissingView callbacks, which either set or clear the error text in emailLayout or open
 * the next screens.
 */
package com.torrevik.activities.signup.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import activitybase.ForwardIntentActivity
import app.callbacks.EmailMissingPresenter
import app.callbacks.EmailMissingView
import app.databinding.EmailMissingActivityBinding
import app.databinding.EmptyTextWatcher
import app.databinding.ObservableString
import app.facebook.FacebookClient
import app.facebook.login.FacebookLoginPresenter
import features.FeatureProviderFactory
import app.goals4.DeviceIdProvider
import app.signup.account.AuthTracking
import app.user.UserUseCases
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.main.views.MainActivity
import com.torrevik.signup.views.PhoneNumberActivity
import javax.inject.Inject

class EmailMissingActivity : ForwardIntentActivity(), EmailMissingView {

    private lateinit var presenter: EmailMissingPresenter

    @Inject
    lateinit var featuresRepository: FeatureProviderFactory

    @Inject
    lateinit var userRepository: UserUseCases

    @Inject
    lateinit var qFacebook: FacebookClient

    @Inject
    lateinit var authTracking: AuthTracking

    /**
     * Holds the typed address, which submitEmail and the focus listener read.
     */
    val emailInput = ObservableString()

    /**
     * Error text for the email field: a message shows an error, while null or "" clears it.
     */
    val emailLayout = ObservableString()

    /**
     * Set only by the focus listener so that the text watcher clears errors only while the user is
     * typing in the field.
     */
    private var hasEmailFocus = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the presenter is built, because the presenter takes these
        // lateinit fields.
        QApplication.applicationComponent.inject(this)
        val binding = EmailMissingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.setActivity(this)

        val toolbar: Toolbar = binding.toolbarBinding.toolbar
        setupToolbar(toolbar)

        // Launching without the token throws here; createIntent always supplies it.
        val facebookToken = intent.getStringExtra(EXTRA_FACEBOOK_TOKEN) ?: throw IllegalArgumentException("Required value was null.")

        presenter = FacebookLoginPresenter(
                this,
                featuresRepository,
                userRepository,
                qFacebook,
                authTracking,
                facebookToken,
                Patterns.EMAIL_ADDRESS)

    }

    override fun openMain() {
        startActivity(MainActivity.createIntentInNewTask(this, true))
    }

    override fun showInvalidEmailError() {
        emailLayout.set(getString(R.string.error_invalid_email))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cuts the presenter's link to this view once the activity is destroyed.
        presenter.detachView()
    }

    override fun onEmailEmpty() {
        emailLayout.set(getString(R.string.error_field_required))
    }

    override fun onEmailValid() {
        emailLayout.set("")
    }

    fun submitEmail() {
        // Only null throws; an empty string still goes to the presenter.
        val emailAddress = emailInput.get() ?: throw IllegalArgumentException("Required value was null.")
        presenter.onValueChanged(emailAddress, DeviceIdProvider.getAndroidId(this))
    }

    override fun onRefresh() {
        // Starts MainActivity in a new task with PhoneNumberActivity on top, so pressing back from
        // the phone screen lands on main.
        val intents = arrayOf(
                MainActivity.createIntentInNewTask(this, true),
                PhoneNumberActivity.createIntent(this))
        startActivities(intents)
    }

    val focusChangeListener: View.OnFocusChangeListener
        get() = View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
            if (view.id == R.id.emailET) {
                // Gaining focus hides any old error, and losing focus asks the presenter to check
                // the current text, which may be null.
                if (hasFocus) {
                    emailLayout.set(null)
                } else {
                    presenter.onNameChanged(emailInput.get())
                }
                hasEmailFocus = hasFocus
            }
        }

    val editorActionListener: TextView.OnEditorActionListener
        get() = object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // UNSPECIFIED covers a hardware Enter key and GO covers the soft keyboard button;
                // both are consumed.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_GO) {
                    // IME actions arrive with a null event, and key presses arrive as a DOWN and
                    // UP pair, so this filter submits exactly once per press.
                    if (event == null || event.action == KeyEvent.ACTION_DOWN)
                        submitEmail()
                    return true
                }
                return false
            }
        }

    val textWatcher: EmptyTextWatcher
        get() = object : EmptyTextWatcher() {

            override fun afterTextChanged(s: Editable) {
                // Clears a shown error as soon as the user edits the focused field.
                if (!emailLayout.isEmpty() && hasEmailFocus)
                    emailLayout.set(null)
            }
        }

    companion object {

        const val EXTRA_FACEBOOK_TOKEN = "com.torrevik.facebookToken"

        fun createIntent(context: Context, facebookToken: String, forwardIntent: Intent?): Intent {
            // The forward intent goes in through the base class helper, and the token is added
            // under EXTRA_FACEBOOK_TOKEN.
            val createIntent: Intent = ForwardIntentActivity.newIntent(context, EmailMissingActivity::class.java, forwardIntent)
            createIntent.putExtra(EXTRA_FACEBOOK_TOKEN, facebookToken)
            return createIntent
        }
    }


}
