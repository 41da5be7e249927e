/*
 * Asks a yes/no regulatory question and forwards the radio clicks and the next button to a
 * CustomerDataPresenter. That presenter is built from the customer saved in prefs and the
 * onboarding type. When the presenter calls showSummary, the screen opens TermsActivity and passes
 * forwardIntent along. The onboarding type travels as an enum ordinal, so createIntent and
 * onCreate have to agree on that encoding.
 */
package com.torrevik.customer.views

import activitybase.ForwardIntentActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.components.ButtonPrimaryCoordinator
import app.customer.review.CustomerDataPresenter
import app.databinding.RegulatoryQuestionBinding
import app.onboarding.view.ConsentView
import app.onboarding.view.CustomerSummaryView
import app.prefs.QPrefs
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.OnboardingType
import com.torrevik.data.models.preferences.customer.CustomerData
import javax.inject.Inject

class RegulatoryQuestionActivity : ForwardIntentActivity(), CustomerSummaryView {
    private lateinit var presenter: ConsentView
    @Inject lateinit var prefs: QPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.applicationComponent.inject(this)
        // Logged only on first creation, not on recreation.
        if (savedInstanceState == null) {
            tracking.logRegulatoryQuestionViewed()
        }
        val binding = RegulatoryQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar)
        // The lambdas read presenter only when clicked, so they can be attached before presenter
        // is assigned below.
        binding.radioYes.setOnClickListener { presenter.selectYes() }
        binding.radioNo.setOnClickListener { presenter.selectNo() }
        binding.nextButton.coordinator = ButtonPrimaryCoordinator(getString(R.string.next_button_text), View.OnClickListener { presenter.saveAnswer() })
        // A missing extra gives -1, getOrNull then returns null and the code throws
        // IllegalStateException; for example, ordinal 1 maps to the second declared constant.
        val ordinal = intent.getIntExtra("com.torrevik.OnboardingType", -1)
        val typeValues = OnboardingType.values()
        val onboardingType: OnboardingType = typeValues
                .getOrNull(ordinal)
                ?: throw IllegalStateException("Invalid ordinal $ordinal for enum ${OnboardingType::class.simpleName}")
        val customerData = if (prefs.prefs.contains("customer")) {
            prefs.gson.fromJson(prefs.prefs.getString("customer", null), CustomerData::class.java)
        } else {
            null
        }
        // requireNotNull throws IllegalArgumentException if no "customer" entry was saved earlier
        // in the flow.
        presenter = CustomerDataPresenter(this, prefs, requireNotNull(customerData), onboardingType)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun showSummary(customerData: CustomerData, onboardingType: OnboardingType) {
        startActivity(TermsActivity.createIntent(this, false, onboardingType, forwardIntent))
    }

    companion object {

        fun createIntent(context: Context, onboardingType: OnboardingType, forwardIntent: Intent?): Intent {
            return ForwardIntentActivity.newIntent(context, RegulatoryQuestionActivity::class.java, forwardIntent).apply {
                // The ordinal is stored as an Int, unlike PersonalDetailsActivity, which stores
                // the enum itself under the same key name.
                putExtra("com.torrevik.OnboardingType", onboardingType.ordinal)
            }
        }
    }
}
