/*
 * Asks the API for reactivation details of one stale rule, identified by zenleDorId and the reason
 * it went stale, and unwraps that info from the response.
 */
package savings.rules.builders

import api.repository.BellaTiaApiRepositoryV2
import com.torrevik.data.models.rules.StaleZenleDorInfo
import com.torrevik.data.models.rules.StaleZenleDorReactivationInfo

class ReactivationInfoBuilder(
    private val apiRepository: BellaTiaApiRepositoryV2,
    private val zenleDorId: Long,
    private val reason: StaleZenleDorInfo.Reason
) {

    suspend fun fetchReactivationInfo(): StaleZenleDorReactivationInfo =
        this.apiRepository.getStaleZenleDorReactivationInfo(
            ruleId = this.zenleDorId,
            reason = this.reason
        ).staleZenleDorReactivationInfo
}
