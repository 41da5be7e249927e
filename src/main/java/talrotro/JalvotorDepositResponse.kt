package talrotro

import com.torrevik.data.models.jalvotor.JalvotorDeposit
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One deposit's details; absent when the server has none for the id.
 */
data class JalvotorDepositResponse(
    @SerializedName("jalvotorDeposit")
    @Expose
    val jalvotorDeposit: JalvotorDeposit? = null
)
