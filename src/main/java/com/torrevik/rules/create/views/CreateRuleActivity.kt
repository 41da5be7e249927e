/*
 * Lets the user set up or edit one rule of a given RuleType, laid out as a single list that the
 * presenter fills through the RuleManageView callbacks. onCreate reads the launch extras, wires up
 * the injected use-case factories and creates CreateRulePresenter. It then merges five row lists
 * into one adapter, and the presenter replaces each list as data arrives. Row clicks open dialogs
 * or sheets whose choices go back to the presenter through selectGoals, setFilterValue,
 * setAvailableBankType and loadSuggestions. The IFTTT connection step uses a shared
 * credentialsProvider that reads tokens from the presenter, and onNewIntent passes the connect
 * result to the open sheet. The screen is left by forwarding to another screen, returning a result
 * or restarting through buildRestartIntent.
 */
package com.torrevik.rules.create.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import activitybase.ForwardIntentActivity
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.data.ToggleState
import app.banner.BannerHolderViewModel
import app.banner.card.AttentionBannerCardViewModel
import app.banner.card.BannerType
import app.soltevio.model.BindableListItem
import wallet.GoalCardModel
import app.customer.provider.CustomerUseCaseFactory
import app.databinding.MergedObservableList
import app.databinding.RecyclerButtonMvpBinding
import app.dialog.Dialogs
import app.dialog.showDialog
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.common.rxutils.capitalize
import app.common.rxutils.exhaustive
import app.common.rxutils.ifFalse
import savingsgoals.factory.SavingsGoalUseCaseFactory
import app.ifttt.IftttUseCaseFactory
import app.image2.ImageSource
import app.inputfilter.IntRangeFilter
import app.investments.InvestmentsFactory
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.listitems.MultiChoiceInputViewModel
import app.listitems.SingleChoiceInputViewModel
import money.MoneyFormatter
import app.spending.MultiSelectDialog
import app.spending.SingleSelectDialog
import app.prefs.QPrefs
import app.awaits.DialogMessage
import app.resources.ResourceProvider
import bellatia.usecases.ZenleDorUseCaseFactory
import rules.create.presenters.CreateRulePresenter
import bellatia.RuleEditorView
import bellatia.RuleManageView
import app.sheets.BankSelectionSheet
import app.sheets.ConnectBottomSheet
import app.user.usecases.UserUseCaseFactory
import app.ui.view.setVisible
import com.ifttt.connect.api.ConnectionApiClient
import com.ifttt.connect.ui.ConnectButton
import com.ifttt.connect.ui.ConnectResult
import com.ifttt.connect.ui.CredentialsProvider
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.accounts.views.VerifyPennyDepositActivity
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.GoalId.InvestmentGoalId
import com.torrevik.data.models.GoalId.SavingsGoalId
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.base.Goal
import com.torrevik.data.models.preferences.customer.CheckingAccount
import com.torrevik.data.models.rules.AllowedValue
import com.torrevik.data.models.rules.Filter
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.data.models.rules.ZenleDor.AvailableBankType
import com.torrevik.data.models.rules.ZenleDor.BankType
import com.torrevik.data.models.rules.ZenleDor.RuleType
import com.torrevik.data.models.rules.ValueSuggestion
import com.torrevik.goals.create.views.GoalCreationActivity
import com.torrevik.onboarding.linkbank.views.LinkBankInfoActivity

/**
 * The class is open so that subclasses can change the button label and the restart intent through
 * getButtonText and buildRestartIntent. All view state lives in the row lists declared near the
 * end.
 */
open class CreateRuleActivity : ForwardIntentActivity(), RuleManageView {

    companion object {

        /**
         * The rule type is stored as its ordinal and turned back into an enum in onCreate and
         * buildRestartIntent. No rule id is written, so an intent built here always opens a new
         * rule, and onCreate reads the missing id as 0.
         */
        fun makeIntent(
            context: Context,
            type: RuleType,
            startAmount: Cents? = null,
            targetGoalId: GoalId? = null,
            fundingBankType: BankType? = null,
            forwardIntent: Intent? = null,
            onboardingChecklist: Boolean = false
        ): Intent = ForwardIntentActivity.newIntent(context, CreateRuleActivity::class.java, forwardIntent)
            .putExtra("com.torrevik.zenleDorType", type.ordinal)
            .putExtra("com.torrevik.GoalId", targetGoalId)
            .putExtra("com.torrevik.zenleDorStartAmount", startAmount)
            .apply {
                // The funding type is added only when it is given, so a missing extra reads back
                // as -1, which both readers treat as "no funding type".
                if (fundingBankType != null) {
                    putExtra("com.torrevik.rules.FundingBankType", fundingBankType.ordinal)
                }
            }
            .putExtra("com.torrevik.isOnboardingChecklist", onboardingChecklist)
    }

    @SuppressLint("DefaultLocale")
    private fun formatFilterValue(value: String, filterType: Filter.Type): String =
        when (filterType) {
            Filter.Type.Amount -> MoneyFormatter.formatDollars(value.toDouble(), false)
            Filter.Type.FinanceMarketDropPercent, Filter.Type.Percentage -> "$value%"
            Filter.Type.DistanceMeters -> "$value m"
            Filter.Type.Minutes -> "$value min"
            Filter.Type.TransactionGrouping -> value.capitalize()
            Filter.Type.TimeInterval, Filter.Type.Distance, Filter.Type.Progress, Filter.Type.Direction,
            Filter.Type.Count, Filter.Type.SpendingCategory, Filter.Type.AlexaPhrase,
            Filter.Type.GoogleAssistantPhrase, Filter.Type.SpotifyPlaylist, Filter.Type.TodoistProject,
            Filter.Type.SquaresaleThreshold, Filter.Type.GeographicLocation, Filter.Type.PlaceName -> value.capitalize()
            // Usernames are shown exactly as entered, with no capitalizing.
            Filter.Type.TwitterUsername -> value
        }.exhaustive

    /**
     * The clicked view is not used. Validation and saving happen entirely in the presenter.
     */
    private fun onSaveClick(view: View) {
        presenter.saveRule()
    }

    /**
     * Builds the single "save toward" row. A single selected goal shows its name, and any other
     * count shows the target_goals string with that count, including 0. For example, 3 selected
     * ids give a multi-choice row showing the count, while 1 id gives a single-choice row. The
     * click listener keeps the lists passed here, so the picker opens with the data from the last
     * showGoalLists call.
     */
    private fun buildGoalRow(
        savingsGoals: List<SavingsGoal>,
        investGoals: List<InvestmentGoal>,
        selectedSavingsGoalsIds: List<SavingsGoalId>,
        selectedInvestmentGoalIds: List<InvestmentGoalId>
    ): BindableListItem {

        val selectedGoalsCount = selectedSavingsGoalsIds.size + selectedInvestmentGoalIds.size
        var selectedGoalName: String?

        selectedGoalName = if (selectedGoalsCount == 1) {

            // With exactly one id selected and no savings ids, that one id must be an investment
            // goal.
            if (selectedSavingsGoalsIds.isEmpty()) {
                investGoals.find { it.id == selectedInvestmentGoalIds.firstOrNull() }?.name
            } else {
                savingsGoals.find { it.id == selectedSavingsGoalsIds.firstOrNull() }?.name
            }
        } else {
            getString(R.string.target_goals, selectedGoalsCount)
        }
        // The placeholder is reached only when the single selected id has no matching goal in the
        // lists.
        if (selectedGoalName == null) {
            selectedGoalName = getString(R.string.create_rule_choose_goal)
        }
        // The number of selected goals decides between the multi-select picker and the
        // single-select picker.
        return if (selectedGoalsCount > 1) {
            MultiChoiceInputViewModel(
                getString(R.string.save_toward),
                selectedGoalName,
                clickListener = View.OnClickListener {
                    openMultiGoalPicker(savingsGoals, investGoals, selectedSavingsGoalsIds, selectedInvestmentGoalIds, it)
                }
            )
        } else {
            SingleChoiceInputViewModel(
                getString(R.string.save_toward),
                selectedGoalName,
                clickListener = View.OnClickListener {
                    openSingleGoalPicker(savingsGoals, investGoals, selectedSavingsGoalsIds, selectedInvestmentGoalIds, it)
                }
            )
        }
    }

    /**
     * Marks the selected goals on the goal objects themselves before showing them. It only ever
     * sets the flag to true. Savings and investment goals are merged, sorted by title and stripped
     * of completed goals, so a completed goal cannot be picked even when it is already selected.
     */
    private fun openMultiGoalPicker(savingsGoals: List<SavingsGoal>,
                                    investGoals: List<InvestmentGoal>,
                                    selectedSavingsGoalsIds: List<SavingsGoalId>,
                                    selectedInvestmentGoalIds: List<InvestmentGoalId>,
                                    view: View
    ) {
        savingsGoals.filter { selectedSavingsGoalsIds.contains(it.id) }.forEach { goal ->
            goal.setSelected(true)
        }
        investGoals.filter { selectedInvestmentGoalIds.contains(it.id) }.forEach { goal ->
            goal.setSelected(true)
        }
        // Filtering after sorting keeps the alphabetical order of the remaining goals.
        val filtered =
                (savingsGoals + investGoals).sortedBy { it.displayTitle }
                        .filter { !it.isCompleted }
        MultiSelectDialog(
                this,
                getString(R.string.save_toward),
                null,
                filtered
        ) { goals: List<Goal> ->
            presenter.selectGoals(goals)
        }.show()
    }

    /**
     * Works like the multi picker, but the one chosen goal is wrapped in a list, so the presenter
     * receives every goal choice through selectGoals.
     */
    private fun openSingleGoalPicker(savingsGoals: List<SavingsGoal>,
                                     investGoals: List<InvestmentGoal>,
                                     selectedSavingsGoalsIds: List<SavingsGoalId>,
                                     selectedInvestmentGoalIds: List<InvestmentGoalId>,
                                     view: View
    ) {
        savingsGoals.filter { selectedSavingsGoalsIds.contains(it.id) }.forEach { goal ->
            goal.setSelected(true)
        }
        investGoals.filter { selectedInvestmentGoalIds.contains(it.id) }.forEach { goal ->
            goal.setSelected(true)
        }
        val filtered =
                (savingsGoals + investGoals).sortedBy { it.displayTitle }
                        .filter { !it.isCompleted }
        SingleSelectDialog(
                this,
                getString(R.string.save_toward),
                null,
                filtered
        ) { goal: Goal ->
            presenter.selectGoals(listOf(goal))
        }.show()
    }

    /**
     * Returns no rows when there are no available bank types, which removes the funding section
     * entirely.
     */
    private fun buildFundingRows(
        selectedType: BankType?,
        types: List<AvailableBankType>
    ): List<BindableListItem> {
        val rows = mutableListOf<BindableListItem>()
        if (types.isEmpty()) {
            return rows
        }

        // The label starts as the enum name of the selected type, or the placeholder when there is
        // none. It is then replaced by the display name of a matching available type. If several
        // types match, the last one wins.
        var name = selectedType?.name ?: getString(R.string.select_rule_funding_placeholder)
        types.filter { it.bankType == selectedType }.forEach { type ->
            name = type.name
        }
        rows += MultiChoiceInputViewModel(
                getString(R.string.rule_funding_transfer_money_from),
                name,
                clickListener = View.OnClickListener {
                    showFundingPicker(types, it)
                }
        )
        return rows
    }

    /**
     * The chosen AvailableBankType goes straight to the presenter, and the row label changes only
     * when the presenter calls setBankRules again.
     */
    private fun showFundingPicker(types: List<AvailableBankType>, view: View) {
        val picker = BankSelectionSheet(
                this,
                getString(R.string.select_rule_funding_dialog_title),
                types
        ) { type: AvailableBankType ->
            presenter.setAvailableBankType(type)
        }
        picker.show()
    }

    /**
     * Limits the amount typed into the dialog to whole numbers from 1 to 50 for Penalty rules and
     * from 1 to 5000 for all other rules. These caps must stay equal to the ones shown by
     * getAmountHint.
     */
    private fun createAmountFilters(ruleType: RuleType): Array<InputFilter?> {
        return when (ruleType) {
            RuleType.Penalty -> arrayOf<InputFilter?>(IntRangeFilter(1, 50))
            else -> arrayOf<InputFilter?>(IntRangeFilter(1, 5000))
        }
    }

    /**
     * Shows the same caps as createAmountFilters, formatted as dollars.
     */
    private fun getAmountHint(ruleType: RuleType): String {
        return when (ruleType) {
            RuleType.Penalty -> getString(R.string.rule_amount_dialog_hint_max, MoneyFormatter.formatDollars(50.0, false))
            else -> getString(R.string.rule_amount_dialog_hint_max, MoneyFormatter.formatDollars(5000.0, false))
        }
    }

    /**
     * Produces an attention banner only when no bank types are available. A checking account in
     * penny_deposit_initiated status gets the verify-deposit copy and action, and any other
     * status, including null, gets the link-bank copy. When bank types exist, the list is empty,
     * and setAccountStatus then leaves the bank section as it is.
     */
    private fun buildBankRows(
            types: List<AvailableBankType>?,
            status: CheckingAccount.Status?
    ): List<BindableListItem> {
        val rows = mutableListOf<BindableListItem>()
        if (types.isNullOrEmpty()) {
            // Despite its name, descriptionResId holds the resolved description text, not a
            // resource id.
            val (descriptionResId: String, listener: View.OnClickListener) = when {
                status == CheckingAccount.Status.penny_deposit_initiated ->
                    Pair(
                            resourceProvider.getString(R.string.verify_bank_for_rules_banner_descripton),
                            View.OnClickListener { onVerifyDepositClick(this) }
                    )
                else ->
                    Pair(
                            resourceProvider.getString(R.string.link_bank_for_rules_banner_descripton),
                            View.OnClickListener { onLinkBankClick(this) }
                    )
            }
            val bannerCardViewModel = AttentionBannerCardViewModel(
                    BannerType.OnboardingLinkYourBank,
                    ImageSource.ResImage(R.drawable.ic_warning_triangle_filled_dark),
                    resourceProvider.getString(R.string.attention_banner_title),
                    descriptionResId
            )
            bannerCardViewModel.primaryClickListener = listener
            rows.add(bannerCardViewModel)
        }
        return rows
    }

    /**
     * This screen is closed after the verification screen starts, so the user does not come back
     * to a half-built rule.
     */
    private fun onVerifyDepositClick(activity: CreateRuleActivity) {
        val intent = VerifyPennyDepositActivity.createIntent(activity)
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * The link-bank flow receives a restart intent for this screen as its forward intent. This
     * screen then finishes.
     */
    private fun onLinkBankClick(activity: CreateRuleActivity) {
        val bankLinkIntent = LinkBankInfoActivity.createIntent(
                activity,
                forwardIntent = activity.buildRestartIntent())
        activity.startActivity(bankLinkIntent)
        activity.finish()
    }

    @SuppressLint("DefaultLocale")
    private fun displayValueOf(filterType: Filter.Type, value: String?, displayValue: String?): String {
        return displayValue ?: value?.let { formatFilterValue(it, filterType) } ?: ""
    }

    /**
     * Each filter becomes one row, and its index is kept so the presenter knows which filter a
     * result belongs to. The order of the branches matters. Place filters are matched first, then
     * Text, then filters with no allowed values (which get the numeric amount dialog), and all the
     * rest get the allowed-values picker.
     */
    private fun buildFilterRows(
            ruleType: RuleType,
        conditions: List<Filter>
    ): List<BindableListItem> {
        val rows = mutableListOf<BindableListItem>()
        conditions.forEachIndexed { index, rule ->
            val label = rule.label
            val value = displayValueOf(rule.type, rule.value, rule.displayValue)
            val allowed = rule.allowedValues
            when {
                rule.valueType == Filter.ValueType.Place -> {
                    rows += MultiChoiceInputViewModel(
                            label,
                            value,
                            clickListener = View.OnClickListener {
                                // Place rows open no dialog here. The presenter loads suggestions
                                // for this index, and showSuggestions takes the filter the
                                // presenter passes back.
                                presenter.loadSuggestions(index, rule)
                            }
                    )
                }
                rule.valueType == Filter.ValueType.Text -> {
                    rows += SingleChoiceInputViewModel(
                            label,
                            value,
                            clickListener = View.OnClickListener {
                                // Free text is saved as both the value and the display value. The
                                // subscription is kept in disposables so onDestroy can clear it.
                                disposables.add(
                                        Dialogs.showTextInputDialog(this, label,
                                                null, null,
                                                null,
                                                value,
                                                1,
                                                getString(R.string.ok),
                                                getString(R.string.cancel),
                                                null)
                                                .subscribe { presenter.setFilterValue(index, it, it) }
                                )
                            }
                    )
                }
                rule.allowedValues.isEmpty() -> {
                    rows += SingleChoiceInputViewModel(
                            label,
                            value,
                            clickListener = View.OnClickListener {
                                // The amount dialog uses the rule type's range filter and hint.
                                // The previous displayValue is passed back unchanged with the new
                                // value.
                                disposables.add(
                                        Dialogs.showTextInputDialog(this, label,
                                                null, null,
                                                getAmountHint(ruleType),
                                                value,
                                                2,
                                                getString(R.string.ok),
                                                getString(R.string.cancel),
                                                createAmountFilters(ruleType))
                                                .subscribe { presenter.setFilterValue(index, it, rule.displayValue) }
                                )
                            }
                    )
                }
                else -> {
                    rows += MultiChoiceInputViewModel(
                            label,
                            value,
                            clickListener = View.OnClickListener {
                                onAllowedValuesClick(allowed, rule, index, it)
                            }
                    )
                }
            }
        }
        return rows
    }

    /**
     * Wraps each allowed raw value with its formatted title and pre-selects the one equal to the
     * filter's current value. For example, Percentage "10" is listed as "10%". The choice sends
     * both the raw value and the title to the presenter.
     */
    private fun onAllowedValuesClick(allowedValues: List<String>, rule: Filter, index: Int, view: View) {
        val items = allowedValues.map {
            AllowedValue(it, displayValueOf(rule.type, it, null)).apply {
                setSelected(rule.value == value)
            }
        }
        val picker = SingleSelectDialog(
                this,
                rule.placeholder,
                null,
                items
        ) { allowedValue ->
            presenter.setFilterValue(index, allowedValue.value, allowedValue.title)
        }
        picker.show()
    }

    /**
     * Shows the place suggestions in a single-select dialog with a place placeholder image. The
     * chosen suggestion's value and title are stored for the filter at the given index.
     */
    override fun showSuggestions(suggestions: List<ValueSuggestion>, index: Int, filter: Filter) {
        // Mark the suggestion matching the filter's current value as selected.
        suggestions.filter { it.value == filter.value }.forEach {
            it.setSelected(true)
        }
        val picker = SingleSelectDialog(
                this,
                filter.placeholder,
                R.drawable.rule_place_placeholder,
                suggestions
        ) { suggestion ->
            presenter.setFilterValue(index, suggestion.value, suggestion.title)
        }
        picker.show()
    }

    override fun showRuleHeader(imageUrl: String, title: String, description: String) {
        // The header section always holds exactly one card, and each call replaces it.
        headerRows.setItems(listOf(
                GoalCardModel(
                        imageUrl = imageUrl,
                        title = title,
                        subtitle = description
                )
        ))
    }

    override fun hideProgress() {
        binding.progressBar.setVisible(false)
    }

    override fun showProgress() {
        binding.progressBar.setVisible(true)
    }

    override fun setRuleFilters(ruleType: RuleType, filters: List<Filter>) {
        // Rebuilds every filter row from the given filters on each call, replacing the previous
        // rows.
        filterRows.setItems(buildFilterRows(ruleType, filters))
    }

    override fun trackRuleSaved(enabled: Boolean, type: RuleType) {
        tracking.logRuleCreated(enabled, type)
    }

    override fun setBankRules(
        type: BankType?,
        ruleType: RuleType,
        availableBankTypes: List<AvailableBankType>
    ) {
        // Only the selected type and the available types affect the funding row.
        fundingRows.setItems(buildFundingRows(type, availableBankTypes))
    }

    override fun showIftttError(message: String?) {
        // A null message falls back to a generic IFTTT error body. The dialog cannot be cancelled and
        // is closed only with OK.
        val dialogMessage = message ?: getString(R.string.ifttt_error_body)
        // The subscription is kept in disposables so the dialog's stream is cleared in onDestroy.
        disposables.add(
            Dialogs.ConfirmDialogBuilder(this)
                .setTitleRes(R.string.error_dialog_default_message)
                .setMessage(dialogMessage)
                .setNegativeButton(R.string.ok)
                .setCancelable(false)
                .show
                .subscribe()
        )
    }

    /**
     * Without a forward intent, this only finishes. Otherwise the rule id and the goal id are
     * added under a key chosen by the goal kind. If the rule has savings goals and the forward
     * intent has no investment goal extra, the savings extra is overwritten with the rule's first
     * savings goal. For example, SavingsGoalId(5) with rule goals [7, 9] forwards 7.
     */
    override fun attachRuleToGoal(rule: ZenleDor, goalId: GoalId) {
       forwardIntent?.apply {
           putExtra("com.torrevik.ZenleDorId", rule.id)
           when (goalId) {
               is SavingsGoalId -> putExtra("com.torrevik.SavingsGoalId", goalId)
               is InvestmentGoalId -> {
                   putExtra("com.torrevik.investments.InvestmentGoalId", goalId)
               }
           }
           if (rule.savingsGoalsIds.any()) {
               // hasExtra checks the forward intent as a whole, so an investment id it already
               // carried also stops the overwrite.
               if (!hasExtra("com.torrevik.investments.InvestmentGoalId")) {
                   putExtra("com.torrevik.SavingsGoalId", rule.savingsGoalsIds.first())
               }
           }
           // The forward intent is started before this screen finishes.
           startActivity(this)
       }
        finish()
    }

    override fun showSaveSuccess() {
        // Intentionally left blank
    }

    /**
     * When launched from goal creation with a Goal extra, goal creation is reopened with that goal
     * after the normal finish. If the Goal extra is missing, nothing else starts.
     */
    override fun finishActivity() {
        super.finishActivity()
        if (intent.getBooleanExtra("com.torrevik.FromCreateGoal", false)) {
            val goal = intent.getParcelableExtra<Goal>("com.torrevik.Goals.Goal")
            if (goal != null) startActivity(
                    GoalCreationActivity.makeIntentForGoal(this, goal, false))
        }
    }

    /**
     * This is the main way the presenter controls whether the save button can be used. It starts
     * disabled in onCreate.
     */
    override fun setSaveEnabled(enabled: Boolean) {
        binding.activityButton.isEnabled = enabled
    }

    /**
     * Only re-enables the button. The label is not changed.
     */
    override fun showDeleteConfirm() {
        binding.activityButton.isEnabled = true
    }

    /**
     * Read once in onCreate when the button is set up. A subclass can override it to relabel the
     * button.
     */
    open fun getButtonText(): String = getString(R.string.button_text_create_rule)

    override fun showGoalLists(
        savingsGoals: List<SavingsGoal>,
        investGoals: List<InvestmentGoal>,
        selectedSavingsGoalsIds: List<SavingsGoalId>,
        selectedInvestmentGoalIds: List<InvestmentGoalId>
    ) {
        // With no goals of either kind, the goal section is emptied instead of showing an empty
        // picker.
        val goalRow: List<BindableListItem> = if (savingsGoals.isEmpty() && investGoals.isEmpty()) {
            emptyList()
        } else {
            listOf(
                buildGoalRow(
                    savingsGoals,
                    investGoals,
                    selectedSavingsGoalsIds,
                    selectedInvestmentGoalIds
                )
            )
        }

       goalRows.setItems(goalRow)
    }

    /**
     * Assigned in onCreate. The credentials provider and every row listener call it, so using them
     * earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var presenter: RuleEditorView

    /**
     * This and the other injected fields are filled by inject(this) in onCreate, which must run
     * before the presenter is built from them.
     */
    @Inject
    lateinit var investmentRepository: InvestmentsFactory

    @Inject
    lateinit var savingsGoalsRepository: SavingsGoalUseCaseFactory

    @Inject
    lateinit var bellaTiaRepository: ZenleDorUseCaseFactory

    @Inject
    lateinit var userRepository: UserUseCaseFactory

    @Inject
    lateinit var customerRepository: CustomerUseCaseFactory

    @Inject
    lateinit var iftttRepository: IftttUseCaseFactory

    /**
     * When isEnabled is true, setAccountStatus shows no bank banner.
     */
    @Inject
    lateinit var appState: ToggleState

    @Inject
    lateinit var preferences: QPrefs

    @Inject
    lateinit var resourceProvider: ResourceProvider

    private lateinit var binding: RecyclerButtonMvpBinding

    private val rowAdapter: ItemAdapter<BindableListItem> =
            ItemAdapter(AdapterFactory.create())

    /**
     * The five sections are declared in a different order from the one they are shown in. The
     * screen order is set by the merge in onCreate.
     */
    private val headerRows = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val bankRows = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val filterRows = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val fundingRows = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val goalRows = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

    /**
     * Holds the dialog subscriptions and is cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()

    private var useSpendingOnly = false

    /**
     * A true value, read from the launch intent, suppresses the bank banner in setAccountStatus.
     */
    private var isOnboardingChecklist: Boolean = false

    /**
     * Shared by the connection client and the connect button, so both get their tokens from the
     * presenter on demand. The user token is null whenever the presenter has no IFTTT token
     * object.
     */
    private val credentialsProvider = object : CredentialsProvider {
        override fun getOAuthCode(): String? {
            return presenter.getAccessToken()
        }

        override fun getUserToken(): String? {
            return presenter.fetchIftttToken()?.token
        }
    }

    /**
     * Keeps the last sheet shown by confirmRule so onNewIntent can deliver the connect result to
     * it.
     */
    private var connectDialog: ConnectBottomSheet? = null

    /**
     * super is not called, so leaving the screen is up to the presenter, for example after
     * confirmDiscardChanges.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    /**
     * The steps must run in this order: inject, read the extras, inflate the views, build the
     * presenter, then merge the row lists.
     */
    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        QApplication.applicationComponent.inject(this)

        // A missing or out-of-range type ordinal, such as the default -1, makes getOrNull return
        // null and stops the launch with an exception.
        val zenleDorTypeOrdinal = intent.getIntExtra("com.torrevik.zenleDorType", -1)
        val ruleType = RuleType.values().getOrNull(zenleDorTypeOrdinal)
                ?: throw IllegalStateException("Invalid ordinal $zenleDorTypeOrdinal for enum ${RuleType::class.simpleName}")
        // An id of 0 means a new rule, and the tracking call below uses id > 0 as the edit flag.
        val zenleDorId = intent.getLongExtra("com.torrevik.ZenleDorId", 0L)
        // A missing goal becomes SavingsGoalId(0).
        val savingsGoalId: GoalId = intent.getParcelableExtra("com.torrevik.GoalId") ?: SavingsGoalId(0L)
        val startSavingsAmount: Cents? = intent.getParcelableExtra("com.torrevik.zenleDorStartAmount")

        val bankTypeOrdinal = intent.getIntExtra("com.torrevik.rules.FundingBankType", -1)
        val fundingBankType = if (bankTypeOrdinal == -1) {
            null
        } else {
            BankType.values()[bankTypeOrdinal]
        }

        useSpendingOnly = intent.getBooleanExtra("com.torrevik.ZenleDor.UseSpendingOnly", false)
        isOnboardingChecklist = intent.getBooleanExtra("com.torrevik.isOnboardingChecklist", false)

        // Keeps the button disabled until the presenter enables it.
        binding = RecyclerButtonMvpBinding.inflate(layoutInflater)
        binding.apply {
            setupCollapsingToolbar("", toolbar.toolbar, activityRecycler, true)
            activityButton.text = getButtonText()
            activityButton.setOnClickListener { onSaveClick(it) }
            // The save button starts disabled and is enabled later through setSaveEnabled or
            // showDeleteConfirm.
            activityButton.isEnabled = false
            activityRecycler.adapter = rowAdapter
            activityRecycler.layoutManager = LinearLayoutManager(this@CreateRuleActivity)
            setContentView(root)
        }

        // Built with the shared credentials provider, so it depends on the presenter that is
        // created just after it.
        val connApiClient = ConnectionApiClient.Builder(
                this, credentialsProvider)
                .build()
        presenter = CreateRulePresenter(
                this,
                zenleDorId,
                ruleType,
                savingsGoalId,
                fundingBankType,
                investmentRepository,
                savingsGoalsRepository,
                bellaTiaRepository,
                userRepository,
                iftttRepository,
                customerRepository,
                connApiClient,
                appState,
                startSavingsAmount
        )

        // Sets the order of the sections on screen: header, bank banner, filters, goal, funding.
        rowAdapter.setItems(
            MergedObservableList<BindableListItem>()
                .addObservableList(headerRows)
                .addObservableList(bankRows)
                .addObservableList(filterRows)
                .addObservableList(goalRows)
                .addObservableList(fundingRows)
        )

        tracking.logCreateRuleViewed(zenleDorId > 0, ruleType)
    }

    /**
     * Detaching stops presenter callbacks into a destroyed view, and clearing disposables disposes
     * any open dialog subscriptions.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        disposables.clear()
    }

    /**
     * The IFTTT connect flow returns to this activity with a new intent. The parsed result is
     * handed to the last connect sheet, and it is dropped if no sheet was shown.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val result = ConnectResult.fromIntent(intent)
        connectDialog?.setResult(result)
    }

    /**
     * Configures the connect button for the user and connection, with the shared credentials
     * provider, and skips the library's connection configuration step. onEnabledCallback is passed
     * to the sheet, and a reported error is shown with showIftttError.
     */
    override fun confirmRule(
            username: String,
            connectionId: String,
            onEnabledCallback: () -> Unit
    ) {
        val buttonConfiguration = ConnectButton.Configuration.newBuilder(
                username, Uri.parse("exampleapp://iftttlogin.example"))
                .withConnectionId(connectionId)
                .withCredentialProvider(credentialsProvider)
                .skipConnectionConfiguration()
                .build()

        val sheet = ConnectBottomSheet(
                this@CreateRuleActivity,
                getString(R.string.ifttt_connect_title),
                getString(R.string.ifttt_connect_subtitle),
                buttonConfiguration,
                onEnabledCallback
        ) {
            showIftttError(it.message)
        }
        connectDialog = sheet
        sheet.show()
    }

    /**
     * Shows the bank banner only when the toggle is disabled and the screen is not part of the
     * onboarding checklist. For example, if isEnabled returns true, nothing happens. When
     * buildBankRows returns no rows, bankRows is left unchanged.
     */
    override fun setAccountStatus(availableBankTypes: List<AvailableBankType>, status: CheckingAccount.Status?) {
        (appState.isEnabled() or isOnboardingChecklist).ifFalse {
            val rows = buildBankRows(availableBankTypes, status)
            if (rows.isNotEmpty()) {
                val bannerHolderViewModel = BannerHolderViewModel(tracking)
                bannerHolderViewModel.setBanners(rows)
                bankRows.setItems(listOf(bannerHolderViewModel))
            }
        }
    }

    /**
     * Reports success to the caller before closing.
     */
    override fun finishWizard() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Rebuilds the launch intent from the current extras so this screen can be reopened later. The
     * extras must be present because of !!. The rule id, the forward intent and the onboarding
     * flag are not carried over. FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing
     * instance of this screen in the task.
     */
    protected open fun buildRestartIntent(): Intent {
        val extras = intent.extras!!
        val ordinal = extras.getInt("com.torrevik.zenleDorType")
        val ruleType = RuleType.values().getOrNull(ordinal)
            ?: throw IllegalStateException("Invalid ordinal $ordinal for enum ${RuleType::class.simpleName}")
        val savingsGoalId = extras.getParcelable<GoalId>("com.torrevik.GoalId") ?: SavingsGoalId(0L)
        val startSavingsAmount = extras.getParcelable<Cents>("com.torrevik.zenleDorStartAmount")
        val fundingBankTypeOrdinal = extras.getInt("com.torrevik.rules.FundingBankType", -1)
        val fundingBankType = if (fundingBankTypeOrdinal == -1) {
            null
        } else {
            BankType.values()[fundingBankTypeOrdinal]
        }
        return makeIntent(this, ruleType, startSavingsAmount, savingsGoalId, fundingBankType, null)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    /**
     * Suspends until the user answers and returns the result of showDialog.
     */
    override suspend fun confirmDiscardChanges(): Boolean = DialogMessage.ConfirmMessage(
            message = getString(R.string.confirm_discard_changes),
            positiveText = getString(R.string.discard),
            negativeText = getString(R.string.cancel)).showDialog(this)

    /**
     * The rule name goes into the title, so the user sees which rule is being closed.
     */
    override suspend fun confirmCloseRule(ruleName: String): Boolean = DialogMessage.ConfirmMessage(
            title = getString(R.string.confirm_close_rule_title, ruleName),
            message = getString(R.string.confirm_close_rule_body),
            positiveText = getString(R.string.confirm_close_rule_positive),
            negativeText = getString(R.string.confirm_close_rule_negative)).showDialog(this)
}
