/*
 * Shows onboarding terms and an e-sign consent step, then moves on to customer review. A
 * TermsPresenter is built in onCreate from the intent extras and talks back through TermsView.
 * showTermsResponse loads the e-statement HTML into a web view and builds a linked sentence of
 * document titles. The two checkbox handlers pass their state to the presenter and then copy
 * presenter.isAccepted() into termsAccepted, which gates continuing. onContinueClicked goes
 * through the presenter, which calls navigateTerms, and the presenter is detached in onDestroy.
 */
package com.torrevik.customer.views

import activitybase.ForwardIntentActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import androidmodules.fromHtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import app.account.provider.AccountUseCaseFactory
import app.customer.CustomerUseCases
import app.databinding.TermsActivityBinding
import app.listitems.CaptionBViewModel
import app.onboarding.view.TermsAcceptanceView
import app.onboarding.view.TermsView
import app.savingsaccount.factory.SavingsAccountFactory
import app.ui.view.setVisible
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.api.bodies.responses.TermsResponse
import com.torrevik.data.models.OnboardingType
import javax.inject.Inject
import terms.TermsPresenter

class TermsActivity : TermsView, ForwardIntentActivity() {

    companion object CONST {
        /**
         * The extra keys here must match the ones onCreate reads.
         */
        fun createIntent(context: Context, isDda: Boolean, onboardingType: OnboardingType, forwardIntent: Intent?): Intent {
            return ForwardIntentActivity.newIntent(context, TermsActivity::class.java, forwardIntent).apply {
                putExtra("com.torrevik.card.isDdaCustomer", isDda)
                putExtra("com.torrevik.OnboardingType", onboardingType)
            }
        }

    }

    private lateinit var binding: TermsActivityBinding

    @Inject lateinit var customerRepository: CustomerUseCases
    @Inject lateinit var tracker : AccountUseCaseFactory
    @Inject lateinit var savingsAccountRepository: SavingsAccountFactory

    private val termsAccepted = ObservableBoolean(false)
    /**
     * Exposes the same ObservableBoolean instance, so setting termsAccepted updates anything
     * observing canContinue.
     */
    val canContinue: ObservableBoolean
        get() = termsAccepted

    private lateinit var presenter: TermsAcceptanceView

    /**
     * Worked example: documents A, B and C give "<tos_terms> A, B <and> C". Two documents give "A
     * <and> B", one gives just its link, and an empty list leaves only the prefix and a space. The
     * result is parsed as HTML so the anchors become spans.
     */
    private fun buildTermsText(documents: List<TermsResponse.Document>): Spanned {
        val sb = StringBuilder()
        sb.append(getString(R.string.tos_terms))
        sb.append(" ")
        documents.forEachIndexed { i, document ->
            if (i > 0 && i == documents.size - 1) {
                sb.append(' ').append(getString(R.string.tos_terms_and)).append(' ') } else if (i > 0) {
                sb.append(", ") }
            sb.append(documentLink(document))
        }
        return fromHtmlCompat(sb.toString())
    }

    private fun documentLink(document: TermsResponse.Document): String {
        // Each title is shown in bold and links to the document's URL wrapped in the Google Docs
        // viewer.
        return """<a href="https://docs.google.com/viewer?url=${document.url}"><b>${document.title}</b></a>"""
    }

    override fun showTermsResponse(termsResponse: TermsResponse) {
        // Loaded as HTML data with a null encoding.
        binding.termsWebView.loadData(termsResponse.eStatement, "text/html", null)
        binding.titleText.text = buildTermsText(termsResponse.documents)
    }

    fun onContinueClicked() {
        presenter.showTerms()
    }

    override fun navigateTerms(isDda: Boolean, onboardingType: OnboardingType) {
        startActivity(CustomerReviewActivity.createIntent(this, isDda, onboardingType, forwardIntent))
    }

    /**
     * Hiding the checkbox's content group also updates the presenter, so acceptance is recomputed
     * from the presenter rather than from this checkbox alone.
     */
    fun clickedESign(view: View) {
        val isChecked = (view as CheckBox).isChecked
        presenter.setTermsVisible(isChecked)
        binding.contentGroup.setVisible(isChecked)

        // Update button's state according to workflow's state
        termsAccepted.set(presenter.isAccepted())
    }

    fun clickedTerms(view: View) {
        val isChecked = (view as CheckBox).isChecked
        presenter.setAccepted(isChecked)

        // Update button's state according to workflow's state
        termsAccepted.set(presenter.isAccepted())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.getApplicationComponent().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_terms)
        binding.setTerms(this)

        val toolbar = binding.toolbarInclude.toolbar
        binding.bodyCaption.setViewModel(CaptionBViewModel(getString(R.string.terms_info_text)))
        // Without this movement method, the links built by buildTermsText would render but not
        // respond to taps.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        setupToolbar(toolbar)

        // Logged only on first creation, not on recreation from saved state.
        if (savedInstanceState == null) tracking.logVerifyTermsViewed()

        // Defaults to false when the extra is absent.
        val isDdaCustomer = intent.getBooleanExtra("com.torrevik.card.isDdaCustomer", false)
        // createIntent always puts a non-null onboarding type, so the cast holds.
        val onboardingType = intent.getSerializableExtra("com.torrevik.OnboardingType") as OnboardingType

        presenter = TermsPresenter(this, savingsAccountRepository, isDdaCustomer, onboardingType)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter after the base teardown, so it stops calling back into a
        // destroyed activity.
        presenter.detachView()
    }
}
