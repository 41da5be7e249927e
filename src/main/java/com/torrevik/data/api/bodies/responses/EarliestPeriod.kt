/*
 * Wraps a single integer period, read from JSON under the "period" key. It crosses Android Parcel
 * boundaries by writing and reading that one Int.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EarliestPeriod(
    @Expose
    @SerializedName("period")
    val period: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EarliestPeriod> =
            object : Parcelable.Creator<EarliestPeriod> {
                override fun createFromParcel(source: Parcel): EarliestPeriod = EarliestPeriod(source.readInt())
                override fun newArray(size: Int): Array<EarliestPeriod?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0
    /**
     * Writes only the Int, which matches the single readInt in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(period)
}
