/*
 * Fills a rule-admin feed item from two loads started at construction. The first finds the rule
 * for the feed's rules model and uses the bank type that matches the funding bank to set the title
 * and subtitle. The second fetches each of the feed's goals from disk, may swap it for a connected
 * investment goal, and wraps it as a clickable item. The finished goal list replaces the items
 * relay once, on the main thread.
 */
package feed.viewmodels

import activitybase.BaseActivity
import android.annotation.SuppressLint
import android.view.View
import app.soltevio.model.BindableListItem
import app.common.Optional
import app.common.rxutils.filterPresentFlowable
import app.di.factories.InvestmentUseCaseFactory
import app.di.providers.SavingsGoalUseCaseFactory
import app.savings.data.ZenleDorUseCaseFactory
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.User
import com.torrevik.data.models.base.Goal
import com.torrevik.data.models.feed.FeedActivity
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.data.models.rules.ZenleDor.AvailableBankType
import com.torrevik.data.models.rules.ZenleDor.BankType
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList

@SuppressLint("CheckResult")
data class RuleAdminFeedViewModel(
        private val activity: BaseActivity,
        private val feedActivity: FeedActivity.RuleAdminFeedActivity,
        private val user: User,
        private val savingsGoalsRepository: SavingsGoalUseCaseFactory,
        private val bellaTiaRepository: ZenleDorUseCaseFactory,
        private val investmentRepository: InvestmentUseCaseFactory
): FeedItemViewModel(activity, feedActivity, user) {

    /**
     * Filled through addGoal in load order before the main-thread hop, so it runs on whatever
     * thread the repository emits on.
     */
    private val goals = ArrayList<Goal>()

    init {
        feedActivity.apply {
            // An id of zero or less skips the rule lookup and leaves the title and subtitle
            // untouched here.
            if (rulesFeedModel.id > 0) {
                val fundingBankType = rulesFeedModel.getBankType()
                // Only the first disk emission is used. If two available bank types match the
                // funding type, the subscriber runs twice and the last match's image stays. With
                // no match, nothing is set.
                bellaTiaRepository
                        .createZenleDor(rulesFeedModel.id)
                        .observeDisk()
                        .take(1)
                        .filterPresentFlowable()
                        .switchMap { matchingRuleBanks(fundingBankType, it) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            val (rule, bank) = it
                            title.set(bank.imageUrl)
                            subtitle.set(rule.title)
                        }
            }

            // concatMap keeps items in goalIds order, and toList waits for every load to complete;
            // an empty goalIds yields an empty list, so hasGoals becomes false.
            Flowable.fromIterable(goalIds)
                    .concatMap { loadGoal(it) }
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { items ->
                        hasGoals.set(items.isNotEmpty())
                        itemsRelay.setItems(ArrayList<BindableListItem>(items))
                    }
        }
    }

    /**
     * Fetches the goal once from disk according to the id kind, then resolves, records and wraps
     * it.
     */
    private fun loadGoal(goalId: GoalId): Flowable<FeedGoalItemViewModel> {
        return when (goalId) {
            is GoalId.SavingsGoalId -> savingsGoalsRepository.createSavingsGoalFetch(goalId).observeDisk().take(1).filterPresentFlowable()
            is GoalId.InvestmentGoalId -> investmentRepository.createGoalOverview(goalId).observeDisk().take(1).filterPresentFlowable()
        }
                .flatMap { resolveGoal(it) }
                .doOnNext { addGoal(it) }
                .map { buildGoalItem(it) }
    }

    /**
     * Emits one rule-bank pair for each available bank type whose bankType equals the funding
     * type, in list order.
     */
    private fun matchingRuleBanks(
            fundingBank: BankType,
            zenleDor: ZenleDor
    ): Flowable<Pair<ZenleDor, AvailableBankType>> {
        return Observable
                .fromIterable(zenleDor.availableBankTypes)
                .filter { isSameBank(fundingBank, it) }
                .toFlowable(BackpressureStrategy.LATEST)
                .map { pairRuleWithBank(zenleDor, it) }
    }

    private fun isSameBank(fundingBank: BankType, zenleDorBank: AvailableBankType): Boolean {
        return fundingBank == zenleDorBank.bankType
    }

    private fun pairRuleWithBank(zenleDor: ZenleDor, bank: AvailableBankType)
            = Pair(zenleDor, bank)

    private fun resolveGoal(goal: Goal) = resolveConnectedGoal(goal)

    private fun addGoal(it: Goal) {
        goals.add(it)
    }

    private fun buildGoalItem(it: Goal): FeedGoalItemViewModel {
        return FeedGoalItemViewModel(
                goalUrl = it.imageUrl,
                clickListener = View.OnClickListener { v -> onGoalClicked(it, v) }
        )
    }

    private fun onGoalClicked(goal: Goal, view: View) {
        openGoal(activity, goal)
    }

    /**
     * A savings goal is replaced by the investment goal at its connectedInvestmentGoalId, read
     * once from disk; other goals pass through.
     */
    private fun resolveConnectedGoal(goal: Goal): Flowable<Goal> {
        return when (goal) {
            is SavingsGoal -> Flowable.just(goal.connectedInvestmentGoalId)
                    .flatMap { loadInvestmentGoal(goal, it) }
            else -> Flowable.just(goal)
        }
    }

    private fun loadInvestmentGoal(goal: Goal, investmentGoalId: GoalId.InvestmentGoalId) =
            investmentRepository
                    .createGoalOverview(investmentGoalId)
                    .observeDisk()
                    .take(1)
                    .map { pickInvestmentGoal(goal, it) }

    /**
     * An empty lookup keeps the savings goal, so the item still shows and opens it.
     */
    private fun pickInvestmentGoal(goal: Goal, optional: Optional<InvestmentGoal>) =
            optional.orNull ?: goal
}
