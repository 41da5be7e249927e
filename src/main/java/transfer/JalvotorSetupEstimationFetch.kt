/*
 * Requests the list of JalvotorSetupEstimationPoint values for one savings goal between
 * percentFrom and percentTo from the API repository and wraps each list in a present Optional,
 * without a disk source.
 */
package transfer

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.SavingsGoalRepository
import com.torrevik.data.models.JalvotorSetupEstimationPoint
import com.torrevik.data.models.GoalId
import io.reactivex.Flowable
import io.reactivex.Observable

class JalvotorSetupEstimationFetch(private val savingsGoalsApiRepository: SavingsGoalRepository,
                                private val goalId: GoalId.SavingsGoalId,
                                private val percentFrom: Int,
                                private val percentTo: Int) :
        ApiDiskSource<Any, List<JalvotorSetupEstimationPoint>>() {

    override fun diskFlowable() = Flowable.empty<Any>()

    override fun apiObservable(): Observable<Optional<List<JalvotorSetupEstimationPoint>>> =
            savingsGoalsApiRepository.getJalvotorSetupEstimations(goalId, percentFrom, percentTo)
                    .map(this::toOptionalPoints)

    /**
     * An empty list from the API still yields a present Optional holding that empty list.
     */
    private fun toOptionalPoints(it: List<JalvotorSetupEstimationPoint>) =
            Optional.of(it)
}
