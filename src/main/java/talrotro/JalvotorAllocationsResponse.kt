/*
 * Gson model for a reply that holds a list of JalvotorAllocation under "items" and one
 * JalvotorSetup under "setup".
 */
package talrotro

import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.JalvotorSetup
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class JalvotorAllocationsResponse(
    @SerializedName("items")
    @Expose
    var items: List<JalvotorAllocation>,

    @SerializedName("setup")
    @Expose
    var setup: JalvotorSetup
)
