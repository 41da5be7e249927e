/*
 * Collects a social security number typed on an on-screen number pad and passes it to a presenter
 * built from customer data saved in prefs. Key presses go into a subject, and while the activity
 * is resumed a single subscription folds them into a string that starts from ssnStore. Every new
 * value is reported to the presenter and written back to ssnStore, and each new complete value is
 * handed to saveSsn. The presenter calls back through setSubmitEnabled and showCustomerReview.
 * onCreate must build the presenter before onResume starts the stream.
 */
package com.torrevik.customer.views

import activitybase.ForwardIntentActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.components.ButtonPrimaryCoordinator
import app.components.NumPadCoordinator
import app.customer.review.SsnPresenter
import app.databinding.ObservableString
import app.databinding.SocialSecurityNumberBinding
import app.onboarding.view.CreditCheckView
import app.onboarding.view.CustomerReviewView
import app.prefs.QPrefs
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.OnboardingType
import com.torrevik.data.models.preferences.customer.CustomerData
import com.torrevik.design.widgets.QNumPad
import com.torrevik.design.widgets.WidgetState
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class SocialSecurityNumberActivity : ForwardIntentActivity(), CustomerReviewView {

    companion object CONST {
        // Index of the last SSN digit; a complete number has maxLength + 1 digits.
        private const val maxLength = 8
        /**
         * Puts the onboarding type under the extra key that onCreate reads back with
         * requireNotNull, so launching without this helper fails in onCreate.
         */
        fun createIntent(context: Context, onboardingType: OnboardingType, forwardIntent: Intent?):Intent{
            return ForwardIntentActivity.newIntent(context, SocialSecurityNumberActivity::class.java, forwardIntent).apply {
                putExtra("com.torrevik.OnboardingType", onboardingType)
            }
        }
    }

    /**
     * Set only between onResume and onPause, so keys are processed only while the activity is in
     * the foreground.
     */
    private var subscription: Disposable? = null
    private lateinit var binding: SocialSecurityNumberBinding
    private lateinit var presenter: CreditCheckView
    /**
     * Seed for the scan on every resume, so digits typed before a pause are kept and extended.
     */
    val ssnStore = ObservableString()

    @Inject lateinit var prefs: QPrefs

    /**
     * A PublishSubject keeps nothing for later subscribers, so key presses made while no
     * subscription exists are lost.
     */
    private val numPadKeys: PublishSubject<WidgetState> = PublishSubject.create()

    /**
     * Worked example: "12345678" plus RawNumber 9 gives "123456789". Further digits leave that
     * string as it is, and EmptyState drops the last character, turning "" into "". Any other
     * state throws IllegalStateException.
     */
    private fun applyNumPadKey(acc: String, numPadKey: WidgetState): String {
        // Ignore any number after this size.
        if (acc.length < maxLength + 1 || numPadKey == WidgetState.EmptyState) {
            return when (numPadKey) {
                WidgetState.EmptyState -> acc.dropLast(1)
                is WidgetState.RawNumber -> acc + numPadKey.raw
                else -> throw IllegalStateException()
            }
        }

        // Return the original number.
        return acc
    }

    /**
     * The presenter sees the new value before ssnStore is updated.
     */
    private fun onSsnChanged(ssn: String) {
        presenter.onSsnTyped(ssn)
        ssnStore.set(ssn)
    }

    /**
     * applyNumPadKey stops adding digits at maxLength + 1, so in practice this means exactly nine
     * digits.
     */
    private fun isValidLength(ssn: String) = ssn.length >= maxLength + 1

    private fun onSsnReady(ssn: String) {
        presenter.saveSsn(ssn)
    }

    private fun setupBindings(binding: SocialSecurityNumberBinding) {
        binding.numPad.coordinator =
            NumPadCoordinator(object : QNumPad.OnNumPadClickListener {
                override fun onNumPadKey(numPadKey: WidgetState) {
                    numPadKeys.onNext(numPadKey)
                }
            })
        binding.continueButton.coordinator =
                ButtonPrimaryCoordinator(getString(R.string.next_button_text), View.OnClickListener {
                    onNextClicked(it)
                }, false)
    }

    private fun onNextClicked(view: View) {
        presenter.onCreditCheckStart()
    }

    /**
     * Writes under the same "customer" key that onCreate reads, so the next screen and any
     * recreation of this one see the updated data.
     */
    override fun showCustomerReview(data: CustomerData, onboardingType: OnboardingType) {
        prefs.putObject("customer", data)
        startActivity(RegulatoryQuestionActivity.createIntent(this, onboardingType, forwardIntent))
    }

    /**
     * Assigns a copy with only isEnabled changed rather than mutating the existing coordinator.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        binding.continueButton.run {
            coordinator = coordinator.copy(isEnabled = enabled)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.getApplicationComponent().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_ssn)
        binding.setActivity(this)

        setupBindings(binding)

        // Throws if the inflated layout has no toolbar binding.
        setupToolbar(binding.toolbarBinding!!.toolbar)

        // Casting after requireNotNull throws IllegalArgumentException when the extra is missing,
        // rather than passing null on.
        val onboardingType = requireNotNull(intent.getSerializableExtra("com.torrevik.OnboardingType")) as OnboardingType
        var customer: CustomerData? = null
        if (prefs.prefs.contains("customer")) {
            val json = prefs.prefs.getString("customer", null)
            customer = prefs.gson.fromJson(json, CustomerData::class.java)
        }
        // Without a stored "customer" entry, requireNotNull throws here and the screen cannot
        // open.
        presenter = SsnPresenter(this, requireNotNull(customer), onboardingType)

        // Logged only on first creation, not when the activity is recreated from saved state.
        if (savedInstanceState == null) tracking.logSsnViewed()
    }

    override fun onPause() {
        super.onPause()
        subscription?.dispose()
        subscription = null
    }

    override fun onResume() {
        super.onResume()
        subscription?.dispose()
        // Worked example: typing the ninth digit emits "123456789" and saves it. A tenth key
        // re-emits the same string, and distinctUntilChanged blocks a second save. Deleting and
        // retyping the same digit is also blocked, because "12345678" never passes the filter.
        // skip(1) drops the scan's seed so the old value is not reported again on resume.
        subscription = numPadKeys
                .scan(ssnStore.get()!!, { acc, numPadKey -> applyNumPadKey(acc, numPadKey) })
                .skip(1)
                .doOnNext { ssn -> onSsnChanged(ssn) }
                .filter { ssn -> isValidLength(ssn) }
                .distinctUntilChanged()
                .observeOn(mainThreadScheduler)
                .subscribe { ssn -> onSsnReady(ssn) }
    }

}
