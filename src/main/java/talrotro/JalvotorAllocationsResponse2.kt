package talrotro

import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

/**
 * The user's current allocations; readers treat missing items as none.
 */
data class JalvotorAllocationsResponse2(
    @FeatureKey("items")
    @Expose
    val items: List<JalvotorAllocation>? = null
)
