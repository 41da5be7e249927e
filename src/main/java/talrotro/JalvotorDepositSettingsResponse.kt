package talrotro

import com.torrevik.data.models.jalvotor.JalvotorSettings
import json.Expose
import json.FeatureKey

/**
 * Settings default to null, so callers must handle a response without them.
 */
data class JalvotorDepositSettingsResponse(
    @FeatureKey("settings")
    @Expose
    val settings: JalvotorSettings? = null
)
