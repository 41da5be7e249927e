/*
 * Carries the allowed contribution range from a JSON response (maximum, minimum, step and
 * suggested amount, each as Cents) and passes it between Android components as a Parcelable.
 * writeToParcel and CREATOR must handle the four values in the same order.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torrevik.data.models.Cents

data class ContributionSelection(

        @Expose
        @SerializedName("max")
        val max: Cents,
        @Expose
        @SerializedName("min")
        val min: Cents,
        @Expose
        @SerializedName("step")
        val step: Cents,
        @Expose
        @SerializedName("suggested")
        val suggested: Cents

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order is max, min, step, suggested. createFromParcel reads by position, so
        // both sides must change together.
        dest.writeParcelable(max, flags)
        dest.writeParcelable(min, flags)
        dest.writeParcelable(step, flags)
        dest.writeParcelable(suggested, flags)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ContributionSelection> {
            override fun createFromParcel(source: Parcel): ContributionSelection {
                return ContributionSelection(
                    source.readParcelable(ContributionSelection::class.java.classLoader)!!,
                    source.readParcelable(ContributionSelection::class.java.classLoader)!!,
                    source.readParcelable(ContributionSelection::class.java.classLoader)!!,
                    source.readParcelable(ContributionSelection::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<ContributionSelection?> {
                return arrayOfNulls(size)
            }
        }
    }
}
