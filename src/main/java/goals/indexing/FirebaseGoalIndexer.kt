/*
 * Builds search-index entries for savings and investment goals and sends them to Firebase App
 * Indexing. Each entry carries the goal's title, image, two keywords, a balance-and-target
 * description, and a deep link as its URL. The public methods wrap private work in Observables, so
 * nothing touches the index until someone subscribes. reindexAll clears the index first, then
 * reads one disk snapshot of each goal list and drops deleted goals. It then pushes savings
 * entries followed by investment entries in a single update.
 */
package goals.indexing

import android.content.Context
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.Indexable
import app.common.rxutils.formatDollars
import app.common.rxutils.formatDollarsOption
import app.di.factories.InvestmentUseCaseFactory
import app.di.providers.SavingsGoalUseCaseFactory
import app.res2.StringIds
import androidmodules.BackendConfig
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.base.Goal
import io.reactivex.Observable

class FirebaseGoalIndexer(
        private val context: Context,
        private val savingsGoalsRepository: SavingsGoalUseCaseFactory,
        private val investmentRepository: InvestmentUseCaseFactory,
        private val backendConfig: BackendConfig
) : GoalIndexer {

    private fun mergeIndexables(investmentGoalsIndexables: Observable<List<Indexable>>,
                                savingsGoalsIndexable: List<Indexable>): Observable<ArrayList<Indexable>> {
        // Runs once for each investment list emitted, and puts the same savings entries in front
        // of each one.
        return investmentGoalsIndexables.map { investmentGoalIndexable ->
            concatIndexables(savingsGoalsIndexable, investmentGoalIndexable)
        }
    }

    private fun concatIndexables(savingsGoalsIndexable: List<Indexable>,
                                 investmentGoalIndexable: List<Indexable>): ArrayList<Indexable> {
        val indexables = ArrayList<Indexable>()
        indexables.addAll(savingsGoalsIndexable)
        indexables.addAll(investmentGoalIndexable)
        return indexables
    }

    private fun pushToIndex(indexables: ArrayList<Indexable>): Boolean {
        // Sends every entry in one update call; the returned true becomes the value that the sync
        // stream emits.
        FirebaseAppIndex.getInstance().update(*indexables.toTypedArray())
        return true
    }

    /**
     * toList gathers the surviving goals into a single list, so an empty or fully deleted input
     * still emits one empty list.
     */
    private fun indexInvestmentGoals(indexer: FirebaseGoalIndexer, investmentGoals: List<InvestmentGoal>): Observable<List<Indexable>> {
        return Observable.fromIterable(investmentGoals)
                .filter { it.status != InvestmentGoal.Status.DELETED }
                .map { it: InvestmentGoal -> indexer.buildIndexable(it) }
                .toList()
                .toObservable()
    }

    private fun indexSavingsGoals(indexer: FirebaseGoalIndexer, savingsGoals: List<SavingsGoal>): Observable<List<Indexable>> {
        return Observable.fromIterable(savingsGoals)
                .filter { it.status != SavingsGoal.Status.DELETED }
                .map { it: SavingsGoal -> indexer.buildIndexable(it) }
                .toList()
                .toObservable()
    }

    private fun indexGoal(indexer: FirebaseGoalIndexer, goal: Goal): Boolean {
        FirebaseAppIndex.getInstance().update(
                indexer.buildIndexable(goal)
        )

        return true
    }

    private fun buildDeepLink(goal: Goal): String {
        return backendConfig.deepLinkScheme() + "://open/wallet/goal/id/${goal.goalId.value}"
    }

    private fun buildIndexable(goal: Goal): Indexable {
        return Indexable.Builder()
                .setName(goal.displayTitle)
                .setImage(goal.displayImageUrl)
                .setKeywords(*buildKeywords(goal))
                .setDescription(buildDescription(goal))
                .setUrl(buildDeepLink(goal))
                .build()
    }

    private fun buildKeywords(goal: Goal): Array<String> {
        // The second keyword depends only on the id type: any id that is not a SavingsGoalId is
        // labelled "Invest Goal".
        return arrayOf( "Goal" , if (goal.goalId is GoalId.SavingsGoalId) "Savings Goal" else "Invest Goal")
    }

    private fun buildDescription(goal: Goal): String {
        val balance: Cents
        val target: Cents?
        when (goal.goalId) {
            is GoalId.SavingsGoalId -> {
                // The cast assumes the goal's class matches its id type; a mismatch throws
                // ClassCastException.
                val savingsGoal = goal as SavingsGoal
                balance = savingsGoal.availableBalance
                target = savingsGoal.targetAmount
            }
            is GoalId.InvestmentGoalId -> {
                val investmentGoal = goal as InvestmentGoal
                balance = investmentGoal.currentBalance
                target = investmentGoal.targetAmount
            }
        }

        val balanceString = formatDollars(balance)
        val targetString = target?.let { formatDollarsOption(it, false) }
        // When there is no target, the description is just the formatted balance; otherwise both
        // values fill the string resource.
        return if (targetString == null) balanceString else context.getString(
                StringIds.indexing_goal_description,
                balanceString, targetString)
    }

    private fun clearIndex(): Boolean {
        FirebaseAppIndex.getInstance().removeAll()
        return true
    }

    private fun removeFromIndex(indexer: FirebaseGoalIndexer, goal: Goal): Boolean {
        // Removal works only because this URL is identical to the one set in buildIndexable.
        FirebaseAppIndex.getInstance().remove(indexer.buildDeepLink(goal))
        return true
    }

    private fun buildSyncStream(indexer: FirebaseGoalIndexer): Observable<Boolean> {
        // take(1) reads a single disk snapshot instead of watching for changes, and defaultIfEmpty
        // supplies an empty list if no snapshot arrives, so the merge below still emits.
        val investmentIndexables = indexer
                .investmentRepository
                .createGoalCatalog()
                .observeDisk()
                .take(1)
                .toObservable()
                .switchMap { indexInvestmentGoals(indexer, it) }
                .defaultIfEmpty(listOf())

        val savingsIndexables = indexer
                .savingsGoalsRepository
                .createSavingsGoalList()
                .observeDisk()
                .take(1)
                .toObservable()
                .switchMap{ indexSavingsGoals(indexer, it) }
                .defaultIfEmpty(listOf())

        // Clear the whole index first, then push every active goal again
        return indexer
                .clearAll()
                .switchMap { _ ->
                    savingsIndexables.switchMap { it.let {
                        // Each savings list is combined with the investment list; the savings
                        // entries come first in the pushed array.
                        savingsIndexable -> mergeIndexables(investmentIndexables, savingsIndexable)
                    }
                    }.map {
                        pushToIndex(it)
                    }
                }
    }

    /**
     * fromCallable delays removeAll until subscription, which lets the sync stream order clearing
     * before pushing.
     */
    override fun clearAll() = Observable.fromCallable { clearIndex() }

    override fun removeGoal(goal: Goal) = Observable.fromCallable { removeFromIndex(this, goal) }

    override fun updateGoal(goal: Goal) = Observable.fromCallable { indexGoal(this, goal) }

    /**
     * defer rebuilds the whole stream on every subscription, so each subscriber triggers a fresh
     * clear-and-push.
     */
    override fun reindexAll() = Observable.defer { buildSyncStream(this) }
}
