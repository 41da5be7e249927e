/*
 * Holds one upcoming deposit transfer decoded from JSON by Gson, with an optional account and a
 * set of savings goals, and makes it Parcelable. writeToParcel and CREATOR must agree field for
 * field: id, amount, sent date, account marker and account, availability date, then the goal count
 * followed by each goal. transferType is declared in the class body rather than the constructor.
 * It is never parceled and is left out of the data class equals, hashCode, copy and toString, and
 * every instance reports DEPOSIT.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.converters.gson.AccountIdConverter
import com.torrevik.data.converters.gson.LocalDateConverter
import org.joda.time.LocalDate
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class UpcomingTransferEvent(
        @SerializedName("transferId") @Expose val id: Long,
        @Expose val amount: Cents,
        @SerializedName("sentDate") @Expose @JsonAdapter(LocalDateConverter::class) val sentDate: LocalDate,
        @SerializedName("accountId") @Expose @JsonAdapter(AccountIdConverter::class) val accountId: Id.AccountId?,
        @SerializedName("expectedAvailability") @Expose @JsonAdapter(LocalDateConverter::class) val expectedAvailability: LocalDate,
        @SerializedName("goalIds") @Expose val savingsGoalIds: Set<GoalId.SavingsGoalId>
) : Parcelable {
    val transferType: TransferType = TransferType.DEPOSIT

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        amount.writeToParcel(out, flags)
        // sentDate is non-null, so it is written without a marker and read back with a non-null
        // cast.
        out.writeSerializable(sentDate)
        if (accountId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            accountId.writeToParcel(out, flags)
        }
        out.writeSerializable(expectedAvailability)
        // The count comes first so the reader knows how many goal IDs follow. For a two-goal set,
        // this writes 2 and then two IDs.
        out.writeInt(savingsGoalIds.size)
        savingsGoalIds.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        @Suppress("Unused")
        val CREATOR = object : Parcelable.Creator<UpcomingTransferEvent> {
            override fun createFromParcel(parcel: Parcel): UpcomingTransferEvent {
                val id = parcel.readLong()
                val amount = Cents.CREATOR.createFromParcel(parcel)
                val sentDate = parcel.readSerializable() as LocalDate
                // A non-zero marker means an account ID follows, mirroring the 0 or 1 written in
                // writeToParcel.
                val accountId = if (parcel.readInt() != 0) Id.AccountId.CREATOR.createFromParcel(parcel) else null
                val availableDate = parcel.readSerializable() as LocalDate
                val size = parcel.readInt()

                // A LinkedHashSet keeps the goals in the order they were read, which is the order
                // the set iterated when it was written.
                val ids = LinkedHashSet<GoalId.SavingsGoalId>(size).apply {
                    repeat(size) { add(GoalId.SavingsGoalId.CREATOR.createFromParcel(parcel)) }
                }
                return UpcomingTransferEvent(
                        id = id,
                        amount = amount,
                        sentDate = sentDate,
                        accountId = accountId,
                        expectedAvailability = availableDate,
                        savingsGoalIds = ids
                )
            }

            override fun newArray(size: Int): Array<UpcomingTransferEvent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
