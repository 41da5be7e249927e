/*
 * Collects first, middle and last name and date of birth, checks them, saves the result to prefs
 * under "customer" and opens CustomerAddressActivity. Any previously saved customer is read from
 * that same key as JSON and passed to CustomerNamePresenter, which can prefill the form through
 * showCustomerData. Checks run in three places: when a field loses focus it had, when the date
 * mask reports completion, and on submit from the keyboard's Done action. The text watcher clears
 * name errors while the user types, and it decides which error to clear from the focus flags, not
 * from the edited field.
 */
package com.torrevik.customer.views

import activitybase.ForwardIntentActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.customer.review.CustomerNamePresenter
import app.databinding.DateMaskWatcher
import app.databinding.EmptyTextWatcher
import app.databinding.ObservableString
import app.databinding.PersonalDetailsActivityBinding
import app.goals4.DateOfBirthValidator
import app.onboarding.view.CustomerDataView
import app.onboarding.view.EmptyView
import app.prefs.QPrefs
import app.user.UserUseCases
import app.common.rxutils.exhaustive
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.OnboardingType
import com.torrevik.data.models.preferences.customer.CustomerData
import javax.inject.Inject

class PersonalDetailsActivity : ForwardIntentActivity(), CustomerDataView, DateMaskWatcher.DateCompleteListener {

    /**
     * These flags remember each field's last focus state, so a check runs only when a field that
     * had focus loses it, never on the first focus gain.
     */
    private var firstNameFocused: Boolean = false
    private var lastNameFocused: Boolean = false
    private var dobFocused: Boolean = false
    @Inject lateinit var userRepository: UserUseCases
    @Inject lateinit var prefs: QPrefs
    val firstName = ObservableString()
    val middleName = ObservableString()
    val lastName = ObservableString()
    val dateOfBirth = ObservableString()
    /**
     * A null error hides the message; the validate methods below are the only places that set a
     * non-null one.
     */
    val firstNameError = ObservableString()
    val middleNameError = ObservableString()
    val lastNameError = ObservableString()
    val dobError = ObservableString()
    /**
     * This activity is passed as the DateCompleteListener, so when the mask completes,
     * onDateComplete runs.
     */
    val inputWatcher = DateMaskWatcher(this)
    private lateinit var presenter: EmptyView
    /**
     * Null when nothing is saved; submit then builds a new CustomerData instead of copying this
     * one.
     */
    private var customerData: CustomerData? = null
    private lateinit var onboardingType: OnboardingType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the prefs read below, or the lateinit fields throw.
        QApplication.applicationComponent.inject(this)
        val binding = DataBindingUtil.setContentView<PersonalDetailsActivityBinding>(this, R.layout.activity_personal_details)
        binding.setActivity(this)
        binding.nameInput.setOnEditorActionListener(this::onEditorAction)
        val toolbar = binding.toolbarBinding.toolbar
        setupToolbar(toolbar)
        // A missing extra, or one of another type, makes this cast throw.
        onboardingType = intent.getSerializableExtra("com.torrevik.OnboardingType") as OnboardingType
        customerData = if (prefs.prefs.contains("customer")) {
            prefs.gson.fromJson(prefs.prefs.getString("customer", null), CustomerData::class.java)
        } else {
            null
        }
        presenter = CustomerNamePresenter(this, userRepository, customerData)
        // Logged only on first creation, not when the activity is recreated with saved state.
        if (savedInstanceState == null) {
            tracking.logVerifyPersonalDetailsViewed(onboardingType)
        }
    }

    override fun showCustomerData(data: CustomerData) {
        firstName.set(data.firstName)
        middleName.set(data.middleName)
        lastName.set(data.lastName)
        dateOfBirth.set(data.dateOfBirth)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Only IME_ACTION_DONE submits and consumes the event; other actions keep the default
     * handling.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            submit()
            true
        } else {
            false
        }
    }

    /**
     * Example for firstNameET: gaining focus sets the flag with no check, and losing it runs
     * validateFirstName and clears the flag. Views with other ids are ignored.
     */
    fun getFocusListener(): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { view, hasFocus ->
            when (view.id) {
                R.id.firstNameET -> {
                    if (firstNameFocused && !hasFocus) {
                        validateFirstName()
                    }
                    firstNameFocused = hasFocus
                }
                R.id.lastNameET -> {
                    if (lastNameFocused && !hasFocus) {
                        validateLastName()
                    }
                    lastNameFocused = hasFocus
                }
                R.id.dobET -> {
                    if (dobFocused && !hasFocus) {
                        validateDateOfBirth()
                    }
                    dobFocused = hasFocus
                }
                else -> Unit
            }.exhaustive
        }
    }

    /**
     * Only name errors are cleared here; dobError stays until onDateComplete or loss of focus runs
     * the date check again.
     */
    fun getTextWatcher(): EmptyTextWatcher {
        return object : EmptyTextWatcher() {

            override fun afterTextChanged(s: Editable) {
                if (firstNameFocused && !firstNameError.isEmpty()) {
                    firstNameError.set(null)
                }
                if (lastNameFocused && !lastNameError.isEmpty()) {
                    lastNameError.set(null)
                }
            }
        }
    }

    /**
     * All three checks run before the combined test, so every invalid field shows its message at
     * once. The keyboard is hidden only when the date is invalid.
     */
    fun submit() {
        val firstNameValid = validateFirstName()
        val lastNameValid = validateLastName()
        val dateOfBirthValid = validateDateOfBirth()
        if (firstNameValid && lastNameValid && dateOfBirthValid) {
            tracking.setUserName(firstName.get(), lastName.get())
            // copy keeps the saved customer's other fields and replaces the four leading
            // constructor values with the form's values.
            val data = customerData?.copy(
                            firstName.get(),
                            middleName.get(),
                            lastName.get(),
                            dateOfBirth.get())
                    ?: CustomerData(
                            firstName.get(),
                            middleName.get(),
                            lastName.get(),
                            dateOfBirth.get())
            navigateToAddress(data, onboardingType)
        } else if (!dateOfBirthValid) {
            hideKeyboard()
        }
    }

    /**
     * If no view has focus there is no window token, and nothing happens.
     */
    private fun hideKeyboard() {
        val activity = getCurrentFocus()
        if (activity != null) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(activity.getWindowToken(), 0)
        }
    }

    private fun navigateToAddress(data: CustomerData, type: OnboardingType) {
        // The save must come before the next screen starts, because RegulatoryQuestionActivity
        // later reads this "customer" key.
        prefs.putObject("customer", data)
        startActivity(CustomerAddressActivity.createIntent(this, type, forwardIntent))
    }

    /**
     * The validator returns a string resource when the date is wrong and -1 when it is right; any
     * other negative value clears the message but still returns false.
     */
    private fun validateDateOfBirth(): Boolean {
        val errorRes = DateOfBirthValidator.validateDateOfBirth(dateOfBirth.get())
        if (errorRes >= 0) {
            dobError.set(getString(errorRes))
        } else {
            dobError.set(null)
        }
        return errorRes == -1
    }

    private fun validateFirstName(): Boolean {
        // isNullOrEmpty treats a value of only spaces as filled in.
        val valid = !firstName.get().isNullOrEmpty()
        if (valid) {
            firstNameError.set(null)
        } else {
            firstNameError.set(getString(R.string.error_field_required))
        }
        return valid
    }

    private fun validateLastName(): Boolean {
        val valid = !lastName.get().isNullOrEmpty()
        if (valid) {
            lastNameError.set(null)
        } else {
            lastNameError.set(getString(R.string.error_field_required))
        }
        return valid
    }

    /**
     * The date is checked as soon as the mask is complete, without waiting for loss of focus.
     */
    override fun onDateComplete() {
        validateDateOfBirth()
    }

    companion object {

        fun createIntent(context: Context, onboardingType: OnboardingType, forwardIntent: Intent?): Intent {
            // The type is stored as a Serializable extra under the key that onCreate casts back.
            return ForwardIntentActivity.newIntent(context, PersonalDetailsActivity::class.java, forwardIntent).apply {
                putExtra("com.torrevik.OnboardingType", onboardingType)
            }
        }
    }
}
