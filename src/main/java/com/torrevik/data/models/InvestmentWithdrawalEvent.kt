/*
 * Models one investment withdrawal that Gson reads from JSON, converting its two dates with
 * LocalDateTimeConverter, and that Android passes between components as a Parcelable. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them: id, amount as a
 * long, both account metas, the two serialized dates, the cancellable byte, and then a presence
 * byte and a long for the goal id. Any change to one side has to be mirrored on the other.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.converters.gson.LocalDateTimeConverter
import org.joda.time.LocalDateTime
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class InvestmentWithdrawalEvent(
    @Expose @SerializedName("id")
    val eventId: Long,
    @Expose @SerializedName("amount")
    override val amount: Cents,
    @Expose @SerializedName("to")
    override val toAccountMeta: AccountMeta,
    @Expose @SerializedName("fromInvestmentGoal")
    override val fromAccountMeta: AccountMeta,
    @Expose @JsonAdapter(LocalDateTimeConverter::class) @SerializedName("availabilityDate")
    override val expectedAvailability: LocalDateTime?,
    @Expose @JsonAdapter(LocalDateTimeConverter::class) @SerializedName("created")
    override val created: LocalDateTime?,
    @Expose @SerializedName("cancellable")
    val cancellable: Boolean  = false,
    @Expose @SerializedName("goalId")
    override val goalId: GoalId.InvestmentGoalId?
) : InvestmentEvent() {



    /**
     * Rebuilds an event from a parcel and throws if either account meta reads back null. The goal
     * id long is read even when the presence byte is 0, which keeps the stream aligned, and it is
     * dropped in that case.
     */
    constructor(parcel: Parcel) : this(
        eventId = parcel.readLong(),
        amount = Cents(parcel.readLong()),
        toAccountMeta = parcel.readParcelable(AccountMeta::class.java.classLoader)!!,
        fromAccountMeta = parcel.readParcelable(AccountMeta::class.java.classLoader)!!,
        expectedAvailability = parcel.readSerializable() as LocalDateTime?,
        created = parcel.readSerializable() as LocalDateTime?,
        cancellable = parcel.readByte() != 0.toByte(),
        goalId = parcel.readByte().let { present ->
            parcel.readLong().takeIf { present != 0.toByte() }?.let { GoalId.InvestmentGoalId(it) }
        }
    )



    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(eventId)
        parcel.writeLong(amount.value())
        parcel.writeParcelable(toAccountMeta, flags)
        parcel.writeParcelable(fromAccountMeta, flags)
        parcel.writeSerializable(expectedAvailability)
        parcel.writeSerializable(created)
        parcel.writeByte(if (cancellable) 1 else 0)
        // A presence byte comes before the goal id, and 0 is written in place of a missing id, so
        // the reader can always consume exactly one long.
        parcel.writeByte(if (goalId != null) 1 else 0)
        parcel.writeLong(goalId?.value ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcel machinery can find it when unparcelling this class.
     */
    companion object CREATOR : Parcelable.Creator<InvestmentWithdrawalEvent> {

        override fun createFromParcel(parcel: Parcel): InvestmentWithdrawalEvent {
            return InvestmentWithdrawalEvent(parcel)
        }

        override fun newArray(size: Int): Array<InvestmentWithdrawalEvent?> {
            return arrayOfNulls(size)
        }
    }
}
