package app.destinations

import app.common.Optional
import app.common.errors.ErrorSubjectProvider
import app.di.ActivityComponent
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.JalvotorSettings
import injection.Injector
import io.reactivex.Flowable as f_2
import io.reactivex.Observable as n_2

/**
 * Settings and single-allocation streams take no error provider. Deposits and allocations take one
 * and emit Any.
 */
interface JalvotorService2 : Injector<ActivityComponent> {
    fun observeJalvotorSettings(): f_2<Optional<JalvotorSettings>>

    fun observeJalvotorDeposits(errorInterface: ErrorSubjectProvider): n_2<Any>

    fun observeJalvotorAllocations(errorInterface: ErrorSubjectProvider): n_2<Any>

    fun observeJalvotorAllocation(goalId: GoalId): f_2<Optional<JalvotorAllocation>>
}
