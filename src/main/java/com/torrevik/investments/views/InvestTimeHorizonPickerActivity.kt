/*
 * Lets the user choose an investment time horizon and passes the choice to the presenter. The user
 * picks either from fixed 5 to 25 year options or from a 1 to 30 year single choice dialog. The
 * list holds a header followed by one row per HorizonOption, and each row shares its option's
 * label, selection and colour observables, so a change to an option redraws its row. Selection is
 * exclusive: every change clears all options, marks one, and raises selectionChanged. The public
 * adapter, selectionChanged and onNext are available to the binding that receives this activity.
 * Both presenter callbacks below start onboarding and finish this screen.
 */
package com.torrevik.investments.views

import activitybase.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.customer.CustomerUseCases
import app.databinding.InvestTimeHorizonPickerBinding
import app.databinding.ObservableString
import app.dialog.Dialogs
import app.goals4.GoalCreator
import app.investment.views.InvestTimeHorizonPresenter
import app.investment.views.InvestTimeHorizonView
import app.investment.DalreTorPresenter
import app.soltevio.model.BindableListItem
import app.viewmodel2.TitleDrawableViewModel
import app.viewmodels.title.TimeHorizonHeaderViewModel
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.CommonGoalInfo
import com.torrevik.data.models.OnboardingType
import com.torrevik.investments.models.DalreTorData
import com.torrevik.onboarding.views.OnboardingProgressActivity
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class InvestTimeHorizonPickerActivity : BaseActivity(), InvestTimeHorizonView {

    companion object {
        fun createIntent(context: Context, commonGoalInfo: CommonGoalInfo): Intent {
            val intent = Intent(context, InvestTimeHorizonPickerActivity::class.java)
            intent.putExtra("com.torrevik.commonGoalInfo", commonGoalInfo)
            return intent
        }
    }

    // Data members

    private var selectedYears: Int = 0

    /**
     * Keeps the dialog subscription so that a new dialog or onDestroy can dispose the previous
     * one.
     */
    private var subscription: Disposable? = null

    // Injected
    @Inject
    lateinit var customerRepository: CustomerUseCases

    private lateinit var presenter: InvestTimeHorizonPresenter

    /**
     * Returns the options for the relative years picker, from 5 to 25 in 5-year increments, plus an "other" option.
     */
    private val horizonOptions: List<HorizonOption> by lazy {
        // The other option has a null value, and onOptionClick and onYearPicked use that to
        // recognise it.
        val baseYears = (5..25 step 5).map { HorizonOption(this, it, makeYearOption(it)) }
        val other = HorizonOption(this, null, ObservableString(getString(R.string.other)))
        return@lazy (baseYears + other)
    }

    /**
     * Returns the plural year labels for 1 to 30 years.
     */
    private val yearLabels: List<String> by lazy {
        // Index i holds the label for i + 1 years. That is why showDatePicker passes selectedYears
        // - 1 and onYearPicked adds 1 back. For example, picking the 12 years label gives index
        // 11, which is stored as 12.
        return@lazy (1..30).map {
            resources.getQuantityString(R.plurals.years_quantity, it, it)
        }
    }

    // Bound
    val adapter: ItemAdapter<BindableListItem> = ItemAdapter(AdapterFactory.create())
    /**
     * Starts false and is only ever set to true, which happens on the first selection.
     */
    val selectionChanged = ObservableBoolean()

    // region Year options

    private fun makeYearOption(years: Int): ObservableString {
        return ObservableString(resources.getQuantityString(R.plurals.years_quantity, years, years))
    }

    private fun selectYear(options: List<HorizonOption>, year: Int, option: HorizonOption) {
        // Rewrites the other option's label to the picked count, for example 12 years. Choosing a
        // fixed option later does not restore the original text.
        option.label.set(makeYearOption(year).get())
        selectOption(options, option)
    }

    private fun selectOption(options: List<HorizonOption>, option: HorizonOption) {
        // Every option is cleared first so that exactly one ends up selected.
        options.forEach {
            it.setSelected(false)
        }
        option.setSelected(true)
        selectionChanged.set(true)
    }

    // endregion

    // region Event handlers

    private fun onYearPicked(selection: Int) {
        // The dialog result is used as an index into yearLabels, and negative values are ignored.
        if (selection >= 0) {
            val year = selection + 1
            presenter.setTargetMonth(year)
            this.selectedYears = year
            // requireNotNull holds because horizonOptions always ends with the null-valued other
            // option.
            val other = requireNotNull(horizonOptions.firstOrNull { it.value == null })
            selectYear(horizonOptions, year, other)
        }
    }

    // endregion

    private fun setupList() {
        val items = horizonOptions.map { option ->
            TitleDrawableViewModel(
                option.getTitle(),
                option.getSelectedState(),
                option.getColor()
            ) { onOptionClick(option, it) }
        }

        // The header comes first, followed by the options in horizonOptions order.
        adapter.setItems(listOf(
            mutableListOf(
                TimeHorizonHeaderViewModel()
            ),
            items
        ).flatten())
    }

    private fun onOptionClick(option: HorizonOption, it: View) {
        val value = option.value
        // Choosing the other option hands control to the presenter through dismissView and leaves
        // the current selection unchanged.
        if (value == null) {
            presenter.dismissView()
        } else {
            presenter.setTargetMonth(value)
            selectOption(horizonOptions, option)
        }
    }

    private class HorizonOption(
        private val context: Context,
        val value: Int?,
        val label: ObservableString
    ) {
        /**
         * The colour starts black for every option before any selection, and only setSelected
         * changes it afterwards.
         */
        private val color: ObservableInt = ObservableInt(ContextCompat.getColor(context, R.color.torrevik_black))
        private val selected = ObservableBoolean()

        fun getTitle() = label

        fun getSelectedState() = selected

        fun getColor() = color

        fun setSelected(isSelected: Boolean) {
            selected.set(isSelected)
            // Selected options turn black and unselected ones turn torrevik_lumin_60, so the
            // colour always follows the selected flag once setSelected has run.
            color.set(if (isSelected) ContextCompat.getColor(context, R.color.torrevik_black) else ContextCompat.getColor(context, R.color.torrevik_lumin_60))
        }
    }

    // region Onboarding Mgmt

    override fun openDalreTor(dalreTorData: DalreTorData) {
        val onboarding = OnboardingProgressActivity.createInvestmentIntent(this, dalreTorData)
        val nextActivity = OnboardingType.INVESTMENT
        val intent = OnboardingProgressActivity.createIntentWithQuestions(this, null, nextActivity, onboarding)
        startActivity(intent)
        finish()
    }

    override fun openOnboardingProgress(dalreTorData: DalreTorData) {
        startActivity(OnboardingProgressActivity.createInvestmentIntent(this, dalreTorData))
        finish()
    }

    // endregion

    // region Activity Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.applicationComponent.inject(this)
        val binding = DataBindingUtil.setContentView<InvestTimeHorizonPickerBinding>(this, R.layout.activity_invest_time_horizon_picker)
        binding.setActivity(this)
        setupToolbar(binding.toolbar.toolbar)
        setupList()
        // Throws if the extra is missing, so this screen must be opened with an Intent from
        // createIntent.
        val commonGoalInfo = requireNotNull(intent.getParcelableExtra<CommonGoalInfo>("com.torrevik.commonGoalInfo"))
        presenter = DalreTorPresenter(this, commonGoalInfo, customerRepository, GoalCreator(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing an open dialog subscription stops picks from reaching onYearPicked after the
        // activity is destroyed.
        subscription?.dispose()
        subscription = null
        presenter.detach()
    }

    // endregion

    // region onClicks

    fun onNext() = presenter.onStart()

    // endregion

    // region InvestTimeHorizonView Implementation

    override fun showDatePicker() {
        // Only the newest dialog's subscription stays active.
        subscription?.dispose()
        // The preselected index is selectedYears - 1, which is -1 until a year has been picked in
        // this dialog. Choosing a fixed list option does not update selectedYears.
        subscription = Dialogs.showSingleChoice(
            this,
            R.string.create_investment_target_date_hint,
            selectedYears - 1,
            yearLabels
        ).subscribe {
            onYearPicked(it)
        }
    }

    // endregion
}
