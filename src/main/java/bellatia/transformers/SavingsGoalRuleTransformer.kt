/*
 * Applies the same reconciliation to savingsGoalsIds: it wraps the downstream observer, passes
 * terminal and subscription signals through untouched and rewrites rules only in onNext. Rules
 * whose savings goal membership already agrees with newBellaTiaIds produce no emission, so
 * downstream may receive fewer items than upstream.
 */
package bellatia.transformers

import com.torrevik.data.models.GoalId
import com.torrevik.data.models.rules.ZenleDor
import io.reactivex.ObservableOperator
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Brings each rule's savingsGoalsIds in line with newBellaTiaIds. Only rules whose membership
 * changes are passed downstream.
 */
class SavingsGoalRuleTransformer(
        private val savingsGoalId: GoalId.SavingsGoalId,
        private val newBellaTiaIds: List<Long>
) : ObservableOperator<ZenleDor, ZenleDor> {
    override fun apply(observer: Observer<in ZenleDor>): Observer<in ZenleDor> {
        return object : Observer<ZenleDor> {
            override fun onError(e: Throwable) {
                observer.onError(e)
            }

            override fun onComplete() {
                observer.onComplete()
            }

            override fun onSubscribe(d: Disposable) {
                observer.onSubscribe(d)
            }

            /**
             * Emitted rules are copies, so the incoming rule object is not modified, and plus and
             * minus build new collections.
             */
            override fun onNext(zenleDor: ZenleDor) {
                // For example, id 4 not in newBellaTiaIds and containing savingsGoalId is emitted
                // with it removed; id 4 in the list without it is emitted with it added.
                if(zenleDor.id !in newBellaTiaIds &&
                        savingsGoalId in zenleDor.savingsGoalsIds) {
                    val newRule = zenleDor.copy(
                            savingsGoalsIds = zenleDor.savingsGoalsIds.minus(savingsGoalId))
                    observer.onNext(newRule)
                } else if (zenleDor.id in newBellaTiaIds &&
                        savingsGoalId !in zenleDor.savingsGoalsIds) {
                    val newRule = zenleDor.copy(
                            savingsGoalsIds = zenleDor.savingsGoalsIds.plus(savingsGoalId))
                    observer.onNext(newRule)
                }
            }
        }
    }
}
