/*
 * Drives a screen that splits amountLeftForGoals across active investment and savings goals, then
 * previews the resulting transfers. On construction an Rx chain loads active goals sorted by
 * title, the last saved distributions and the rules, and applyGoalData stores them and renders
 * through updateView. User actions (a distribution mode, a percentage, typed amounts, rule
 * selections) write into the shared maps goalAmountMap, selectedPercentageMap, goalRuleIds and
 * ruleIdsToBeRemoved. updatePreview later turns those maps into request and confirmation data. The
 * view is held nullable so detach can drop it and cancel the single tracked subscription.
 */
package app.transfer

import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.exhaustive
import app.common.rxutils.filterPresent
import app.di.factories.InvestmentUseCaseFactory
import app.di.providers.SavingsGoalUseCaseFactory
import app.belrilio.BelriLioFactory
import app.savings.data.ZenleDorUseCaseFactory
import com.torrevik.data.api.bodies.requests.RequestedBalances
import com.torrevik.data.api.bodies.responses.GoalDistributionResponse
import com.torrevik.data.models.Cents
import com.torrevik.data.models.DistributionType
import com.torrevik.data.models.GoalDistribution
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.BelriLioDistribution
import com.torrevik.data.models.GoalType
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.rules.ZenleDor
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import org.reactivestreams.Publisher
import allocation.AllocationOption
import distribution.DistributionPresenter
import distribution.DistributionView

/**
 * amountLeftForGoals is the total being split; incomes may be null, and onPercentageChanged and
 * onPercentageEdit read it with !!, so they need it present.
 */
class SavingsDistributionPresenter(
    view: DistributionView,
    private val savingsGoalsRepository: SavingsGoalUseCaseFactory,
    investmentRepository: InvestmentUseCaseFactory,
    private val allaRelRepository: BelriLioFactory,
    private val bellaTiaRepository: ZenleDorUseCaseFactory,
    private val amountLeftForGoals: Cents,
    private val requestedBalances: RequestedBalances,
    private val incomes: Cents?
) : DistributionPresenter {

    /**
     * Nullable copy of the constructor view so detach can clear it; calls through view?. then do
     * nothing.
     */
    private var view: DistributionView? = view
    private var distributionMode = AllocationOption.NONE
    /**
     * Amount currently assigned to each goal; remainingAmount subtracts the sum from
     * amountLeftForGoals, and only positive entries reach previews.
     */
    private val goalAmountMap: HashMap<GoalId, Cents> = HashMap()
    /**
     * Derived by recountRules from goalRuleIds and never edited directly.
     */
    private val goalRuleCounts: HashMap<GoalId, Int> = HashMap()
    private var investmentGoals: List<InvestmentGoal> = emptyList()
    private var savingsGoals: List<SavingsGoal> = emptyList()
    private var bellaTia: List<ZenleDor> = ArrayList() // All savings rules

    /**
     * Distributions returned by getBelriLio, used by LIKE_LAST_TIME and canRestoreDistributions;
     * null until loading finishes.
     */
    private var savedDistributions: List<GoalDistribution>? = null
    /**
     * Maps each goal to the rule ids selected for it. It starts from every loaded rule and is
     * replaced per goal by saveBellaTia.
     */
    private var goalRuleIds: HashMap<GoalId, MutableSet<Long>> = HashMap() // All goals to rules mapping
    /**
     * Rule ids chosen for removal per goal, set by saveBellaTia and passed unchanged to
     * openConfirmTransfers.
     */
    private var ruleIdsToBeRemoved: HashMap<GoalId, Set<Long>> = HashMap()
    /**
     * Income percentage picked for a goal; a missing or null entry means the goal is reported as a
     * share of the remaining amount instead.
     */
    private val selectedPercentageMap: HashMap<GoalId, Double?> = HashMap()
    /**
     * One slot shared by the initial load and updatePreview, so starting a preview disposes the
     * load if it is still running.
     */
    private var disposable: Disposable? = null

    /**
     * Can go negative when goals are over-assigned: amountLeftForGoals $100 with amounts $30 and
     * $80 gives -$10.
     */
    private fun remainingAmount(): Cents {
        var total = Cents.zero
        for (amount in goalAmountMap.values) {
            total = total.add(amount)
        }

        return amountLeftForGoals.subtract(total)
    }

    /**
     * Multiplies the cent value by the fraction and truncates to whole cents before
     * floorToNearestDollar; 500000 cents at 0.1 gives 50000 before that call.
     */
    private fun amountForPercentage(amount: Cents, percentage: Double): Cents {
        return Cents((amount.value() * percentage).toLong()).floorToNearestDollar()
    }

    /**
     * Keeps a goal's income percentage only while its amount still equals what that percentage
     * yields; a typed amount that differs drops it, so buildGoalDistributions falls back to
     * PERCENTAGE_OF_REMAINING for that goal.
     */
    private fun clearMismatchedPercentage(goalId: GoalId, amount: Cents) {
        if (incomes != null && selectedPercentageMap[goalId] != null) {
            if (amount != amountForPercentage(incomes, selectedPercentageMap[goalId]!!)) {
                selectedPercentageMap[goalId] = null
            }
        }
    }

    /**
     * Goals with a selected percentage keep it as PERCENTAGE_OF_INCOME; others report amount
     * divided by amountLeft as PERCENTAGE_OF_REMAINING, so $25 of $100 gives 0.25. Zero or
     * negative amounts are left out.
     */
    private fun buildGoalDistributions(amountLeft: Cents): ArrayList<GoalDistribution> {
        val distributions = ArrayList<GoalDistribution>()
        for ((goalId, amount) in goalAmountMap) {
            if (amount.isGreaterThan(Cents.zero)) {
                val percentage = selectedPercentageMap[goalId]
                if (percentage == null) {
                    // A zero amountLeft would divide by zero, so the share is reported as 0.0.
                    val dollarPercentage = if (amountLeft.isZero()) 0.0 else (amount.dollarValue() / amountLeft.dollarValue())
                    distributions.add(
                        GoalDistribution(
                            goalId.value,
                            goalId.type,
                            dollarPercentage,
                            DistributionType.PERCENTAGE_OF_REMAINING
                        )
                    )
                } else {
                    distributions.add(
                        GoalDistribution(
                            goalId.value,
                            goalId.type,
                            percentage,
                            DistributionType.PERCENTAGE_OF_INCOME
                        )
                    )
                }
            }
        }

        return distributions
    }

    /**
     * Inverts rule-to-goals links into goal-to-rules; the LinkedHashSet drops a rule listed twice
     * for one goal and keeps first-seen order, and goals with no rule get no entry.
     */
    private fun mapGoalsToRuleIds(bellaTia: List<ZenleDor>): HashMap<GoalId, MutableSet<Long>> {
        val goalIdsToRuleIds: HashMap<GoalId, MutableSet<Long>> = HashMap()
        for (zenleDor in bellaTia) {
            val goalIds = ArrayList<GoalId>()
            goalIds.addAll(zenleDor.investmentGoalIds)
            goalIds.addAll(zenleDor.savingsGoalsIds)
            for (goalId in goalIds) {
                val ruleIds = goalIdsToRuleIds[goalId] ?: LinkedHashSet()
                ruleIds.add(zenleDor.id)
                goalIdsToRuleIds[goalId] = ruleIds
            }
        }

        return goalIdsToRuleIds
    }

    /**
     * Preview input carries absolute amounts, and only for goals with a positive amount.
     */
    private fun buildBelriLioDistributions(): List<BelriLioDistribution> {
        val distributions = ArrayList<BelriLioDistribution>()
        for ((goalId, amount) in goalAmountMap) {
            if (amount.isGreaterThan(Cents.zero)) {
                distributions.add(BelriLioDistribution(goalId.value, goalId.type, amount))
            }
        }
        return distributions
    }

    // Splits the remaining amount between investment and savings goals, then hands it out one dollar per goal
    private fun distributeEvenly() {
        var investmentGoalTransferAmount = Cents.zero
        var savingsGoalTransferAmount = Cents.zero
        // applyDistributionMode clears goalAmountMap before calling this, so this starts equal to
        // amountLeftForGoals.
        var incomeLeft = remainingAmount()
        // With no goals at all nothing is assigned; a single empty list has size 0, so its pot
        // only ever gains zero.
        if (investmentGoals.isEmpty() && savingsGoals.isEmpty()) return
        // Each round adds one dollar per investment goal to the investment pot and one per savings
        // goal to the savings pot; when fewer whole dollars remain than goals, the whole rest goes
        // to that pot. With $5, two investment goals and one savings goal, round one gives $2 and
        // $1 and round two $2 and $0, so the pots end at $4 and $1.
        while (incomeLeft.isGreaterThan(Cents.zero)) {
            if (incomeLeft.dollarValue().toInt() >= investmentGoals.size) {
                val amountPerGoal = Cents.fromDollars(investmentGoals.size)
                investmentGoalTransferAmount = investmentGoalTransferAmount.add(amountPerGoal)
                incomeLeft = incomeLeft.subtract(amountPerGoal)
            } else {
                investmentGoalTransferAmount = investmentGoalTransferAmount.add(incomeLeft)
                incomeLeft = Cents.zero
            }
            if (incomeLeft.dollarValue().toInt() >= savingsGoals.size) {
                val amountPerGoal = Cents.fromDollars(savingsGoals.size)
                savingsGoalTransferAmount = savingsGoalTransferAmount.add(amountPerGoal)
                incomeLeft = incomeLeft.subtract(amountPerGoal)
            } else {
                savingsGoalTransferAmount = savingsGoalTransferAmount.add(incomeLeft)
                incomeLeft = Cents.zero
            }
        }
        // Each pot is then dealt round-robin in list order a dollar at a time, leftover cents
        // going to the next goal in turn; the $4 pot above gives each investment goal $2.
        val dollar = Cents.fromDollars(1)
        while (investmentGoalTransferAmount.isGreaterThan(Cents.zero)) {
            for (goal in investmentGoals) {
                if (investmentGoalTransferAmount.isGreaterThanZero()) {
                    val share = if (investmentGoalTransferAmount.isEqualOrGreaterThan(dollar)) dollar else investmentGoalTransferAmount
                    investmentGoalTransferAmount = investmentGoalTransferAmount.subtract(share)
                    // Adds to any existing amount rather than replacing it.
                    goalAmountMap[goal.id] = (goalAmountMap[goal.id] ?: Cents.zero).add(share)
                }
            }
        }
        while (savingsGoalTransferAmount.isGreaterThan(Cents.zero)) {
            for (goal in savingsGoals) {
                if (savingsGoalTransferAmount.isGreaterThanZero()) {
                    val share = if (savingsGoalTransferAmount.isEqualOrGreaterThan(dollar)) dollar else savingsGoalTransferAmount
                    savingsGoalTransferAmount = savingsGoalTransferAmount.subtract(share)
                    goalAmountMap[goal.id] = (goalAmountMap[goal.id] ?: Cents.zero).add(share)
                }
            }
        }
    }

    //Return first Goal with same GoalId
    private fun findGoalId(id: Long, goalType: GoalType): GoalId? {
        // Maps a saved id back to the GoalId of a loaded goal; ids of goals not in the active
        // lists, or of another goal type, give null.
        when (goalType) {
            GoalType.INVESTMENT_GOAL -> {
                val investmentGoal = investmentGoals.firstOrNull {
                    it.id.value == id
                }
                return investmentGoal?.id
            }
            GoalType.SAVINGS_GOAL -> {
                val savingsGoal = savingsGoals.firstOrNull {
                    it.id.value == id
                }
                return savingsGoal?.id
            }
            else -> return null
        }
    }

    /**
     * Restoring needs incomes because PERCENTAGE_OF_INCOME entries are computed from it.
     */
    private fun canRestoreDistributions(): Boolean {
        return incomes != null
                && !savedDistributions.isNullOrEmpty()
    }

    private fun hasIncome(): Boolean {
        return incomes != null
    }

    /**
     * Inverse of buildGoalDistributions: 0.25 of remaining with amountLeftForGoals at 10000 cents
     * gives 2500 cents; income-based values become zero when incomes is null. Results are
     * truncated to whole cents.
     */
    private fun distributionAmount(
        distributionType: DistributionType,
        percent: Double
    ): Cents = when (distributionType) {
        DistributionType.PERCENTAGE_OF_INCOME -> Cents(((incomes?.value() ?: 0L) * percent).toLong())
        DistributionType.PERCENTAGE_OF_REMAINING -> Cents((amountLeftForGoals.value() * percent).toLong())
    }

    /**
     * Reapplying the mode is optional because applyDistributionMode clears goalAmountMap;
     * percentage and rule edits pass false to keep the user's amounts. Rule counts are refreshed
     * before showGoals so the view gets current numbers.
     */
    private fun updateView(updateDistributions: Boolean) {
        if (updateDistributions) {
            applyDistributionMode()
        }
        recountRules()
        view?.showGoals(
            amountLeftForGoals,
            investmentGoals,
            savingsGoals,
            goalAmountMap,
            goalRuleCounts,
            canRestoreDistributions(),
            hasIncome()
        )
        val remaining = remainingAmount()
        view?.showLeftToGoals(remaining)
        view?.setLoading(remaining.isEqualOrGreaterThan(Cents.zero))
    }

    /**
     * Every mode starts from an empty goalAmountMap; NONE and RANDOMLY leave it empty.
     */
    private fun applyDistributionMode() {
        goalAmountMap.clear()
        when (distributionMode) {
            AllocationOption.NONE, AllocationOption.RANDOMLY -> Unit //view should be cleared
            AllocationOption.LIKE_LAST_TIME -> savedDistributions?.let { distributions ->
                for (distribution in distributions) {
                    // Saved entries whose goal is no longer loaded are skipped.
                    val goalId = findGoalId(distribution.goalId, distribution.goalType) ?: continue
                    goalAmountMap[goalId] = distributionAmount(
                        distribution.distributionType,
                        distribution.percentage
                    )
                    // Income-based percentages go back into selectedPercentageMap so a later
                    // preview reports them as PERCENTAGE_OF_INCOME again.
                    if (distribution.distributionType == DistributionType.PERCENTAGE_OF_INCOME) {
                        selectedPercentageMap[goalId] = distribution.percentage
                    }
                }
            }
            AllocationOption.EVENLY -> distributeEvenly()
        }.exhaustive
    }

    private fun recountRules() {
        // Rebuilt from goalRuleIds on every view update, so the counts follow the latest
        // saveBellaTia.
        goalRuleCounts.clear()
        for ((goalId, rules) in goalRuleIds) {
            goalRuleCounts[goalId] = rules.size
        }
    }

    /**
     * Any earlier preview or load subscription is disposed first, so only the latest response
     * reaches the view. Goal distributions are built only when incomes exists, else passed as
     * null; an empty outcomes list goes straight to the success screen.
     */
    override fun updatePreview() {
        disposable?.dispose()
        val belriLioDistributions = buildBelriLioDistributions()
        val goalDistributions = incomes?.let { buildGoalDistributions(amountLeftForGoals) }
        // The view must still be attached here, since view!! is read while building the request.
        disposable = allaRelRepository.previewGoalDistribution(
            belriLioDistributions,
            requestedBalances.externalBalance,
            requestedBalances.torrevikBalance
        ).observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
            .filterPresent()
            .subscribe { allaRelPreview ->
                if (allaRelPreview.outcomes.isEmpty()) {
                    view?.openSuccessScreen()
                } else {
                    view?.openConfirmTransfers(
                        allaRelPreview.outcomes,
                        allaRelPreview.previewTransfers,
                        goalDistributions,
                        ruleIdsToBeRemoved
                    )
                }
            }
    }

    /**
     * The stored percentage makes previews send this goal as income-based, and updateView(false)
     * keeps the other goals' amounts.
     */
    override fun onPercentageChanged(goalId: GoalId, percent: Double) {
        selectedPercentageMap[goalId] = percent
        goalAmountMap[goalId] = amountForPercentage(incomes!!, percent)
        updateView(false)
    }

    override fun setDistributionMode(distributionMode: AllocationOption) {
        this.distributionMode = distributionMode
        // Old percentages are dropped because the new mode recomputes every amount.
        selectedPercentageMap.clear()
        updateView(true)
    }

    /**
     * Collects rules linked to the goal through the list that matches its GoalId subtype, sorts
     * them by title and passes the currently selected ids; nothing is shown when the goal has no
     * rules.
     */
    override fun showRulesForGoal(goalId: GoalId) {
        val rulesForGoal = ArrayList<ZenleDor>()
        for (zenleDor in bellaTia) {
            when (goalId) {
                is GoalId.InvestmentGoalId -> {
                    if (zenleDor.investmentGoalIds.contains(goalId)) {
                        rulesForGoal.add(zenleDor)
                    }
                }
                is GoalId.SavingsGoalId -> {
                    if (zenleDor.savingsGoalsIds.contains(goalId)) {
                        rulesForGoal.add(zenleDor)
                    }
                }
            }
        }

        if (rulesForGoal.isNotEmpty()) {
            if (rulesForGoal.size > 1) {
                rulesForGoal.sortWith(ZenleDorTitleComparator())
            }
            view?.showRulesDialog(goalId, rulesForGoal, goalRuleIds[goalId] ?: emptySet())
        }
    }

    override fun saveBellaTia(
        goalId: GoalId,
        selectedBellaTia: List<ZenleDor>,
        zenleDorIdsToBeRemoved: List<Long>
    ) {
        // The selection replaces the goal's previous set rather than merging with it, and
        // duplicate ids collapse.
        val zenleDorIds: MutableSet<Long> = LinkedHashSet()
        for (zenleDor in selectedBellaTia) {
            zenleDorIds.add(zenleDor.id)
        }
        goalRuleIds[goalId] = zenleDorIds

        val removedRuleIds: MutableSet<Long> = LinkedHashSet()
        removedRuleIds.addAll(zenleDorIdsToBeRemoved)
        // Stored per goal and handed to openConfirmTransfers by the next updatePreview.
        ruleIdsToBeRemoved[goalId] = removedRuleIds

        // false keeps the current amounts; only rule counts and totals are re-rendered.
        updateView(false)
    }

    override fun detach() {
        // Cancels whichever request is in flight, load or preview.
        disposable?.dispose()
        disposable = null
        view = null
    }

    override fun onPercentageEdit(goalId: GoalId) {
        // Starts the picker at 0.0 for goals with no selected percentage; incomes must be present.
        view?.showPercentPicker(goalId, selectedPercentageMap[goalId] ?: 0.0, incomes!!)
    }

    /**
     * The map is replaced wholesale, so goals missing from the argument lose their amount. Only
     * the remaining total is re-rendered, not the goal list.
     */
    override fun onAmountsChanged(goalDistributions: Map<GoalId, Cents>) {
        goalAmountMap.clear()
        for (goalDistribution in goalDistributions) {
            goalAmountMap[goalDistribution.key] = goalDistribution.value
            clearMismatchedPercentage(goalDistribution.key, goalDistribution.value)
        }
        val amountLeft = remainingAmount()
        view?.showLeftToGoals(amountLeft)
        view?.setLoading(amountLeft.isEqualOrGreaterThan(Cents.zero))
    }

    init {
        // One chain on the view's io scheduler: active investment goals sorted by title, then
        // active sorted savings goals, then saved distributions, then rules, each stage carrying
        // earlier results forward in a Pair or Triple. applyGoalData runs on the main thread
        // scheduler.
        disposable = investmentRepository.createGoalCatalog()
            .observeDisk()
            .flatMap { SavingsDistributionPresenter.activeInvestmentGoals(it) }
            .map { SavingsDistributionPresenter.sortInvestmentGoals(it) }
            .flatMap { SavingsDistributionPresenter.loadSavingsGoals(this, it) }
            .flatMap { SavingsDistributionPresenter.fetchAllaRelPreview(this, view, it) }
            .flatMap { SavingsDistributionPresenter.fetchBellaTia(this, it) }
            .subscribeOn(view.ioScheduler)
            .observeOn(view.mainThreadScheduler)
            .subscribe { r -> applyGoalData(this, r) }
    }

    private companion object {

        /**
         * Filters to ACTIVE goals and gathers them into one list emitted as a Flowable so it fits
         * flatMap.
         */
        fun activeInvestmentGoals(
            goals: List<InvestmentGoal>
        ): Publisher<MutableList<InvestmentGoal>> = Flowable.fromIterable(goals)
            .filter { goal: InvestmentGoal -> isInvestmentGoalActive(goal) }
            .toList()
            .toFlowable()

        fun isInvestmentGoalActive(it: InvestmentGoal): Boolean {
            return it.status === InvestmentGoal.Status.ACTIVE
        }

        /**
         * Sorts the list in place by displayTitle and returns the same list; compareValues puts
         * any null titles first.
         */
        fun sortInvestmentGoals(goals: MutableList<InvestmentGoal>): MutableList<InvestmentGoal> {
            if (goals.size > 1) {
                goals.sortWith(Comparator { left, right ->
                    compareValues(
                        left.displayTitle,
                        right.displayTitle
                    )
                })
            }
            return goals
        }

        /**
         * Second stage: pairs the investment goals from the first stage with the active,
         * title-sorted savings goals.
         */
        fun loadSavingsGoals(
            presenter: SavingsDistributionPresenter,
            investmentGoals: List<InvestmentGoal>
        ): Publisher<Pair<List<InvestmentGoal>, List<SavingsGoal>>> =
            presenter.savingsGoalsRepository.createSavingsGoalList()
                .observeDisk()
                .flatMap { savingsGoals -> activeSavingsGoals(savingsGoals) }
                .map { savingsGoals -> sortSavingsGoals(savingsGoals) }
                .map { savingsGoals -> pairWithSavingsGoals(investmentGoals, savingsGoals) }

        fun activeSavingsGoals(
            goals: List<SavingsGoal>
        ): Publisher<MutableList<SavingsGoal>> = Flowable.fromIterable(goals)
            .filter { goal: SavingsGoal -> isSavingsGoalActive(goal) }
            .toList()
            .toFlowable()

        fun isSavingsGoalActive(it: SavingsGoal): Boolean {
            return it.status === SavingsGoal.Status.ACTIVE
        }

        fun sortSavingsGoals(goals: MutableList<SavingsGoal>): MutableList<SavingsGoal> {
            if (goals.size > 1) {
                goals.sortWith(Comparator { left, right ->
                    compareValues(
                        left.displayTitle,
                        right.displayTitle
                    )
                })
            }
            return goals
        }

        fun pairWithSavingsGoals(
            investmentGoals: List<InvestmentGoal>,
            savingsGoals: List<SavingsGoal>
        ): Pair<List<InvestmentGoal>, List<SavingsGoal>> =
            Pair(investmentGoals, savingsGoals)

        /**
         * Third stage: fetches saved distributions through getBelriLio with the view's error
         * handling, drops absent results with filterPresent, and converts to a Flowable keeping
         * the latest item under backpressure so it joins the chain.
         */
        fun fetchAllaRelPreview(
            presenter: SavingsDistributionPresenter,
            view: DistributionView,
            investmentsAndSavings: Pair<List<InvestmentGoal>, List<SavingsGoal>>
        ): Publisher<Pair<Pair<List<InvestmentGoal>, List<SavingsGoal>>, List<GoalDistribution>>> {
            val investmentGoals = investmentsAndSavings.first
            val savingsGoals = investmentsAndSavings.second
            return presenter.allaRelRepository.getBelriLio()
                .observeApi(ErrorHandlingTransformer.factory.create<GoalDistributionResponse>(view.qRxErrorInterface))
                .filterPresent()
                .map { zipGoalsWithDistributions(investmentGoals, savingsGoals, it) }
                .toFlowable(BackpressureStrategy.LATEST)
        }

        fun zipGoalsWithDistributions(
            investmentGoals: List<InvestmentGoal>,
            savingsGoals: List<SavingsGoal>,
            it: GoalDistributionResponse
        ): Pair<Pair<List<InvestmentGoal>, List<SavingsGoal>>, List<GoalDistribution>> {
            return Pair(
                Pair(investmentGoals, savingsGoals),
                it.goalDistributions
            )
        }

        /**
         * Fourth stage: loads rules with createBellaTia(true) and bundles them with goals and
         * distributions into a Triple.
         */
        fun fetchBellaTia(
            presenter: SavingsDistributionPresenter,
            pairWithDistributions: Pair<Pair<List<InvestmentGoal>, List<SavingsGoal>>, List<GoalDistribution>>
        ): Publisher<Triple<Pair<List<InvestmentGoal>, List<SavingsGoal>>, List<GoalDistribution>, List<ZenleDor>>> {
            val zippedInvestmentsWithSavingsGoals = pairWithDistributions.first
            val goalDistributions = pairWithDistributions.second
            return presenter.bellaTiaRepository.createBellaTia(true)
                .observeDisk()
                .map { combineWithPreview(zippedInvestmentsWithSavingsGoals, goalDistributions, it) }
        }

        fun combineWithPreview(
            pair: Pair<List<InvestmentGoal>, List<SavingsGoal>>,
            goalDistributions: List<GoalDistribution>,
            it: List<ZenleDor>
        ): Triple<Pair<List<InvestmentGoal>, List<SavingsGoal>>, List<GoalDistribution>, List<ZenleDor>> {
            return Triple(pair, goalDistributions, it)
        }

        /**
         * Writes all loaded state before updateView(true) so the current mode is applied to the
         * new goals; goalRuleIds is rebuilt from every rule, replacing selections saved earlier
         * through saveBellaTia.
         */
        fun applyGoalData(
            presenter: SavingsDistributionPresenter,
            sortedGoals: Triple<Pair<List<InvestmentGoal>, List<SavingsGoal>>, List<GoalDistribution>, List<ZenleDor>>
        ) {
            val goals = sortedGoals.first
            val savedDistributions = sortedGoals.second
            val bellaTia = sortedGoals.third
            presenter.investmentGoals = goals.first
            presenter.savingsGoals = goals.second
            presenter.savedDistributions = savedDistributions
            presenter.bellaTia = bellaTia
            presenter.goalRuleIds = presenter.mapGoalsToRuleIds(bellaTia)
            presenter.updateView(true)
        }
    }
}
