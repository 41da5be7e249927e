package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import java.util.Date
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class GoalSavingsEvent(
    @a_2
    @c_2("id")
    val id: Long,
    @a_2
    @c_2("goalId")
    val goalId: GoalId,
    @a_2
    @c_2("amount")
    val amount: Cents,
    @a_2
    @c_2("subtitle")
    val subtitle: String,
    @a_2
    @c_2("created")
    val created: Date
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GoalSavingsEvent> =
            object : Parcelable.Creator<GoalSavingsEvent> {
                // The read order must match writeToParcel: id, goalId, amount, subtitle, created.
                override fun createFromParcel(source: Parcel): GoalSavingsEvent = GoalSavingsEvent(
                    source.readLong(),
                    source.readParcelable<GoalId>(GoalSavingsEvent::class.java.classLoader)!!,
                    source.readParcelable<Cents>(GoalSavingsEvent::class.java.classLoader)!!,
                    source.readString()!!,
                    source.readSerializable() as Date
                )
                override fun newArray(size: Int): Array<GoalSavingsEvent?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeParcelable(goalId, flags)
        dest.writeParcelable(amount, flags)
        dest.writeString(subtitle)
        dest.writeSerializable(created)
    }
}
