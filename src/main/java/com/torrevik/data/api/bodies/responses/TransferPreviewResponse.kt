/*
 * Holds a transfer preview read from JSON by Gson, and is also Parcelable so it can pass between
 * Android components. The two verification checks read the optional verification info.
 * writeToParcel and CREATOR are a matched pair: they write and read fields in one fixed order,
 * with the option list sent as a count followed by each item. Any field that is added or moved
 * must therefore change on both sides together.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torrevik.data.models.Cents
import com.torrevik.data.models.TransferOption
import com.torrevik.data.models.VerificationInfo

data class TransferPreviewResponse(
        @Expose
        @SerializedName("requestedAmount")
        val requestedAmount: Cents,
        @Expose
        @SerializedName("title")
        val title: String,
        @Expose
        @SerializedName("subtitle")
        val subtitle: String,
        @Expose
        @SerializedName("body")
        val body: String?,
        @Expose
        @SerializedName("gracePeriodDisclaimer")
        val gracePeriodDisclaimer: String?,
        @Expose
        @SerializedName("verification")
        val verification: VerificationInfo?,
        @Expose
        @SerializedName("confirmButton")
        val confirmButton: String,
        @Expose
        @SerializedName("options")
        val options: List<TransferOption>
) : Parcelable {

    /**
     * A null verification or a null methods list makes the chain null, and == true turns that into
     * false.
     */
    fun requiresBiometricVerification(): Boolean =
            verification?.methods?.contains(VerificationInfo.VerificationMethod.BIOMETRIC) == true

    /**
     * Follows the same null-to-false rule as the biometric check, but tests for SMS.
     */
    fun requiresSmsVerification(): Boolean =
            verification?.methods?.contains(VerificationInfo.VerificationMethod.SMS) == true

    override fun describeContents() = 0

    /**
     * A Parcel stores only a sequence of values with no names, so this order must match
     * createFromParcel field by field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(requestedAmount, flags)
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(body)
        out.writeString(gracePeriodDisclaimer)
        out.writeParcelable(verification, flags)
        out.writeString(confirmButton)
        // The count goes first so the reader knows how many items follow: three options write 3,
        // then three parcelables.
        out.writeInt(options.size)
        options.forEach { out.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferPreviewResponse> = object : Parcelable.Creator<TransferPreviewResponse> {
            override fun createFromParcel(parcel: Parcel): TransferPreviewResponse {
                // body, gracePeriodDisclaimer and verification are read without !!; every other
                // field uses !!, so reading a null there throws.
                return TransferPreviewResponse(
                        requestedAmount = parcel.readParcelable(TransferPreviewResponse::class.java.classLoader)!!,
                        title = parcel.readString()!!,
                        subtitle = parcel.readString()!!,
                        body = parcel.readString(),
                        gracePeriodDisclaimer = parcel.readString(),
                        verification = parcel.readParcelable(TransferPreviewResponse::class.java.classLoader),
                        confirmButton = parcel.readString()!!,
                        options = parcel.readInt().let { size ->
                            ArrayList<TransferOption>(size).apply {
                                // Reads exactly as many items as the count written earlier, into a
                                // list presized to that count.
                                repeat(size) {
                                    add(parcel.readParcelable(TransferPreviewResponse::class.java.classLoader)!!)
                                }
                            }
                        }
                )
            }

            // Returns an array of the requested size filled with nulls.
            override fun newArray(size: Int) = arrayOfNulls<TransferPreviewResponse>(size)
        }
    }
}
