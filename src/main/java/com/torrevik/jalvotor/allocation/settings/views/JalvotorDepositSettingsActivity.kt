/*
 * Collects a paycheck amount and a payday schedule, optionally prefilled from intent extras, and
 * hands every choice to a JalvotorSetupPresenterImpl that answers through the SetupView callbacks.
 * onCreate reads the extras, sets the static texts and wires the inputs, and only then creates the
 * presenter, so the input listener must tolerate an unset presenter. The presenter drives the
 * schedule list, the shown values and the confirm button's state. On confirmation it opens the
 * allocation calculation screen, passing along any goal id this screen was launched with.
 */
package com.torrevik.jalvotor.allocation.settings.views

import activitybase.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.common.rxutils.bindAmountInput
import app.common.rxutils.formatDollarsOption
import app.common.rxutils.tintNavigationIcon
import app.components.ParagraphCoordinator
import app.components.TitleCoordinator
import app.components.TitleSubAltCoordinator
import app.databinding3.DepositSettingsBinding
import app.jalvotor.di.JalvotorActivityInjector
import app.jalvotor.setup.JalvotorSetupPresenterImpl
import app.goals4.EntryPoint
import app.schedule.ScheduleLabelFormatter
import com.torrevik.QApplication
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.Schedule
import com.torrevik.R
import com.torrevik.jalvotor.allocation.detail.model.JalvotorAllocationDetailFlow
import com.torrevik.jalvotor.allocation.recommendation.views.JalvotorAllocationCalculationActivity
import com.torrevik.dynamic.DynamicEntryPoint
import jalvotor.setup.ScheduleSetupView
import jalvotor.setup.SetupView
import jalvotor.usecases.JalvotorUseCaseFactory
import javax.inject.Inject
import schedule.picker.SchedulePickerDialog

/**
 * Screen for choosing a payday schedule and paycheck amount. JalvotorSetupPresenterImpl drives it
 * through the SetupView callbacks below.
 */
class JalvotorDepositSettingsActivity : BaseActivity(), SetupView, DynamicEntryPoint {

    /**
     * Filled by JalvotorActivityInjector at the start of onCreate, which must run before the
     * presenter is built with it.
     */
    @Inject
    lateinit var jalvotorRepository: JalvotorUseCaseFactory

    private lateinit var binding: DepositSettingsBinding
    /**
     * Set only as the last step of onCreate; callbacks that can fire earlier must check
     * isInitialized.
     */
    private lateinit var presenter: ScheduleSetupView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        JalvotorActivityInjector.injectDepositSettings(this, QApplication.applicationComponent)

        // A non-null savedInstanceState means the screen was recreated, so the view is logged once
        // per real visit.
        if (savedInstanceState == null) tracking.logJalvotorDepositSettingsViewed()

        val selectedSchedule = intent.getParcelableExtra<Schedule>(Extras.schedule)
        // The entry point travels as an enum ordinal, so createIntent and this read depend on the
        // same EntryPoint order; a missing extra falls back to UNSPECIFIED.
        val contextOrigin = EntryPoint.values()[intent.getIntExtra(
                Extras.contextOrigin,
                EntryPoint.UNSPECIFIED.ordinal
        )]

        // -1 marks an absent amount because createIntent omits the extra for null; a stored 250000
        // becomes Cents(250000).
        val paycheckAmount = intent.getLongExtra(Extras.paycheckAmount, -1L)
                .let { cents -> if (cents == -1L) null else Cents(cents) }
        val ui = DepositSettingsBinding.inflate(this.layoutInflater)
        setContentView(ui.root)

        val isInOnboarding = contextOrigin == EntryPoint.ONBOARDING
        // The title's upper line stays empty outside onboarding.
        val onboardingText = if (isInOnboarding) getString(R.string.get_started) else ""

        ui.title.coordinator =
            TitleSubAltCoordinator(
                onboardingText,
                getString(R.string.payday_settings)
            )
        ui.scheduleTitle.coordinator =
            TitleCoordinator(
                getString(R.string.jalvotor_settings_schedule_title)
            )
        ui.scheduleBody.coordinator =
            ParagraphCoordinator(
                getString(R.string.jalvotor_settings_schedule_body)
            )
        ui.amountTitle.coordinator =
            TitleCoordinator(
                getString(R.string.jalvotor_settings_amount_title)
            )
        ui.amountBody.coordinator =
            ParagraphCoordinator(
                getString(R.string.jalvotor_settings_amount_body)
            )

        ui.confirmButton.setOnClickListener {
            presenter.onContinue()
        }

        ui.amountInput.bindAmountInput {
            // The presenter is only created at the end of onCreate.
            if (::presenter.isInitialized) presenter.showAmount(it)
        }

        setupToolbar(ui.toolbar).apply {
            // Onboarding shows a back arrow, every other origin a close icon.
            navigationIcon = if (isInOnboarding) {
                ContextCompat.getDrawable(this@JalvotorDepositSettingsActivity, com.torrevik.R.drawable.ic_arrow_white)
            } else {
                ContextCompat.getDrawable(this@JalvotorDepositSettingsActivity, com.torrevik.R.drawable.ic_close)
            }
            tintNavigationIcon()
        }

        // Assigned before the presenter exists, so any view callback made by the presenter finds
        // the binding set.
        binding = ui

        presenter = JalvotorSetupPresenterImpl(this, paycheckAmount, selectedSchedule, jalvotorRepository, contextOrigin)
    }

    /**
     * The list is captured by the click listener; each tap opens a new picker, and a pick goes to
     * the presenter rather than straight to the field.
     */
    override fun showSchedules(availableSchedules: List<Schedule>) {

        binding.scheduleDropdown.setOnClickListener {
            SchedulePickerDialog.newInstance(this, availableSchedules) {
                presenter.showSchedule(it)
            }.show()
        }
    }

    /**
     * A null schedule clears the field.
     */
    override fun showSchedule(schedule: Schedule?) =
            binding.scheduleDropdown.setText(schedule?.let { ScheduleLabelFormatter.format(this, it) })


    /**
     * Amounts are shown with cents, so the field shows a fractional dollar value rather than a
     * rounded one.
     */
    override fun showAmount(cents: Cents?) {
        binding.amountInput.setText(
            cents?.formatDollarsOption(useFractions = true)
        )
    }

    override fun showConfirmation(
        paycheckAmount: Cents,
        schedule: Schedule,
        allocations: List<JalvotorAllocation>,
        contextOrigin: EntryPoint
    ) {
        // Amount, schedule and allocations travel together as one JalvotorAllocationDetailFlow.
        val intent = JalvotorAllocationCalculationActivity.newIntent(
                this,
                JalvotorAllocationDetailFlow(
                        paycheckAmount = paycheckAmount,
                        schedule = schedule,
                        allocations = allocations
                ),
                contextOrigin
        )
        // getIntent() is needed because the local intent shadows the activity property; the goal
        // id is forwarded only when this screen received one.
        getIntent().getParcelableExtra<GoalId>(Extras.GoalId)?.let { goalId ->
            intent.putExtra(Extras.GoalId, goalId)
        }
        startActivity(intent)
    }


    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * The confirm button's enabled state follows the flag directly.
     */
    override fun setLoading(enabled: Boolean) {
        binding.confirmButton.isEnabled = enabled
    }

    /**
     * contextOrigin and GoalId have no jalvotor prefix, so they match keys read by other screens.
     */
    private object Extras {
        private const val PREFIX = "com.torrevik.jalvotor"

        const val schedule = "$PREFIX.Schedule"
        const val paycheckAmount = "$PREFIX.PaycheckAmount"
        const val contextOrigin = "com.torrevik.ContextOrigin"
        const val GoalId = "com.torrevik.GoalId"
    }

    companion object {
        /**
         * Each extra is written only when non-null, matching onCreate's fallbacks: no schedule, -1
         * for the amount, UNSPECIFIED for the origin.
         */
        fun createIntent(
                context: Context,
                selectedSchedule: Schedule? = null,
                paycheckAmount: Cents? = null,
                contextOrigin: EntryPoint? = null
        ) = Intent(context, JalvotorDepositSettingsActivity::class.java).apply {
            selectedSchedule?.let {
                putExtra(Extras.schedule, selectedSchedule)
            }
            paycheckAmount?.let {
                putExtra(Extras.paycheckAmount, paycheckAmount.value())
            }
            contextOrigin?.let {
                putExtra(Extras.contextOrigin, contextOrigin.ordinal)
            }
        }
    }
}
