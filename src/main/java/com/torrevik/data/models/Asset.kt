/*
 * Describes an asset with a name, weight, description and a list of SecurityWrapper entries, which
 * Gson serializes by field name and Android passes as a Parcel. The nested Security type holds a
 * name, symbol and description and parcels its three strings in declaration order. Asset writes
 * its list as a count followed by each entry, and reads it back by rebuilding that many entries in
 * the same order.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Asset(
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("weight") val weight: Double,
    @Expose @SerializedName("description") val description: String,
    @Expose @SerializedName("securities") val securities: List<SecurityWrapper>
) : Parcelable {

    data class Security(
        @Expose @SerializedName("name") val name: String,
        @Expose @SerializedName("symbol") val symbol: String,
        @Expose @SerializedName("description") val description: String
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Security> {
            /**
             * All three strings are required, so a null in any slot throws.
             */
            override fun createFromParcel(parcel: Parcel): Security = Security(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Security?> = arrayOfNulls(size)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeString(symbol)
            out.writeString(description)
        }

        override fun describeContents() = 0
    }

    companion object CREATOR : Parcelable.Creator<Asset> {
        override fun createFromParcel(parcel: Parcel): Asset {
            // Reads the count written by writeToParcel, then calls the wrapper's creator that many
            // times. Each entry must read exactly what its writeToParcel wrote, or every later
            // entry is misread.
            return Asset(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                List(parcel.readInt()) { SecurityWrapper.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<Asset?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeDouble(weight)
        out.writeString(description)
        // The size goes first so createFromParcel knows how many entries follow; an empty list
        // writes only 0.
        out.writeInt(securities.size)
        securities.forEach {
            it.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0
}
