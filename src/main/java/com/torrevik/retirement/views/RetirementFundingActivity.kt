/*
 * Shows a screen for setting up a funding rule as one RecyclerView list, built by merging four
 * observable lists that the overridden view callbacks replace wholesale. Each filter row opens a
 * dialog or picker chosen by the filter's value type and allowed values. Every pick is handed back
 * to the presenter through showRuleDetails, showFilter or showBankType. onCreate decodes the
 * intent extras and injects the repositories before building the presenter. onDestroy disposes
 * pending dialog subscriptions and detaches the presenter.
 */
package com.torrevik.retirement.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.rxutils.capitalize
import app.common.rxutils.exhaustive
import app.databinding.MergedObservableList
import app.databinding.RecyclerButtonMvpBinding
import app.dialog.Dialogs
import app.investments.onboarding.FundingRulePresenter
import app.investments.onboarding3.InvestmentGoalView
import app.investments.onboarding3.ZenleDorView
import app.listitems.MultiChoiceInputViewModel
import app.listitems.SingleChoiceInputViewModel
import app.spending.SingleSelectDialog
import app.soltevio.model.BindableListItem
import activitybase.ForwardIntentActivity
import app.sheets.BankSelectionSheet
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.rules.AllowedValue
import com.torrevik.data.models.rules.Filter
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.data.models.rules.ValueSuggestion
import com.torrevik.investments.models.DalreTorData
import com.torrevik.onboarding.views.OnboardingProgressActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.di.factories.InvestmentUseCaseFactory
import app.savings.data.ZenleDorUseCaseFactory
import app.customer.CustomerUseCases
import app.inputfilter.IntRangeFilter
import money.MoneyFormatter
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import wallet.GoalCardModel

class RetirementFundingActivity : ForwardIntentActivity(), InvestmentGoalView {

	companion object {
		/**
		 * Stores the rule type as its enum ordinal, so onCreate can only decode it while the
		 * RuleType constants keep the same order in both places. A null startAmount is allowed and
		 * is read back as null.
		 */
		fun createIntent(
			context: Context,
			zenleDorType: ZenleDor.RuleType,
			startAmount: Cents?,
			dalreTorData: DalreTorData
		): Intent {
			return Intent(context, RetirementFundingActivity::class.java).apply {
				putExtra("com.torrevik.zenleDorType", zenleDorType.ordinal)
				putExtra("com.torrevik.zenleDorStartAmount", startAmount)
				putExtra("com.torrevik.investments.InvestmentOnboardingData", dalreTorData)
			}
		}
	}

	@Inject
	lateinit var investmentRepository: InvestmentUseCaseFactory
	@Inject
	lateinit var bellaTiaRepository: ZenleDorUseCaseFactory
	@Inject
	lateinit var customerUseCases: CustomerUseCases

	/**
	 * The single adapter behind the recycler; onCreate gives it the merged list, so the rows
	 * follow the merge order rather than the order of the fields below.
	 */
	private val adapter: ItemAdapter<BindableListItem> = ItemAdapter(AdapterFactory.create())
	/**
	 * Each section is replaced wholesale through setItems, and the diff callback lets unchanged
	 * rows survive a replacement.
	 */
	private val imageItems = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
	private val filterItems = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
	private val bankTypeItems = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
	private val goalItems = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

	private lateinit var presenter: ZenleDorView
	private lateinit var binding: RecyclerButtonMvpBinding

	private val disposables = CompositeDisposable()

	override fun showGoalDetails(imageUrl: String, title: String, description: String) {
		imageItems.setItems(listOf(GoalCardModel(imageUrl, title, description)))
	}

	override fun showRuleFilters(ruleType: ZenleDor.RuleType, filters: List<Filter>) {
		filterItems.setItems(buildFilterItems(ruleType, filters))
	}

	/**
	 * Picks one row and click action per filter, and captures the filter's list index so the
	 * presenter can tell which filter changed. Place filters go to the presenter, text filters
	 * open a free-text dialog, filters without allowed values open a numeric dialog, and all
	 * others open a single-select list.
	 */
	private fun buildFilterItems(ruleType: ZenleDor.RuleType, filters: List<Filter>): List<BindableListItem> {
		val newItems = arrayListOf<BindableListItem>()
		filters.forEachIndexed { index, filter ->
			val filterName = filter.label
			val filterValue = resolveDisplayValue(filter.type, filter.value, filter.displayValue)
			val filterAllowedValues = filter.allowedValues

			// The order of these checks matters: a Place or Text filter takes its own branch even
			// when it has allowed values, so the numeric dialog is reached only for other types
			// with an empty allowedValues list.
			when {
				filter.valueType == Filter.ValueType.Place -> {
					newItems.add(
						MultiChoiceInputViewModel(
							hint = filterName,
							text = filterValue,
							clickListener = View.OnClickListener { view ->
								selectPlaceFilter(this, index, filter, view)
							}
						)
					)
				}
				filter.valueType == Filter.ValueType.Text -> {
					newItems.add(
						SingleChoiceInputViewModel(
							hint = filterName,
							text = filterValue,
							clickListener = View.OnClickListener { view ->
								showTextFilterDialog(
									this,
									filterName,
									filterValue,
									index,
									filter,
									view
								)
							}
						)
					)
				}
				// For example, an Amount filter with no allowed values and a Penalty rule opens a
				// number-only dialog with hint and input filter bounds of 50, or 5000 for any
				// other rule type.
				filter.allowedValues.isEmpty() -> {
					newItems.add(
						SingleChoiceInputViewModel(
							hint = filterName,
							text = filterValue,
							clickListener = View.OnClickListener { view ->
								showAmountFilterDialog(
									this,
									filterName,
									ruleType,
									filterValue,
									index,
									filter,
									view
								)
							}
						)
					)
				}
				else -> {
					newItems.add(
						MultiChoiceInputViewModel(
							hint = filterName,
							text = filterValue,
							clickListener = View.OnClickListener { view ->
								showAllowedValuesDialog(
									filterAllowedValues,
									this,
									filter,
									index,
									view
								)
							}
						)
					)
				}
			}
		}
		return newItems
	}

	override fun showValueSuggestions(
		suggestions: List<ValueSuggestion>,
		selectedFilterIndex: Int,
		selectedFilter: Filter
	) {
		// Marks every suggestion whose value equals the filter's current value, so the dialog
		// opens with the current choice highlighted; if nothing matches, nothing is marked.
		suggestions
			.filter { it.value == selectedFilter.value }
			.forEach { it.setSelected(true) }
		// The chosen suggestion's value and title go back to the presenter as the new value and
		// display label for the filter at selectedFilterIndex.
		SingleSelectDialog(
			this,
			selectedFilter.placeholder,
			R.drawable.rule_place_placeholder,
			suggestions
		) { selectedSuggestion ->
			presenter.showRuleDetails(
				selectedFilterIndex,
				selectedSuggestion.value,
				selectedSuggestion.title
			)
		}.show()
	}

	override fun showBankTypes(
		selectedBankType: ZenleDor.BankType?,
		ruleType: ZenleDor.RuleType,
		availableBankTypes: List<ZenleDor.AvailableBankType>
	) {
		bankTypeItems.setItems(buildBankTypeItems(selectedBankType, availableBankTypes))
	}

	private fun buildBankTypeItems(
		selectedBankType: ZenleDor.BankType?,
		availableBankTypes: List<ZenleDor.AvailableBankType>
	): kotlin.collections.List<BindableListItem> {
		// This local list hides the filterItems field of the same name; only the bank type row is
		// built here.
		val filterItems = arrayListOf<BindableListItem>()
		// With no available bank types the section becomes empty, and the funding source row is
		// not shown at all.
		if (availableBankTypes.isEmpty()) {
			return filterItems
		}
		// the display name of a matching available bank type replaces the default text
		var selectedItemName = selectedBankType?.name ?: getString(R.string.select_rule_funding_placeholder)
		// Every available entry whose bankType equals the selection overwrites the name, so with
		// duplicates the last match wins. When selectedBankType is null and no entry has a null
		// bankType, the placeholder text stays.
		availableBankTypes
			.filter { it.bankType == selectedBankType }
			.forEach { selectedItemName = it.name }

		val fundingSourceLabel = getString(R.string.rule_funding_transfer_money_from)
		filterItems.add(
			MultiChoiceInputViewModel(
				hint = fundingSourceLabel,
				text = selectedItemName,
				clickListener = View.OnClickListener { view -> showBankTypePicker(this, availableBankTypes, view) }
			)
		)
		return filterItems
	}

	override fun setLoading(enabled: Boolean) {
		binding.activityButton.isEnabled = enabled
	}

	override fun showGoal(investGoal: InvestmentGoal) {
		// The goal row has no click listener, so it only displays the goal name.
		goalItems.setItems(listOf(SingleChoiceInputViewModel(hint = getString(R.string.save_toward), text = investGoal.name)))
	}

	override fun showOnboardingData(dalreTorData: DalreTorData) {
		// CLEAR_TOP removes any activities above an existing progress screen in the task, and
		// finish() then closes this screen too.
		startActivity(
			OnboardingProgressActivity.createRetirementIntent(
				this,
				dalreTorData
			).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
		)
		finish()
	}

	private fun showTextFilterDialog(
		activity: RetirementFundingActivity,
		filterName: String,
		filterValue: String,
		selectedFilterIndex: Int,
		selectedFilter: Filter,
		view: View
	) {
		// The subscription is kept in disposables so that onDestroy can dispose it, which stops a
		// late dialog result from reaching this activity after it is destroyed.
		activity.disposables.add(
			Dialogs.showTextInputDialog(
				activity,
				filterName,
				null,
				null,
				null,
				filterValue,
				InputType.TYPE_CLASS_TEXT,
				getString(R.string.ok),
				getString(R.string.cancel),
				null
			)
				.subscribe { newValue ->
					applyTextFilter(
						activity,
						selectedFilterIndex,
						selectedFilter,
						newValue
					)
				}
		)
	}

	private fun applyTextFilter(
		activity: RetirementFundingActivity,
		selectedFilterIndex: Int,
		selectedFilter: Filter,
		newValue: String
	) {
		// Sends the typed text as both the value and its display label.
		activity.presenter.showRuleDetails(
			selectedFilterIndex,
			newValue,
			newValue
		)
	}

	private fun showAmountFilterDialog(
		activity: RetirementFundingActivity,
		filterName: String,
		ruleType: ZenleDor.RuleType,
		filterValue: String,
		selectedFilterIndex: Int,
		selectedFilter: Filter,
		view: View
	) {
		activity.disposables.add(
			Dialogs.showTextInputDialog(
				activity,
				filterName,
				null,
				null,
				activity.amountHint(ruleType),
				filterValue,
				InputType.TYPE_CLASS_NUMBER,
				getString(R.string.ok),
				getString(R.string.cancel),
				activity.amountFilters(ruleType)
			)
				.subscribe { newValue ->
					applyAmountFilter(
						activity,
						selectedFilterIndex,
						selectedFilter,
						newValue
					)
				}
		)
	}

	private fun applyAmountFilter(
		activity: RetirementFundingActivity,
		selectedFilterIndex: Int,
		selectedFilter: Filter,
		newValue: String
	) {
		// Only the typed number changes; the label passed on is the filter's old displayValue,
		// which may be null.
		activity.presenter.showRuleDetails(
			selectedFilterIndex,
			newValue,
			selectedFilter.displayValue
		)
	}

	private fun showAllowedValuesDialog(
		filterAllowedValues: List<String>,
		activity: RetirementFundingActivity,
		selectedFilter: Filter,
		selectedFilterIndex: Int,
		view: View
	) {
		// Wraps each allowed raw value in an AllowedValue whose title is formatted by the filter
		// type. Only an entry equal to the current value is marked selected.
		SingleSelectDialog(
			activity,
			selectedFilter.placeholder,
			null,
			filterAllowedValues.map { AllowedValue(it, resolveDisplayValue(selectedFilter.type, it, null)).also { allowedValue -> allowedValue.setSelected(selectedFilter.value == allowedValue.value) } }
		) { value ->
			presenter.showRuleDetails(
				selectedFilterIndex,
				value.value,
				value.title
			)
		}.show()
	}

	private fun selectPlaceFilter(
		activity: RetirementFundingActivity,
		selectedFilterIndex: Int,
		selectedFilter: Filter,
		view: View
	) {
		// Place filters open no dialog here; the presenter receives the index and filter and
		// decides what to show.
		activity.presenter.showFilter(selectedFilterIndex, selectedFilter)
	}

	private fun showBankTypePicker(activity: RetirementFundingActivity, bankTypes: List<ZenleDor.AvailableBankType>, view: View) {
		val dialogTitle = activity.getString(R.string.select_rule_funding_dialog_title)
		// The chosen bank type goes straight to the presenter.
		BankSelectionSheet(activity, dialogTitle, bankTypes) {
			activity.presenter.showBankType(it)
		}.show()
	}

	private fun onContinueClicked(activity: RetirementFundingActivity, view: View) {
		// The continue button only forwards to the presenter's showRuleError.
		activity.presenter.showRuleError()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		QApplication.getApplicationComponent().inject(this)
		// A missing extra reads as -1, which fails the range check below.
		val ordinal = intent.getIntExtra("com.torrevik.zenleDorType", -1)
		// For example, ordinal 0 maps to the first RuleType constant. A missing extra (-1) or a
		// value at or above the constant count throws IllegalStateException, and the screen does
		// not open.
		val zenleDorType: ZenleDor.RuleType =
			if (ordinal > -1 && ordinal < ZenleDor.RuleType.values().size) {
				ZenleDor.RuleType.values()[ordinal]
			} else {
				throw IllegalStateException("Invalid ordinal $ordinal for enum ${ZenleDor.RuleType::class.simpleName}")
			}
		// The onboarding data is required, and a missing extra throws from requireNotNull. The
		// start amount may legitimately be null.
		val dalreTorData: DalreTorData = requireNotNull(intent.getParcelableExtra("com.torrevik.investments.InvestmentOnboardingData"))
		val startAmount: Cents? = intent.getParcelableExtra("com.torrevik.zenleDorStartAmount")

		binding = RecyclerButtonMvpBinding.inflate(layoutInflater)
		binding.activityButton.text = getString(R.string.retirement_funding_button_text)
		binding.activityButton.setOnClickListener { view -> onContinueClicked(this, view) }

		binding.activityRecycler.adapter = this.adapter
		binding.activityRecycler.layoutManager = LinearLayoutManager(this)

		setupToolbar(binding.toolbar.toolbar)
		setContentView(binding.root)

		// Built only after the binding exists and the content view is set, so callbacks that touch
		// binding, such as setLoading, find it initialised.
		this.presenter = FundingRulePresenter(this,
			zenleDorType,
			investmentRepository,
			bellaTiaRepository,
			dalreTorData,
			startAmount)
		// The merge order sets the on-screen order: goal card, then filters, then goal name, then
		// the funding source row.
		adapter.setItems(MergedObservableList<BindableListItem>()
			.addObservableList(imageItems)
			.addObservableList(filterItems)
			.addObservableList(goalItems)
			.addObservableList(bankTypeItems)
		)
	}

	override fun onDestroy() {
		super.onDestroy()
		// Disposes open dialog subscriptions before the presenter is detached.
		disposables.clear()
		presenter.detachView()
	}

	/**
	 * A server-supplied displayValue always wins. Otherwise the raw value is formatted by type,
	 * and a filter with neither yields an empty string; for example Percentage with value "10" and
	 * no displayValue shows "10%".
	 */
	@SuppressLint("DefaultLocale")
	private fun resolveDisplayValue(type: Filter.Type, value: String?, displayValue: String?) =
		when {
			displayValue != null -> displayValue
			value != null -> formatValue(value, type)
			else -> ""
		}
	/**
	 * The hint's maximum matches the upper bound used by amountFilters for the same rule type: 50
	 * for Penalty, 5000 otherwise.
	 */
	private fun amountHint(ruleType: ZenleDor.RuleType): String {
		val hint: String = when (ruleType) {

			ZenleDor.RuleType.Penalty ->
				getString(R.string.rule_amount_dialog_hint_max,
					MoneyFormatter.formatDollars(
						50.0,
						false
					))

			else ->
				getString(R.string.rule_amount_dialog_hint_max,
					MoneyFormatter.formatDollars(
						5000.0,
						false
					))
		}
		return hint
	}

	/**
	 * The array is passed as the text dialog's input filters, with bounds 1 and 50 for Penalty
	 * rules and 1 and 5000 for every other rule type.
	 */
	private fun amountFilters(ruleType: ZenleDor.RuleType): Array<InputFilter?> {
		val amountFilters = when (ruleType) {
			ZenleDor.RuleType.Penalty -> arrayOf<InputFilter?>(
				IntRangeFilter(
					1,
					50
				)
			)

			else ->
				arrayOf<InputFilter?>(IntRangeFilter(1, 5000))
		}
		return amountFilters
	}

	/**
	 * Turns a raw filter value into display text by type. For example, Minutes "15" gives "15
	 * min", DistanceMeters "200" gives "200 m", most types are capitalised, and TwitterUsername is
	 * shown unchanged.
	 */
	@Suppress("ComplexMethod")
	@SuppressLint("DefaultLocale")
	private fun formatValue(value: String, type: Filter.Type): String = when (type) {
		Filter.Type.Amount -> MoneyFormatter.formatDollars(value.toDouble(), false)
		Filter.Type.Direction,
		Filter.Type.Count,
		Filter.Type.Distance,
		Filter.Type.Progress,
		Filter.Type.TimeInterval,
		Filter.Type.SpendingCategory,
		Filter.Type.AlexaPhrase,
		Filter.Type.GoogleAssistantPhrase,
		Filter.Type.SpotifyPlaylist,
		Filter.Type.TodoistProject,
		Filter.Type.SquaresaleThreshold,
		Filter.Type.GeographicLocation,
		Filter.Type.PlaceName -> value.capitalize()
		Filter.Type.Percentage,
		Filter.Type.FinanceMarketDropPercent -> "$value%"
		Filter.Type.DistanceMeters -> "$value m"
		Filter.Type.Minutes -> "$value min"
		Filter.Type.TransactionGrouping -> value.capitalize()
		Filter.Type.TwitterUsername -> value
	}.exhaustive
}
