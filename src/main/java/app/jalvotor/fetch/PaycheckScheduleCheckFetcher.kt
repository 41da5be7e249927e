/*
 * Saves a deposit schedule with its paycheck amount through the API and passes the repository's
 * Boolean result straight through. The disk side is empty.
 */
package app.jalvotor.fetch

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.jalvotor.JalvotorRepository
import com.torrevik.data.models.Cents
import com.torrevik.data.models.jalvotor.Schedule
import io.reactivex.Flowable
import io.reactivex.Observable

class PaycheckScheduleCheckFetcher(private val apiRepository: JalvotorRepository,
                                   private val paycheckAmount: Cents,
                                   private val schedule: Schedule): ApiDiskSource<Nothing, Boolean>()
{

    /**
     * No mapping is needed, because the repository already returns the Optional<Boolean> this
     * source emits.
     */
    override fun apiObservable(): Observable<Optional<Boolean>> =
            apiRepository.saveDepositSchedule(paycheckAmount, schedule)

    override fun diskFlowable(): Flowable<Nothing> = Flowable.empty()
}
