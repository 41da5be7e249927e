/*
 * Describes a deposit into an investment goal. Gson reads it from JSON, and it is parcelled by
 * hand. The secondary Parcel constructor and writeToParcel must handle the seven fields in the
 * same order, and CREATOR rebuilds events through that constructor.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.converters.gson.LocalDateTimeConverter
import org.joda.time.LocalDateTime
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class InvestmentDepositEvent(
        @Expose
        @SerializedName("id")
        val eventId: Long,

        @Expose
        @SerializedName("amount")
        override val amount: Cents,

        @Expose
        @SerializedName("toInvestmentGoal")
        override val toAccountMeta: AccountMeta,

        @Expose
        @SerializedName("from")
        override val fromAccountMeta: AccountMeta,

        @Expose
        @SerializedName("availabilityDate")
        @JsonAdapter(LocalDateTimeConverter::class)
        override val expectedAvailability: LocalDateTime?,

        @Expose
        @SerializedName("created")
        @JsonAdapter(LocalDateTimeConverter::class)
        override val created: LocalDateTime?,

        @Expose
        @SerializedName("goalId")
        override val goalId: GoalId.InvestmentGoalId?
) : InvestmentEvent() {

    /**
     * Reads the fields in write order: two longs, two AccountMeta parcelables, two serialized
     * dates, then the goal id. A stored goal id of 12 comes back as a Long and is wrapped as
     * GoalId.InvestmentGoalId(12); a stored null stays null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            Cents(parcel.readLong()),
            parcel.readParcelable<AccountMeta>(AccountMeta::class.java.classLoader)!!,
            parcel.readParcelable<AccountMeta>(AccountMeta::class.java.classLoader)!!,
            parcel.readSerializable() as LocalDateTime?,
            parcel.readSerializable() as LocalDateTime?,
            (parcel.readValue(Long::class.java.classLoader) as Long?)?.let { GoalId.InvestmentGoalId(it) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(eventId)
        // Amount is stored as its raw long from value() and rebuilt with Cents(...) on read.
        parcel.writeLong(amount.value())
        parcel.writeParcelable(toAccountMeta, flags)
        parcel.writeParcelable(fromAccountMeta, flags)
        // writeSerializable accepts null, which matches the LocalDateTime? casts on read.
        parcel.writeSerializable(expectedAvailability)
        parcel.writeSerializable(created)
        // goalId is written as a nullable value so that a null goalId is read back as null.
        parcel.writeValue(goalId?.value)
    }

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Android finds the unparcelling factory through the static CREATOR field, so the companion
     * needs this name.
     */
    companion object CREATOR : Parcelable.Creator<InvestmentDepositEvent> {

        override fun createFromParcel(parcel: Parcel): InvestmentDepositEvent {
            return InvestmentDepositEvent(parcel)
        }

        override fun newArray(size: Int): Array<InvestmentDepositEvent?> {
            return arrayOfNulls(size)
        }
    }
}
