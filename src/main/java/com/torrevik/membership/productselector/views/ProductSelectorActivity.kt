/*
 * Hosts the membership plan picker: the injected use cases and flags go into a
 * MembershipPresenter, which drives this activity through the MembershipView callbacks (headers,
 * plan list, footer, action button, progress and navigation). User input goes the other way: plan
 * switches and the continue button are forwarded to the presenter. onCreate must inject
 * dependencies and read the intent extras before anything evaluates the upgrade flag or creates
 * the presenter. The presenter is disposed in onDestroy.
 */
package com.torrevik.membership.productselector.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.common.QFeatures
import app.common.rxutils.formatDollars
import app.customer.CustomerUseCases
import app.data.ToggleState
import app.databinding.ActivityProductSelectorBinding
import app.dialog.Dialogs
import app.destinations.GoalIntro4Intent
import app.membership.provider.MembershipUseCaseFactory
import app.prefs.QPrefs
import app.ui.view.setVisible
import activitybase.ForwardIntentActivity
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.api.bodies.responses.MembershipPreview
import com.torrevik.data.models.membership.ActiveMembership
import com.torrevik.data.models.membership.AvailableMembership
import com.torrevik.data.models.membership.MembershipType
import com.torrevik.data.models.membership.UpcomingMembership
import com.torrevik.onboarding.linkbank.views.LinkBankInfoActivity
import com.torrevik.onboarding.views.OnboardingActivity
import com.torrevik.spending.introduction.SpendingIntroductionActivity
import productselector.MembershipContract
import productselector.MembershipView
import dynamicmodule.DynamicModuleManager
import io.reactivex.Observable
import javax.inject.Inject
import membership.selection.MembershipPresenter
import app.goals4.EntryPoint as ContextOrigin

class ProductSelectorActivity : ForwardIntentActivity(), MembershipView {

    @Inject
    lateinit var customerRepository: CustomerUseCases

    @Inject
    lateinit var subscriptionRepository: QPrefs

    @Inject
    lateinit var features: QFeatures

    @Inject lateinit var dynamicFeatureLoader: DynamicModuleManager

    @Inject
    lateinit var appSessionState: ToggleState

    /**
     * Kotlin's `or` on Booleans evaluates both sides. For example, with the toggle disabled but
     * the origin ONBOARDING, this is true. It is computed once and must not be read before
     * injection and before contextOrigin is assigned in onCreate, or the lateinit access throws.
     */
    private val upgradeFlag by lazy { appSessionState.isEnabled() or (contextOrigin == ContextOrigin.ONBOARDING) }

    private lateinit var presenter: MembershipContract

    /**
     * Required. onCreate fails with IllegalArgumentException if the launching intent lacks
     * EXTRA_ORIGIN, which is why createIntent always writes it.
     */
    private lateinit var origin: String
    private lateinit var contextOrigin: ContextOrigin

    @Inject
    lateinit var membershipRepository: MembershipUseCaseFactory

    private lateinit var binding: ActivityProductSelectorBinding

    private fun isUpgradeFlow() = upgradeFlag

    /**
     * A result code of 100 from a launched screen is passed on to this activity's caller, and this
     * screen closes, so the whole chain unwinds.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 100) {
            setResult(100)
            finish()
        }
    }

    /**
     * super is not called, so back does not close the screen directly. The presenter decides what
     * happens.
     */
    override fun onBackPressed() {
        presenter.finishOnboarding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any read of the injected fields, including the lazy upgrade flag.
        QApplication.applicationComponent.inject(this)
        origin = requireNotNull(intent.getStringExtra(EXTRA_ORIGIN))
        // The enum travels as its ordinal. An int outside the enum's range would throw
        // ArrayIndexOutOfBoundsException. A missing extra falls back to UNSPECIFIED.
        contextOrigin = ContextOrigin.values()[intent.getIntExtra("com.torrevik.ContextOrigin",
            ContextOrigin.UNSPECIFIED.ordinal)]
        if (savedInstanceState == null) {
            // activity wasn't re-initialized. no real page change happened
            tracking.logMembershipPlanViewed(origin)
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_selector)
        binding.setActivity(this)
        // This is the first read of the lazy flag. It happens here because contextOrigin is set
        // just above. The navigation affordance is shown only outside the upgrade flow.
        initToolbar("", binding.toolbar, !isUpgradeFlow())

        binding.continueButton.setOnClickListener {
            // Assumes a plan is already selected when the button is tapped. A null selection
            // throws.
            presenter.onPlanClicked(binding.productSelector.currentSelectedPlan!!)
        }

        // Created after the button listener is set. That is harmless because the listener only
        // runs on a later tap.
        presenter = MembershipPresenter(
            this, membershipRepository, customerRepository, features,
            isUpgradeFlow(), dynamicFeatureLoader, origin)

        binding.productSelector.onProductSelectionChanged = { index: Int, selectedPlan: AvailableMembership ->
            tracking.logMembershipTierSwitched(selectedPlan.type.value.name.replace("_", ""))
            presenter.onActionSelected(index, selectedPlan)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.dispose()
    }

    override fun showProgress(loading: Boolean) {
        // The container is visible only while loading.
        binding.fragmentContainer.setVisible(loading)
    }

    override fun openLinkBank() {
        startActivity(LinkBankInfoActivity.createIntent(this, contextOrigin, GoalIntro4Intent.createIntent()))
    }

    override fun openSpendingIntroduction() {
        startActivity(SpendingIntroductionActivity.createIntent(this))
    }

    override fun openOnboarding() {
        startActivity(OnboardingActivity.createIntent(this))
    }

    override fun showMemberships(availableMemberships: List<AvailableMembership>, activeMembership: ActiveMembership, upcomingMembership: UpcomingMembership?) {
        binding.productSelector.bindMemberships(availableMemberships, activeMembership, upcomingMembership)
    }

    override fun showTier1Header() {
        setHeader(R.string.membership_selector_header_tier1, R.string.membership_selector_subtitle_tier1)
    }

    override fun showTier2Header() {
        setHeader(R.string.membership_selector_header_tier2, R.string.membership_selector_subtitle_tier2)
    }

    override fun showTier3Header() {
        setHeader(R.string.membership_selector_header_tier3, R.string.membership_selector_subtitle_tier3)
    }

    override fun showTier1InvestHeader() {
        setHeader(R.string.membership_selector_header_tier1_invest, -1)
    }

    override fun showTier1WstHeader() {
        setHeader(R.string.membership_selector_header_tier1_wst, -1)
    }

    // A subtitle of -1 leaves the subtitle empty
    private fun setHeader(title: Int, subtitle: Int) {
        // The title goes into subtitleText and the subtitle into priceText.
        binding.priceText.text = subtitle.takeIf { it != -1 }?.let { getString(it) }
        binding.subtitleText.text = getString(title)
    }

    override fun showFooter(membership: AvailableMembership) {
        // The footer combines the plan's free-trial day count with its amount formatted as
        // dollars, then makes the view visible, since it starts out hidden.
        binding.titleText.text = getString(R.string.product_selector_footer_text, membership.freeTrialDays, formatDollars(membership.amount))
        binding.titleText.setVisible(true)
    }

    override fun showUpgradeButton(name: String) {
        setActionButton(getString(R.string.upgrade_button, name), true)
    }

    override fun showDowngradeButton(name: String) {
        setActionButton(getString(R.string.downgrade_button, name), true)
    }

    override fun hideActionButton() {
        // Hiding also clears the label, so a later show call must supply new text.
        setActionButton("", false)
    }

    override fun showContinueButton() {
        setActionButton(getString(R.string.button_continue), true)
    }

    private fun setActionButton(message: String, visible: Boolean) {
        binding.continueButton.setText(message)
        binding.continueButton.setVisible(visible)
    }

    override fun loadPreview(selectedMembershipType: MembershipType.Value, membershipPreview: MembershipPreview): Observable<Boolean> {
        // The presenter consumes the Boolean that the bottom sheet emits.
        return Dialogs.showMembershipBottomSheet(this, selectedMembershipType, membershipPreview)
    }

    companion object IntentBuilder {

        private const val EXTRA_ORIGIN = "com.torrevik.membership.productselector.views.ProductSelectorActivity.origin"

        /**
         * All parameters have defaults, so callers can pass only a context. The extras written
         * here are exactly the two that onCreate reads, under the same keys.
         */
        fun createIntent(context: Context, contextOrigin: ContextOrigin = ContextOrigin.UNSPECIFIED
                         , forwardIntent: Intent? = null, origin: String = "general"): Intent =
                ForwardIntentActivity.newIntent(context, ProductSelectorActivity::class.java, forwardIntent)
                        .apply { putExtra(EXTRA_ORIGIN, origin) }
                        .apply { putExtra("com.torrevik.ContextOrigin", contextOrigin.ordinal) }
    }
}
