/*
 * Carries a paycheck amount, an optional account id, a schedule and a description; Gson fills it
 * from JSON, and it can be passed through an Android Parcel. writeToParcel and the CREATOR must
 * agree on field order. The nullable account id is framed by an int flag so the reader knows
 * whether any account data follows.
 */
package com.torrevik.data.models.jalvotor

import android.os.Parcel
import android.os.Parcelable

import com.torrevik.data.models.Cents
import com.torrevik.data.models.Id

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class JalvotorSettings(
        @Expose @SerializedName("paycheckAmount") val paycheckAmount: Cents,
        @Expose @SerializedName("accountId") val accountId: Id.AccountId?,
        @Expose @SerializedName("schedule") val schedule: Schedule,
        @Expose @SerializedName("description") val description: String): Parcelable {

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
                paycheckAmount.writeToParcel(out, flags)
                // Flag 1 means account data follows; flag 0 means nothing does, so the reader goes
                // straight on to the schedule.
                if (accountId != null) {
                        out.writeInt(1)
                        accountId.writeToParcel(out, flags)
                } else {
                        out.writeInt(0)
                }
                schedule.writeToParcel(out, flags)
                out.writeString(description)
        }

        companion object {
                @JvmField val CREATOR: Parcelable.Creator<JalvotorSettings> = object : Parcelable.Creator<JalvotorSettings> {
                        override fun createFromParcel(source: Parcel): JalvotorSettings {
                                return JalvotorSettings(
                                    Cents.CREATOR.createFromParcel(source),
                                    if (source.readInt() == 0) null else Id.AccountId.CREATOR.createFromParcel(source),
                                        Schedule.CREATOR.createFromParcel(source),
                                        source.readString()!!)
                        }

                        override fun newArray(size: Int): Array<JalvotorSettings?> {
                                return arrayOfNulls(size)
                        }

                }
        }
}
