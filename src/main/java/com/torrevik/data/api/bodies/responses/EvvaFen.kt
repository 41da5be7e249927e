/*
 * Pairs a ContributionSelection with a list of Insights, mapped from JSON through Gson keys and
 * flattened into a Parcel. writeToParcel and CREATOR mirror each other: the selection first, then
 * a count, then each insight.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EvvaFen(
    @Expose @SerializedName("contributionSelection") val contributionSelection: ContributionSelection,
    @Expose @SerializedName("insights") val insights: List<Insights>
) : Parcelable {
    /** Parcelable implementation */

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        contributionSelection.writeToParcel(out, flags)
        // The count tells createFromParcel how many entries to read; for an empty list it writes 0
        // and the reader loops zero times.
        out.writeInt(insights.size)
        insights.forEach { out.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EvvaFen> = object : Parcelable.Creator<EvvaFen> {
            override fun createFromParcel(parcel: Parcel): EvvaFen {
                val contributionSelection = ContributionSelection.CREATOR.createFromParcel(parcel)
                val size = parcel.readInt()
                val insights = ArrayList<Insights?>(size)
                repeat(size) {
                    val insight = parcel.readParcelable<Insights>(EvvaFen::class.java.classLoader)
                    insights.add(insight)
                }

                // The cast drops the nullable element type that readParcelable yields.
                @Suppress("UNCHECKED_CAST")
                return EvvaFen(contributionSelection, insights as List<Insights>)
            }

            override fun newArray(size: Int): Array<EvvaFen?> = arrayOfNulls(size)
        }
    }
}
