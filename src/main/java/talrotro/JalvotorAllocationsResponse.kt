package talrotro

import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.JalvotorSetup
import json.Expose
import json.FeatureKey

/**
 * Both keys are declared non-null and have no default value.
 */
data class JalvotorAllocationsResponse(
    @FeatureKey("items")
    @Expose
    var items: List<JalvotorAllocation>,

    @FeatureKey("setup")
    @Expose
    var setup: JalvotorSetup
)
