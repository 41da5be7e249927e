/*
 * Drives a rule editing screen. On construction it loads the rule, which is either the cached rule
 * for ruleId or the suggestion with the requested rule type. It also loads the non-deleted savings
 * and investment goals and the stored customer info, then fills the view and keeps a working copy
 * of status, filters, goal selections and bank type. View callbacks edit that copy, set
 * ruleChanged and decide again whether saving is allowed. Saving sends the copy as a
 * ZenleDorRequest, with an extra user confirmation when an IFTTT connection exists but is not
 * enabled; deleting asks for confirmation and first disables an enabled IFTTT connection. All
 * coroutine work runs in a MainScope, and the lateinit state can be used only after populateView
 * has run.
 */
package rules.create.presenters

import app.data.ToggleState
import app.awaits.DialogMessage.ErrorMessage
import app.awaits.DialogMessage.PleaseWaitMessage
import app.awaits.asyncHelper
import app.awaits.asyncHelper4
import com.ifttt.connect.api.Connection
import com.ifttt.connect.api.ConnectionApiClient
import com.ifttt.connect.api.ErrorResponse
import com.ifttt.connect.api.PendingResult
import com.torrevik.data.api.bodies.requests.ZenleDorRequest
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.base.Goal
import com.torrevik.data.models.ifttt.IftttToken
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.data.models.rules.Filter
import com.torrevik.data.models.rules.IftttData
import com.torrevik.data.models.rules.ZenleDor
import app.customer.provider.CustomerUseCaseFactory
import app.ifttt.IftttUseCaseFactory
import app.investments.InvestmentsFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import bellatia.usecases.ZenleDorUseCaseFactory
import savingsgoals.factory.SavingsGoalUseCaseFactory
import bellatia.RuleEditorView
import bellatia.RuleManageView
import app.user.usecases.UserUseCaseFactory

/**
 * Constructor parameters declared without val, such as ruleType, bankType and cents, are visible
 * only in the init block. A targetGoalId whose value is above 0 replaces the loaded goal selection
 * with that single goal.
 */
class CreateRulePresenter(
    view: RuleManageView,
    private val ruleId: Long,
    ruleType: ZenleDor.RuleType,
    private val targetGoalId: GoalId,
    bankType: ZenleDor.BankType?,
    investmentRepository: InvestmentsFactory,
    savingsGoalsRepository: SavingsGoalUseCaseFactory,
    private val bellaTiaRepository: ZenleDorUseCaseFactory,
    private val userRepository: UserUseCaseFactory,
    private val iftttRepository: IftttUseCaseFactory,
    customerRepository: CustomerUseCaseFactory,
    private val connectionApiClient: ConnectionApiClient,
    private val appState: ToggleState,
    cents: Cents?
) : RuleEditorView {

    /**
     * A ruleId of 0 or less marks a new rule. Here it only decides whether init shows progress;
     * storeRule separately sends a null id for the same range.
     */
    private val isNewRule = ruleId <= 0
    private val scope = MainScope()

    private lateinit var rule: ZenleDor
    /**
     * Working copy of the rule's filters. setFilterValue replaces entries by position, and
     * updateSaveButton requires every value to be non-null.
     */
    private var filters: MutableList<Filter> = ArrayList()
    private lateinit var status: ZenleDor.Status

    private var selectedInvestmentGoalIds: MutableList<GoalId.InvestmentGoalId> = ArrayList()
    private var selectedSavingsGoalIds: MutableList<GoalId.SavingsGoalId> = ArrayList()

    /**
     * Once true it stays true, and onBackPressed then asks before discarding.
     */
    private var ruleChanged: Boolean = false

    private lateinit var selectableInvestmentGoals: List<InvestmentGoal>
    private lateinit var selectableSavingsGoal: List<SavingsGoal>
    private lateinit var availableBankTypes: List<ZenleDor.AvailableBankType>
    /**
     * Holds the selected funding bank type. Inside init the name refers to the constructor
     * parameter, which populateView uses as a preset over the rule's own funding bank type.
     */
    private var bankType: ZenleDor.BankType? = null

    /**
     * Nullable so that detachView can drop it; the init block still uses the non-null constructor
     * parameter of the same name.
     */
    private var view: RuleManageView? = view
    private var initJob: Job? = null
    private var iftttJob: Job? = null
    private var suggestionJob: Job? = null
    private var deleteJob: Job? = null

    private var backJob: Job? = null
    private var storeJob: Job? = null

    init {
        initJob = scope.launch {
            if (isNewRule) {
            view.showProgress()
            }

            // The four blocks supply the rule, the savings goals, the investment goals and the
            // customer info that onSuccess hands to populateView. When no cached rule is found,
            // first throws if no suggestion has the requested rule type.
            asyncHelper4(
                block1 = {
                    bellaTiaRepository.createCachedRule(ruleId).loadRuleById()
                        ?: bellaTiaRepository.createRuleSuggestions().fetchAllRules().first { it.ruleType == ruleType }
                },
                block2 = {
                    savingsGoalsRepository.syncSavingsGoals().getAllFromApi()
                        .filter { goal -> goal.status != SavingsGoal.Status.DELETED }
                },
                block3 = {
                    investmentRepository.getInvestmentGoals().loadFromApi()
                        .filter { goal -> goal.status != InvestmentGoal.Status.DELETED }
                },
                block4 = {
                    customerRepository.createCustomerInfo().getCustomerFromDisk()
                },
                onSuccess = { zenleDor, savingsGoals, investmentGoals, info ->
                    populateView(zenleDor, savingsGoals, investmentGoals, info, cents, bankType, ruleType, view)
                },
                catchBlock = {
                    view.hideProgress()
                    it
                },
                view = view,
                errorMessage = ErrorMessage()
            )
        }
    }

    private fun populateView(
        zenleDor: ZenleDor,
        savingsGoals: List<SavingsGoal>,
        investmentGoals: List<InvestmentGoal>,
        customerInfo: CustomerInfo?,
        cents: Cents?,
        bankTypePreset: ZenleDor.BankType?,
        ruleType: ZenleDor.RuleType,
        ruleView: RuleManageView
    ) {
        // Assigns the lateinit fields before any view callback or updateSaveButton reads them. The
        // copies below are new lists, so editing them leaves rule's own lists unchanged, but the
        // Filter objects inside are shared with rule.
        rule = zenleDor
        selectableSavingsGoal = savingsGoals
        selectableInvestmentGoals = investmentGoals.filter {
            isInvestmentGoalSelectable(it)
        }

        status = rule.status
        selectedSavingsGoalIds = rule.savingsGoalsIds.toMutableList()
        selectedInvestmentGoalIds = rule.investmentGoalIds.toMutableList()
        filters = rule.filters.toMutableList()

        // When cents is given, every Amount filter gets its value overwritten from cents, so those
        // filters count as set in updateSaveButton.
        if (cents != null) {
            applyAmountFilters(cents)
        }

        // For a target such as savings goal id 7, both selections are cleared and only that id is
        // selected, whatever the rule held.
        if (targetGoalId.value > 0) {
            updateGoalSelectionState(targetGoalId)
        }

        // Must be assigned before updateSaveButton, which reads it; an empty list lets saving
        // proceed without a bank type.
        availableBankTypes = rule.availableBankTypes.toMutableList()
        // A preset passed to the presenter wins; otherwise the rule's own funding bank type is
        // used, which may be null.
        bankType = bankTypePreset ?: rule.fundingBankType

        ruleView.showRuleHeader(rule.imageUrl, rule.title, rule.shortDescription)
        val accountConnection = customerInfo?.accounts?.fundingAccount?.status
        ruleView.setAccountStatus(rule.availableBankTypes, accountConnection)
        ruleView.setRuleFilters(rule.ruleType, filters)
        ruleView.showGoalLists(selectableSavingsGoal, selectableInvestmentGoals, selectedSavingsGoalIds, selectedInvestmentGoalIds)
        ruleView.showSaveSuccess()
        ruleView.setBankRules(bankType, ruleType, availableBankTypes)
        ruleView.hideProgress()
        // Runs last so the save state reflects the amount filters and target goal applied above.
        updateSaveButton()
    }

    override fun setAvailableBankType(bankType: ZenleDor.AvailableBankType) {
        // Choosing the bank type that is already selected changes nothing and does not mark the
        // rule as changed.
        if (bankType.bankType != this.bankType) {
            this.bankType = bankType.bankType
            ruleChanged = true
            updateSaveButton()
            view?.setBankRules(bankType.bankType, rule.ruleType, availableBankTypes)
        }
    }

    /**
     * Rebuilds the selection from the goals' isSelected flags. ruleChanged is only set here, never
     * cleared, so earlier edits stay marked as changes.
     */
    override fun selectGoals(goals: List<Goal>) {
        // Sets are compared so that order is ignored. Unselecting and then reselecting the same
        // goal yields equal sets and is not recorded as a change.
        val oldSelection = HashSet<GoalId>(selectedSavingsGoalIds).apply {
            addAll(selectedInvestmentGoalIds)
        }

        selectedSavingsGoalIds.clear()
        selectedInvestmentGoalIds.clear()

        for (goal in goals) {
            if (goal.isSelected) {
                // Goals whose id is neither subtype are left out of both lists.
                when (goal.goalId) {
                    is GoalId.SavingsGoalId ->
                            selectedSavingsGoalIds.add(goal.goalId as GoalId.SavingsGoalId)
                    is GoalId.InvestmentGoalId ->
                            selectedInvestmentGoalIds.add(goal.goalId as GoalId.InvestmentGoalId)
                }
            }
        }

        val newSelection = HashSet<GoalId>(selectedSavingsGoalIds).apply {
            addAll(selectedInvestmentGoalIds)
        }
        ruleChanged = ruleChanged || oldSelection != newSelection

        updateSaveButton()
        view!!.showGoalLists(selectableSavingsGoal, selectableInvestmentGoals, selectedSavingsGoalIds, selectedInvestmentGoalIds)
    }

    override fun loadSuggestions(position: Int, filter: Filter) {
        // Cancels a pending lookup so that only the latest request can show suggestions at its
        // position.
        suggestionJob?.cancel()
        suggestionJob = scope.launch {
            asyncHelper(
                block = {
                    bellaTiaRepository.
                        createFilterValues(filter.valueType).fetchValueSuggestions()
                },
                onSuccess = {
                    view!!.showSuggestions(it, position, filter)
                },
                view = view,
                loadingMessage = PleaseWaitMessage(),
                errorMessage = ErrorMessage()
            )
        }
    }

    /**
     * Reads the lateinit rule, so it must not be called before populateView has run.
     */
    override fun saveRule() {
        val iftttData = rule.iftttData
        if (iftttData != null) {
            storeIftttRule(iftttData)
        } else {
            storeRule()
        }
    }

    override fun deleteRuleWithConfirmation() {
        if (isIftttEnabled(rule)) {
            // An enabled IFTTT connection is disabled before the rule is deleted
            deleteJob = scope.launch {
                // Confirmation comes first, and declining leaves both the rule and the connection
                // untouched. The user token is fetched before disableConnection, and only its
                // onSuccess callback calls forceDeleteRule; a failed disable shows the IFTTT error
                // and keeps the rule.
                if (view?.confirmCloseRule(rule.title) == true) {
                    asyncHelper(
                        block = {
                            iftttRepository.createIftttUserTokenUseCase().api()
                        },
                        onSuccess = {
                            connectionApiClient.api().disableConnection(rule.iftttData!!.connectionId)
                                .execute(object : PendingResult.ResultCallback<Connection> {
                                    override fun onSuccess(connection: Connection) {
                                        forceDeleteRule()
                                    }

                                    override fun onFailure(errorResponse: ErrorResponse) {
                                        view?.showIftttError(errorResponse.message)
                                    }
                                })
                        },
                        view = view,
                        loadingMessage = PleaseWaitMessage(),
                        errorMessage = ErrorMessage()
                    )
                }
            }
        } else {
            deleteRule()
        }
    }

    override fun detachView() {
        // Cancels the jobs tracked here and clears view, so later callbacks that go through view?.
        // do nothing.
        initJob?.cancel()
        initJob = null

        iftttJob?.cancel()
        iftttJob = null

        deleteJob?.cancel()
        deleteJob = null

        suggestionJob?.cancel()
        suggestionJob = null

        backJob?.cancel()
        backJob = null

        view = null
    }

    override fun onBackPressed() {
        // Cancels an earlier pending confirmation before starting a new one, so only one discard
        // prompt waits at a time.
        backJob?.cancel()
        if (ruleChanged) {
            backJob = scope.launch {
                if (view?.confirmDiscardChanges() == true) {
                    view!!.finishActivity()
                }
            }
        } else {
            view!!.finishActivity()
        }
    }

    override fun getAccessToken(): String {
        // runBlocking holds the calling thread until the use case returns its value.
        return runBlocking {
            iftttRepository.createIftttAuthCodeUseCase().api()
        }
    }

    override fun fetchIftttToken(): IftttToken {
        // Uses the same blocking call as getAccessToken, but returns the user token.
        return runBlocking {
            iftttRepository.createIftttUserTokenUseCase().api()
        }
    }

    override fun setFilterValue(position: Int, value: String, description: String?) {
        // Only a change of value counts, so a new description with the same value is ignored.
        // position must be a valid index into filters.
        if (value != filters[position].value) {
            filters[position] = filters[position].copy(value = value, displayValue = description)
            ruleChanged = true
            updateSaveButton()
            view?.setRuleFilters(rule.ruleType, filters)
        }
    }

    private fun isIftttEnabled(rule: ZenleDor): Boolean {
        return rule.iftttData?.connectionStatus == IftttData.Status.ENABLED
    }

    /**
     * A goal with a null convertedSavingsGoalId compares null with 0L, which is false, so that
     * goal is selectable only when ACTIVE.
     */
    private fun isInvestmentGoalSelectable(goal: InvestmentGoal): Boolean {
        // Selectable when its converted savings goal id is 0 or the goal is active
        return goal.convertedSavingsGoalId?.value == 0L || goal.status == InvestmentGoal.Status.ACTIVE
    }

    private fun applyAmountFilters(cents: Cents) {
        // Sets value on the existing Filter objects instead of replacing them as setFilterValue
        // does, and does not set ruleChanged.
        for (filter in filters) {
            if (filter.type == Filter.Type.Amount) {
                filter.value = cents.dollarValue().toString()
            }
        }
    }

    private fun updateGoalSelectionState(goalType: GoalId) {
        selectedSavingsGoalIds.clear()
        selectedInvestmentGoalIds.clear()

        if (goalType is GoalId.SavingsGoalId) {
                selectedSavingsGoalIds.add(goalType)
        } else if (goalType is GoalId.InvestmentGoalId) {
                selectedInvestmentGoalIds.add(goalType)
        }
    }

    private fun storeIftttRule(iftttData: IftttData) {
        iftttJob?.cancel()
        // An already enabled connection saves directly. Otherwise the user stored on disk is
        // loaded, the view asks for confirmation with the username and connection id, and saving
        // happens only from its callback; when no user is stored, nothing happens.
        if (iftttData.connectionStatus == IftttData.Status.ENABLED) {
            storeRule()
        } else {
            iftttJob = scope.launch {
                asyncHelper(
                    block = {
                        userRepository.getUserUseCase().getUserFromDisk()
                    },
                    onSuccess = { user ->
                        if (user != null) {
                            view?.confirmRule(user.username, iftttData.connectionId) {
                                storeRule()
                            }
                        }
                    },
                    view = view,
                    errorMessage = ErrorMessage()
                )
            }
        }
    }

    private fun storeRule() {
        storeJob?.cancel()
        storeJob = scope.launch {
            // The request takes the current selections, status, filters and bank type at the
            // moment the block runs. In onSuccess, the lambda's rule is the saved result and
            // shadows the field, and it is attached to the original targetGoalId.
            asyncHelper(
                block = {
                    val newRuleId = if (ruleId > 0) ruleId else null
                    ZenleDorRequest(
                        newRuleId,
                        rule.ruleType,
                        selectedSavingsGoalIds,
                        selectedInvestmentGoalIds,
                        status,
                        filters,
                        bankType
                    ).let { request ->
                        bellaTiaRepository.createRule(request).saveRule()
                    }
                },
                onSuccess = { rule ->
                    view?.trackRuleSaved(appState.isEnabled(), rule.ruleType)
                    view?.attachRuleToGoal(rule, targetGoalId)
                },
                view = view,
                loadingMessage = PleaseWaitMessage(),
                errorMessage = ErrorMessage()
            )
        }
    }

    private fun updateSaveButton() {
        // With one savings goal selected, bankType null, availableBankTypes empty and every filter
        // value set, the result is true; any filter with a null value makes it false.
        val goalsSelected = selectedInvestmentGoalIds.isNotEmpty() || selectedSavingsGoalIds.isNotEmpty()
        val bankTypeSelected = bankType != null || availableBankTypes.isEmpty()
        val filterValuesSet = filters.all { it.value != null }
        val saveEnabled = goalsSelected && bankTypeSelected && filterValuesSet

        view?.setSaveEnabled(saveEnabled)
    }

    private fun deleteRule() {
        // Used when no enabled IFTTT connection exists: it asks for confirmation, deletes by
        // ruleId and finishes the wizard on success.
        deleteJob?.cancel()
        deleteJob = scope.launch {
            if (view?.confirmCloseRule(rule.title) == true) {
                asyncHelper(
                    block = {
                        bellaTiaRepository.createRuleDelete(ruleId).deleteRule()
                    },
                    onSuccess = {
                        view?.finishWizard()
                    },
                    view = view,
                    loadingMessage = PleaseWaitMessage(),
                    errorMessage = ErrorMessage()
                )
            }
        }
    }

    private fun forceDeleteRule() {
        // No confirmation is asked here because deleteRuleWithConfirmation already asked. Storing
        // the job in deleteJob lets detachView cancel it.
        deleteJob = scope.launch {
            asyncHelper(
                block = {
                    bellaTiaRepository.createRuleDelete(ruleId).deleteRule()
                },
                onSuccess = {
                    view?.finishWizard()
                },
                view = view,
                loadingMessage = PleaseWaitMessage(),
                errorMessage = ErrorMessage()
            )
        }
    }
}
