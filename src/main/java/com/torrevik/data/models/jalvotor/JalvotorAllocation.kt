/*
 * Models one allocation entry that Gson fills from JSON and that Android can pass through a
 * Parcel: an id, an amount-and-percent pair, a name, an image URL, an enabled flag and a sort
 * position. Ordering compares sortOrder alone, so sorting a list puts lower values first.
 * writeToParcel writes the fields in a fixed sequence, and the CREATOR reads them back in that
 * same sequence. The nested PercentAndAmount follows the same write-then-read pattern for its two
 * fields.
 */
package com.torrevik.data.models.jalvotor

import android.os.Parcel
import android.os.Parcelable

import com.torrevik.data.models.Cents
import com.torrevik.data.models.Id

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class JalvotorAllocation(
        @Expose @SerializedName("id") val id: Id,
        @Expose @SerializedName("percentAndAmount") val percentAndAmount: PercentAndAmount,
        @Expose @SerializedName("name") val name: String,
        @Expose @SerializedName("imageUrl") val imageUrl: String,
        @Expose @SerializedName("enabled") val enabled: Boolean,
        @Expose @SerializedName("sortOrder") val sortOrder: Int = 0):Parcelable, Comparable<JalvotorAllocation>


        {
        override fun compareTo(other: JalvotorAllocation): Int {
                // Difference of the sort positions: 1 against 4 gives -3, so the lower sortOrder
                // sorts first; equal positions give 0 whatever the other fields hold.
                return this.sortOrder - other.sortOrder
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
                // writeParcelable records the Id's class before its data, which is why the reader
                // passes a class loader to readParcelable.
                out.writeParcelable(id, flags)
                // Written inline with no class marker, so the reader must call
                // PercentAndAmount.CREATOR directly at this same position.
                percentAndAmount.writeToParcel(out, flags);
                out.writeString(name)
                out.writeString(imageUrl)
                // The Boolean is stored as an int, with true as 1 and false as 0; the reader maps
                // any non-zero value back to true.
                out.writeInt(if (enabled) 1 else 0)
                out.writeInt(sortOrder)
        }

        companion object {
                @JvmField val CREATOR: Parcelable.Creator<JalvotorAllocation> = object : Parcelable.Creator<JalvotorAllocation> {
                        override fun createFromParcel(source: Parcel): JalvotorAllocation {
                                // Arguments are read in exactly the order writeToParcel wrote
                                // them; the !! calls throw if a null id or string comes back.
                                return JalvotorAllocation(
                                        source.readParcelable<Id>(JalvotorAllocation::class.java.getClassLoader())!!,
                                        PercentAndAmount.CREATOR.createFromParcel(source),
                                        source.readString()!!,
                                        source.readString()!!,
                                        source.readInt() != 0,
                                        source.readInt())
                        }

                        override fun newArray(size: Int): Array<JalvotorAllocation?> {
                                return arrayOfNulls(size)
                        }
                }
        }

        data class PercentAndAmount(@Expose @SerializedName("amount") val amount: Cents = Cents.zero,
                                    @Expose @SerializedName("percent") val percent: Int = 0): Parcelable {
                override fun describeContents(): Int {
                        return 0
                }

                override fun writeToParcel(out: Parcel, flags: Int) {
                        // Cents writes itself first and percent follows, matching the read order
                        // in createFromParcel below.
                        amount.writeToParcel(out, flags)
                        out.writeInt(percent)
                }

                companion object {
                        @JvmField val CREATOR: Parcelable.Creator<PercentAndAmount> = object : Parcelable.Creator<PercentAndAmount> {
                                override fun createFromParcel(source: Parcel): PercentAndAmount {
                                        return PercentAndAmount(
                                                Cents.CREATOR.createFromParcel(source),
                                                source.readInt())
                                }

                                override fun newArray(size: Int): Array<PercentAndAmount?> {
                                        return arrayOfNulls(size)
                                }
                        }
                }
        }
}
