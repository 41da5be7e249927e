/*
 * Holds one investment eligibility criterion: a reason, an optional description and whether it is
 * fulfilled. Gson reads it from JSON. As a Parcelable it can be put in a Bundle or Intent, and
 * reads must follow the write order: reason, description, then the flag.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InvestEligibilityCriterion(
    @Expose @SerializedName("reason") val reason: String,
    @Expose @SerializedName("description") val description: String?,
    @Expose @SerializedName("fulfilled") val fulfilled: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(reason)
        out.writeString(description)
        // Stores the flag as the int 1 or 0. createFromParcel reads any nonzero int back as true.
        out.writeInt(if (fulfilled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<InvestEligibilityCriterion> {
        override fun createFromParcel(parcel: Parcel): InvestEligibilityCriterion {
            return InvestEligibilityCriterion(
                reason = parcel.readString()!!,
                description = parcel.readString(),
                fulfilled = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<InvestEligibilityCriterion?> {
            return arrayOfNulls(size)
        }
    }
}
