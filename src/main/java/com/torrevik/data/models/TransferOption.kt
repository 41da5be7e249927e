/*
 * Describes one transfer method the user can pick, with display texts, the amount and the fee,
 * filled by Gson. Unlike the activity items it writes each Cents through that class's own
 * writeToParcel, and reads it back through Cents.CREATOR, so the Cents layout sits in the middle
 * of the string fields. feeDescription and disclaimer are the only nullable fields. CREATOR
 * rebuilds the object in one named-argument call.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TransferOption(
    @Expose @SerializedName("transferMethod") val transferMethod: String,
    @Expose @SerializedName("title") val title: String,
    @Expose @SerializedName("description") val description: String,
    @Expose @SerializedName("longDescription") val longDescription: String,
    @Expose @SerializedName("feeDescription") val feeDescription: String?,
    @Expose @SerializedName("amount") val amount: Cents,
    @Expose @SerializedName("fee") val fee: Cents,
    @Expose @SerializedName("disclaimer") val disclaimer: String?
) : Parcelable {

    /**
     * The order here is the Parcel contract: five strings, amount, fee, then disclaimer.
     * writeString accepts null, so the two nullable texts need no guard.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(transferMethod)
        out.writeString(title)
        out.writeString(description)
        out.writeString(longDescription)
        out.writeString(feeDescription)
        amount.writeToParcel(out, flags)
        fee.writeToParcel(out, flags)
        out.writeString(disclaimer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferOption> {
        /**
         * Each read must mirror writeToParcel step by step; the four !! reads throw if their
         * string was null, while feeDescription and disclaimer may come back null.
         */
        override fun createFromParcel(parcel: Parcel): TransferOption {
            return TransferOption(
                transferMethod = parcel.readString()!!,
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                longDescription = parcel.readString()!!,
                feeDescription = parcel.readString(),
                amount = Cents.CREATOR.createFromParcel(parcel),
                fee = Cents.CREATOR.createFromParcel(parcel),
                disclaimer = parcel.readString())
        }

        override fun newArray(size: Int): Array<TransferOption?> {
            return arrayOfNulls(size)
        }
    }
}
