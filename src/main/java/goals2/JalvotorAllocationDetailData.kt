/*
 * Holds the values for a jalvotor allocation detail: other allocations, the paycheck amount, the
 * schedule and an exclusive amount.
 */
package goals2

import com.torrevik.data.models.Cents
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.Schedule

data class JalvotorAllocationDetailData(
    val otherAllocations: List<JalvotorAllocation>,
    val paycheckAmount: Cents,
    val schedule: Schedule,
    val exclusiveAmount: Cents
)
