/*
 * An RxJava operator that wraps the downstream observer and forwards subscription, error and
 * completion unchanged, while onNext edits each rule's investment goal list. Whether the rule's id
 * is in newBellaTiaIds decides whether investmentGoalId must be present. A rule that already
 * matches is dropped rather than re-emitted.
 */
package bellatia.transformers

import com.torrevik.data.models.GoalId
import com.torrevik.data.models.rules.ZenleDor
import io.reactivex.ObservableOperator
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Brings each rule's investmentGoalIds in line with newBellaTiaIds. Only rules that actually
 * change are emitted.
 */
class InvestmentGoalRuleTransformer(
        private val investmentGoalId: GoalId.InvestmentGoalId,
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
                // Passing the upstream Disposable straight through means disposing downstream
                // disposes the source directly.
                observer.onSubscribe(d)
            }

            override fun onNext(zenleDor: ZenleDor) {
                // With newBellaTiaIds [3], a rule with id 8 holding the goal is emitted without
                // it. A rule with id 3 lacking the goal is emitted with it, and one with id 3
                // already holding it emits nothing.
                if(zenleDor.id !in newBellaTiaIds &&
                        investmentGoalId in zenleDor.investmentGoalIds) {
                    val newRule = zenleDor.copy(
                            investmentGoalIds = zenleDor.investmentGoalIds.minus(investmentGoalId))
                    observer.onNext(newRule)
                } else if (zenleDor.id in newBellaTiaIds &&
                        investmentGoalId !in zenleDor.investmentGoalIds) {
                    val newRule = zenleDor.copy(
                            investmentGoalIds = zenleDor.investmentGoalIds.plus(investmentGoalId))
                    observer.onNext(newRule)
                }
            }
        }
    }
}
