/*
 * Shows a suggested paycheck, with its amount and schedule, that arrives in the launch intent, and
 * lets the user open deposit settings or go on to suggested allocations. onCreate reads the
 * suggestion and builds the screen's coordinators. It then creates JalvotorAllocationPresenter
 * with the injected repositories and the suggestion. Each button click is forwarded to the
 * presenter. The JalvotorPaycheckScheduleView overrides swap in the account's bank icon, open a
 * bottom sheet, or start the next activity. Injection has to happen before the presenter is
 * constructed, because the repositories it receives are lateinit.
 */
package com.torrevik.jalvotor.autopilot.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.account.provider.AccountUseCaseFactory
import autopilot.JalvotorAutopilotPaycheckCoordinator
import autopilot.PaycheckBottomSheet
import app.common.rxutils.formatDollarsOption
import app.components.ButtonPrimaryCoordinator
import app.components.ButtonSecondaryCoordinator
import app.components.ParagraphCoordinator
import app.components.TitleSubAltCoordinator
import app.customer.CustomerUseCases
import app.databinding3.JalvotorAutopilotPaycheckOverviewBinding
import app.jalvotor.di.JalvotorActivityInjector
import app.goals4.EntryPoint
import app.image2.ImageSource
import ui.coordinators.SquircleImageCoordinator
import activitybase.BaseActivity
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Account
import com.torrevik.data.models.Cents
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.Schedule
import com.torrevik.jalvotor.allocation.detail.model.JalvotorAllocationDetailFlow
import com.torrevik.jalvotor.allocation.detail.views.JalvotorGoalAllocationDetailActivity
import com.torrevik.jalvotor.allocation.settings.views.JalvotorDepositSettingsActivity
import com.torrevik.jalvotor.data.api.models.responses.JalvotorPaycheckSuggestionResponse
import jalvotor.JalvotorOnboardingView
import jalvotor.JalvotorPaycheckScheduleView
import jalvotor.usecases.JalvotorUseCaseFactory
import taldedex.JalvotorAllocationPresenter
import app.schedule.ScheduleLabelFormatter

class JalvotorAutopilotPaycheckOverviewActivity : BaseActivity(), JalvotorPaycheckScheduleView {
    companion object IntentFactory {
        fun createIntent(
            context: Context,
            jalvotorPaycheckSuggestionResponse: JalvotorPaycheckSuggestionResponse
        ): Intent =
            Intent(context, JalvotorAutopilotPaycheckOverviewActivity::class.java).apply {
                // This key must match the one read in onCreate; a launch without this extra makes
                // requireNotNull throw.
                putExtra("com.torrevik.jalvotor.PaycheckSuggestion", jalvotorPaycheckSuggestionResponse)
            }
    }

    private lateinit var binding: JalvotorAutopilotPaycheckOverviewBinding
    private lateinit var presenter: JalvotorOnboardingView

    private lateinit var jalvotorPaycheckSuggestionResponse: JalvotorPaycheckSuggestionResponse

    // Set by JalvotorActivityInjector in onCreate
    lateinit var customerRepository: CustomerUseCases
    lateinit var accountRepository: AccountUseCaseFactory
    lateinit var jalvotorRepository: JalvotorUseCaseFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run first: the lateinit repositories are read when the presenter is built
        // below, and reading them unset throws UninitializedPropertyAccessException.
        JalvotorActivityInjector.injectAutopilotPaycheckOverview(this, QApplication.getApplicationComponent())

        // A non-null state means the activity is being recreated, for example after rotation, so
        // the view event is logged only on first creation.
        if (savedInstanceState == null) {
            tracking.logJalvotorPaycheckOverviewViewed()
        }

        // requireNotNull turns a missing extra into an immediate IllegalArgumentException instead
        // of a later null failure.
        jalvotorPaycheckSuggestionResponse = requireNotNull(
            intent.getParcelableExtra<JalvotorPaycheckSuggestionResponse>("com.torrevik.jalvotor.PaycheckSuggestion")
        )
        // This local val shadows the field, which is assigned only after setContentView.
        val binding = JalvotorAutopilotPaycheckOverviewBinding.inflate(layoutInflater).also {
            it.title.coordinator = TitleSubAltCoordinator(
                title = getString(com.torrevik.R.string.payday_planner),
                subtitle = getString(R.string.autopilot_paycheck_subtitle)
            )
            it.description.coordinator = ParagraphCoordinator(
                text = getString(R.string.autopilot_description)
            )
            // The bank icon starts as a placeholder drawable until showAccount replaces it. The
            // two buttons and the info click are bound by method reference to the click handlers
            // at the end of this class.
            it.paycheckComponent.coordinator = JalvotorAutopilotPaycheckCoordinator(
                bankIcon = SquircleImageCoordinator(image = ImageSource.ResImage(com.torrevik.R.drawable.ic_bank_placeholder)),
                amount = jalvotorPaycheckSuggestionResponse.amount.formatDollarsOption(useFractions = false),
                description = ScheduleLabelFormatter.format(this, jalvotorPaycheckSuggestionResponse.schedule),
                secondaryButtonCoordinator = ButtonSecondaryCoordinator(
                    title = getString(R.string.autopilot_paycheck_component_second_button),
                    onClickListener = View.OnClickListener(::onSecondaryButtonClick)
                ),
                primaryButtonCoordinator = ButtonPrimaryCoordinator(
                    title = getString(R.string.autopilot_paycheck_component_primary_button),
                    onClickListener = View.OnClickListener(::onPrimaryButtonClick)
                ),
                infoClickListener = View.OnClickListener(::onBankCardClick)
            )
        }
        // An empty string leaves the toolbar without a title.
        initToolbar("", binding.toolbar, logoHome = true)
        setContentView(binding.root)
        // The field is set before the presenter is constructed, so showAccount can read binding
        // even if it is called during that construction.
        this.binding = binding
        presenter = JalvotorAllocationPresenter(
            this,
            customerRepository,
            accountRepository,
            jalvotorRepository,
            jalvotorPaycheckSuggestionResponse
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter's reference to this view once the activity is gone.
        presenter.detachView()
    }


    /* ===== PRESENTER CALLBACKS ============================================= */
    override fun showPaycheckSuggestion(jalvotorPaycheckSuggestionResponse: JalvotorPaycheckSuggestionResponse) {
        // Each call builds and shows a new sheet for the given suggestion.
        PaycheckBottomSheet.newInstance(this, jalvotorPaycheckSuggestionResponse).show()
    }

    override fun showAccount(fundingAccount: Account) {
        // copy keeps the amount, description, buttons and listeners, and only replaces the
        // placeholder icon with the account's image URL.
        binding.paycheckComponent.coordinator = binding.paycheckComponent.coordinator.copy(
            bankIcon = SquircleImageCoordinator(image = ImageSource.UrlImage(fundingAccount.displayImageUrl))
        )
    }

    /**
     * Opens deposit settings for the given schedule and amount, tagged with the ONBOARDING entry
     * point.
     */
    override fun showSchedule(paycheckAmount: Cents, schedule: Schedule) {
        startActivity(
            JalvotorDepositSettingsActivity.createIntent(
                this,
                schedule,
                paycheckAmount,
                EntryPoint.ONBOARDING
            )
        )
    }

    /**
     * The detail screen receives null for its second argument and gets the schedule, amount and
     * allocations bundled in one JalvotorAllocationDetailFlow.
     */
    override fun showAllocations(amount: Cents, schedule: Schedule, suggestedJalvotorAllocations: List<JalvotorAllocation>) {
        startActivity(
            JalvotorGoalAllocationDetailActivity.createIntent(
                this,
                null,
                JalvotorAllocationDetailFlow(
                    schedule = schedule,
                    paycheckAmount = amount,
                    allocations = suggestedJalvotorAllocations
                )
            )
        )
    }

    /* ===== CLICK PROCESSING ================================================= */

    private fun onBankCardClick(view: View) {
        // The view argument is unused in all three handlers. The info click shows the suggestion,
        // the secondary button opens deposit settings, and the primary button loads allocations.
        presenter.showPaycheckSuggestion()
    }

    private fun onSecondaryButtonClick(view: View) {
        presenter.openDepositSettings()
    }

    private fun onPrimaryButtonClick(view: View) {
        presenter.loadSuggestedAllocations()
    }
}
