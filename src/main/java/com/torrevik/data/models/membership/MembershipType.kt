/*
 * Pairs an optional name with a tier value, read from JSON by Gson and passed between Android
 * components as a Parcelable. The parcel holds the name first and then the value, and
 * createFromParcel reads them back in that order.
 */
package com.torrevik.data.models.membership

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MembershipType(
    @Expose @SerializedName("name") var name: String?,
    @Expose @SerializedName("value") val value: Value
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        // Writes the constant name such as "TIER_1", not its JSON form "tier_1", because
        // Value.valueOf expects the constant name.
        out.writeString(value.name)
    }

    enum class Value {
        @Expose @SerializedName("awaiting_selection")
        AWAITING_SELECTION,

        @Expose
        @SerializedName("tier_0")
        TIER_0,

        @Expose
        @SerializedName("tier_1")
        TIER_1,

        @Expose
        @SerializedName("tier_2")
        TIER_2,

        @Expose
        @SerializedName("tier_3")
        TIER_3,
    }

    companion object CREATOR : Parcelable.Creator<MembershipType> {
        /**
         * The !! throws if the second string is null.
         */
        override fun createFromParcel(parcel: Parcel) =
            MembershipType(
                parcel.readString(),
                Value.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int) = arrayOfNulls<MembershipType>(size)
    }
}
