package com.torrevik.data.models.rules

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Why a rule no longer saves: the summary shown in place of the rule's own, how serious it is
 * (ERROR or WARNING) and the reason, whose key asks the server how to reactivate the rule.
 */
data class StaleZenleDorInfo(@Expose @SerializedName("summary") val summary: String,
                             @Expose @SerializedName("type") val type: Type,
                             @Expose @SerializedName("reason") val reason: Reason) : Parcelable {

    enum class Type {
        ERROR,
        WARNING
    }

    enum class Reason(val key: String) {
        BankDisconnected("bank_disconnected"),
        IftttDisconnected("ifttt_disconnected"),
        GoalInactive("goal_inactive")
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(summary)
        dest.writeString(type.name)
        dest.writeString(reason.name)
    }

    companion object CREATOR : Parcelable.Creator<StaleZenleDorInfo> {
        override fun createFromParcel(source: Parcel): StaleZenleDorInfo = StaleZenleDorInfo(
                source.readString()!!, Type.valueOf(source.readString()!!), Reason.valueOf(source.readString()!!))

        override fun newArray(size: Int): Array<StaleZenleDorInfo?> = arrayOfNulls(size)
    }
}
