/*
 * Requests Jalvotor setup estimation points for a goal over a percent range and emits the list
 * wrapped in Optional.of. There is no disk source.
 */
package investment

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.InvestmentRepository
import com.torrevik.data.models.JalvotorSetupEstimationPoint
import com.torrevik.data.models.GoalId
import io.reactivex.Flowable
import io.reactivex.Observable

class GetJalvotorSetupEstimationUseCase(private val investmentApiRepository: InvestmentRepository,
                                     private val goalId: GoalId.InvestmentGoalId,
                                     private val percentFrom: Int,
                                     private val percentTo: Int) : ApiDiskSource<Any, List<JalvotorSetupEstimationPoint>>() {

    /**
     * percentFrom and percentTo go to the API as given. No order or range check is made here, so a
     * pair such as 80 to 20 is sent unchanged.
     */
    override fun apiObservable(): Observable<Optional<List<JalvotorSetupEstimationPoint>>> =
            investmentApiRepository.fetchJalvotorSetupEstimations(goalId, percentFrom, percentTo)
                    .map { jalvotorEstimationPoints -> Optional.of(jalvotorEstimationPoints) }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
