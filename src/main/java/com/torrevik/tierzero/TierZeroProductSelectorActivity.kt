/*
 * Shows a membership selection screen that displays setup text from the presenter, lets the user
 * pick a plan in a product selector, and confirms the choice through the presenter. The activity
 * exposes observable fields that the data-bound layout reads after binding.setActivity(this). The
 * presenter loads memberships in onCreate and calls back into showMembershipData, which stores the
 * active membership and fills the selector. confirmSelectedPlan only has an effect once that has
 * happened and a plan is selected. When a membership becomes active, showActiveMembershipName
 * opens a success screen and closes this one.
 */
package com.torrevik.tierzero

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import activitybase.BaseActivity
import app.customer.CustomerUseCases
import app.databinding.ObservableString
import app.databinding.ProductSelectorBinding4 as ActivityTierZeroProductSelectorBinding
import app.membership.provider.MembershipUseCaseFactory
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.activities.success.MembershipSelectedSuccessActivity
import com.torrevik.activities.webview.views.WebViewActivity
import com.torrevik.data.api.bodies.responses.SetupData
import com.torrevik.data.models.membership.ActiveMembership
import com.torrevik.data.models.membership.AvailableMembership
import com.torrevik.data.models.membership.UpcomingMembership
import com.torrevik.main.views.MainActivity
import javax.inject.Inject
import membership.ui.MembershipPresenter
import membership.ui.MembershipPresenterImpl
import membership.ui.MembershipView

class TierZeroProductSelectorActivity : BaseActivity(), MembershipView {

    @Inject
    lateinit var membershipRepository: MembershipUseCaseFactory

    @Inject
    lateinit var customerRepository: CustomerUseCases

    private lateinit var presenter: MembershipPresenter

    private lateinit var binding: ActivityTierZeroProductSelectorBinding
    /**
     * Set from the launching intent in onCreate, and passed to tracking when an active tier-zero
     * membership is shown.
     */
    private var origin: String? = null

    private var activeMembership: ActiveMembership? = null
    private var upcomingMembership: UpcomingMembership? = null

    /**
     * Public so the layout can bind to them; setting any of them updates the bound views.
     */
    val titleText = ObservableString()
    val subtitleText = ObservableString()
    val bodyText = ObservableField<Spanned>()
    val disclaimerText = ObservableString()
    val confirmationMessage = ObservableString()
    /**
     * Starts as true so progress shows until the presenter reports through setLoading.
     */
    val progressVisible = ObservableBoolean(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.getApplicationComponent().inject(this)

        // Falls back to "Unknown" when the intent has no origin extra, so origin is never null
        // after this.
        intent.getStringExtra(KEY_ORIGIN).let {
            this.origin = it ?: "Unknown"
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_tier_zero_product_selector)
        binding.setActivity(this)

        setupToolbar(binding.toolbar)

        binding.label2.setOnClickListener {
            openTermsOfService()
        }

        presenter = MembershipPresenterImpl(this, membershipRepository, customerRepository)

        binding.productSelector.apply {
            // Each change of selection in the product selector rewrites the confirmation message
            // for the newly chosen plan.
            onProductSelectionChanged = this@TierZeroProductSelectorActivity::onSelectionChanged
            showCurrentBadge = false
        }

        // Passes true only on a first launch and false when the activity is recreated from saved
        // state.
        presenter.loadMemberships(savedInstanceState == null)
    }

    private fun openTermsOfService() {
        val title = getString(R.string.terms_of_service)
        val url = "https://www.savings-app.example/terms?app=yes#fees"

        startActivity(
            WebViewActivity.createIntent(
                this,
                title,
                url,
                WebViewActivity.WebViewType.TERMS,
                "tier0"
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    private fun onSelectionChanged(position: Int, plan: AvailableMembership) {
        // Inserts the plan type's enum constant name into the confirmation string.
        confirmationMessage.set(getString(R.string.membership_selector_confirm, plan.type.name))
    }

    override fun setLoading(isLoading: Boolean) {
        progressVisible.set(isLoading)
    }

    override fun showActiveMembershipName(membershipTitle: String) {
        startActivity(
            MembershipSelectedSuccessActivity.createIntent(
                this,
                membershipTitle,
                MainActivity.createIntentInNewTask(this, true)
            )
        )
        // Finishes after starting the success screen, so back navigation does not return to the
        // selector.
        finish()
    }

    override fun showSubscriptions(active: ActiveMembership?, upcoming: UpcomingMembership?) {
        // Logs the view only when the active membership is tier zero; a null active membership
        // logs nothing.
        if (active?.isTier0 == true) {
            tracking.logTierZeroSelectionViewed(origin)
        }
    }

    override fun showMembershipData(
        setup: SetupData,
        plans: List<AvailableMembership>,
        active: ActiveMembership,
        upcomingMembership: UpcomingMembership?
    ) {
        // Kept so confirmSelectedPlan can hand the active membership to the presenter later.
        activeMembership = active
        this.upcomingMembership = upcomingMembership

        titleText.set(setup.title)
        subtitleText.set(setup.subtitle)

        // The body arrives as HTML and is rendered to styled text before binding.
        bodyText.set(Html.fromHtml(setup.htmlBody))
        disclaimerText.set(setup.disclaimer)

        binding.productSelector.bindMemberships(plans, active, upcomingMembership)
    }

    fun confirmSelectedPlan() {
        val selectedMembership = binding.productSelector.currentSelectedPlan
        // Copies the mutable property into a local so the null check below smart-casts it.
        val activeMembership = activeMembership
        // Does nothing when no plan is selected or when membership data has not loaded yet.
        if (selectedMembership != null && activeMembership != null) {
            presenter.selectMembership(selectedMembership, activeMembership)
        }
    }

    companion object {
        fun createIntent(context: Context, origin: String): Intent {
            val intent = Intent(context, TierZeroProductSelectorActivity::class.java)
            intent.putExtra(KEY_ORIGIN, origin)
            return intent
        }

        private const val KEY_ORIGIN = "com.torrevik.tierzero.TierZeroProductSelectorActivity.origin"
    }
}
