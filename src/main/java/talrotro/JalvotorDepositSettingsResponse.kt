/*
 * Gson model for the deposit settings reply. The settings field stays null when the "settings" key
 * is missing or null.
 */
package talrotro

import com.torrevik.data.models.jalvotor.JalvotorSettings
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class JalvotorDepositSettingsResponse(
    @SerializedName("settings")
    @Expose
    val settings: JalvotorSettings? = null
)
