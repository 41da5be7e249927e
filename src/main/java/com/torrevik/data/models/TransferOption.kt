package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

data class TransferOption(
    @Expose @FeatureKey("transferMethod") val transferMethod: String,
    @Expose @FeatureKey("title") val title: String,
    @Expose @FeatureKey("description") val description: String,
    @Expose @FeatureKey("longDescription") val longDescription: String,
    @Expose @FeatureKey("feeDescription") val feeDescription: String?,
    @Expose @FeatureKey("amount") val amount: Cents,
    @Expose @FeatureKey("fee") val fee: Cents,
    @Expose @FeatureKey("disclaimer") val disclaimer: String?
) : Parcelable {

    /**
     * Field order here must match createFromParcel exactly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(transferMethod)
        out.writeString(title)
        out.writeString(description)
        out.writeString(longDescription)
        // feeDescription and disclaimer may be null and are read back as null; the other strings
        // throw on read if null.
        out.writeString(feeDescription)
        // Cents uses its own Parcelable format here, unlike the activity items, which write
        // value() as a long.
        amount.writeToParcel(out, flags)
        fee.writeToParcel(out, flags)
        out.writeString(disclaimer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferOption> {
        override fun createFromParcel(p: Parcel): TransferOption {
            return TransferOption(
                transferMethod = p.readString()!!,
                title = p.readString()!!,
                description = p.readString()!!,
                longDescription = p.readString()!!,
                feeDescription = p.readString(),
                amount = Cents.CREATOR.createFromParcel(p),
                fee = Cents.CREATOR.createFromParcel(p),
                disclaimer = p.readString())
        }

        override fun newArray(size: Int): Array<TransferOption?> {
            return arrayOfNulls(size)
        }
    }
}
