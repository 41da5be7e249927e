/*
 * Pairs a security with a weight, for both Gson and Android parcels. The parcel holds the weight
 * as a double, followed by the security's own parcel data. createFromParcel reads them back in
 * that same order, so the two methods must change together.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SecurityWrapper(
    @Expose @SerializedName("weight") val weight: Double,
    @Expose @SerializedName("security") val security: Asset.Security
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(weight)
        // Delegates to Asset.Security for its fields. The reader must take the weight first for
        // the data to line up.
        security.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<SecurityWrapper> {
        override fun createFromParcel(parcel: Parcel): SecurityWrapper =
            SecurityWrapper(
                weight = parcel.readDouble(),
                security = Asset.Security.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<SecurityWrapper?> = arrayOfNulls(size)
    }
}
