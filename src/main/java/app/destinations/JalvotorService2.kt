/*
 * Declares the RxJava Jalvotor API available through Injector<ActivityComponent>: settings and a
 * single goal's allocation come as Flowable of Optional, while deposits and allocations come as
 * Observable streams.
 */
package app.destinations

import app.common.Optional
import app.common.errors.ErrorSubjectProvider
import app.di.ActivityComponent
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.JalvotorSettings
import injection.Injector
import io.reactivex.Flowable
import io.reactivex.Observable

interface JalvotorService2 : Injector<ActivityComponent> {
    fun observeJalvotorSettings(): Flowable<Optional<JalvotorSettings>>

    /**
     * Typed Observable<Any>, so callers get no element type from this signature.
     */
    fun observeJalvotorDeposits(errorInterface: ErrorSubjectProvider): Observable<Any>

    fun observeJalvotorAllocations(errorInterface: ErrorSubjectProvider): Observable<Any>

    fun observeJalvotorAllocation(goalId: GoalId): Flowable<Optional<JalvotorAllocation>>
}
