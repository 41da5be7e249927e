/*
 * Builds the body for posting allocations: a list of Allocation entries, each with an Id, an Int
 * percent and an enabled flag under the JSON keys named in the annotations, with the Id going
 * through IdConverter. Each Allocation can also be written to and rebuilt from a Parcel by
 * hand-written code, so its write and read orders must match. The outer request is not Parcelable.
 */
package com.torrevik.jalvotor.data.api.models.requests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torrevik.data.converters.gson.IdConverter
import com.torrevik.data.models.Id

data class JalvotorAllocationRequest(
    @Expose
    @SerializedName("items")
    val items: List<Allocation>
) {
    data class Allocation(
        @Expose
        @JsonAdapter(IdConverter::class)
        @SerializedName("id")
        val id: Id,

        @Expose
        @SerializedName("percent")
        val percent: Int,

        @Expose
        @SerializedName("enabled")
        val enabled: Boolean
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes id, percent and enabled in that order, and createFromParcel reads them back in
         * the same order; reordering one side alone mixes up the fields.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(id, flags)
            out.writeInt(percent)
            // The Boolean is stored as an Int, 1 or 0, and any nonzero value reads back as true.
            out.writeInt(if (enabled) 1 else 0)
        }

        private class AllocationCreator : Parcelable.Creator<Allocation> {
            override fun createFromParcel(parcel: Parcel): Allocation {
                return Allocation(
                    parcel.readParcelable<Id>(Allocation::class.java.classLoader)!!,
                    parcel.readInt(),
                    (parcel.readInt() != 0)
                )
            }

            override fun newArray(size: Int): Array<Allocation?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Allocation> = AllocationCreator()
        }
    }
}
