/*
 * Declares the goal-indexing operations, each returning an Observable that emits a Boolean result.
 */
package goals.indexing

import com.torrevik.data.models.base.Goal
import io.reactivex.Observable

interface GoalIndexer {
    fun clearAll(): Observable<Boolean>
    fun removeGoal(goal: Goal): Observable<Boolean>
    fun updateGoal(goal: Goal): Observable<Boolean>
    fun reindexAll(): Observable<Boolean>
}
