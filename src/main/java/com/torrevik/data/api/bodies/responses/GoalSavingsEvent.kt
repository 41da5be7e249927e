/*
 * Describes one savings event on a goal, parsed from JSON and passed through Parcels.
 * writeToParcel and CREATOR must keep the same field order: id, goalId, amount, subtitle, created.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import java.util.Date
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GoalSavingsEvent(
    @Expose
    @SerializedName("id")
    val id: Long,
    @Expose
    @SerializedName("goalId")
    val goalId: GoalId,
    @Expose
    @SerializedName("amount")
    val amount: Cents,
    @Expose
    @SerializedName("subtitle")
    val subtitle: String,
    @Expose
    @SerializedName("created")
    val created: Date
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GoalSavingsEvent> =
            object : Parcelable.Creator<GoalSavingsEvent> {
                // Reads back in write order. GoalId and Cents are nested Parcelables loaded with
                // this class's class loader, and a null for either of them or for subtitle throws
                // on the assertion.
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
        // Date is stored as a Serializable, which is why createFromParcel casts readSerializable
        // back to Date.
        dest.writeSerializable(created)
    }
}
