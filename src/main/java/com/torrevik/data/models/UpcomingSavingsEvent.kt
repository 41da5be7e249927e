/*
 * Holds one upcoming savings event decoded from JSON by Gson and lets Android pass it between
 * components as a Parcelable. The SerializedName annotations fix the JSON keys, and the goal ID,
 * account ID and date fields go through their own JsonAdapter converters. writeToParcel and the
 * companion CREATOR work as a pair: CREATOR reads fields back in exactly the order they were
 * written, so a new field must go into the same place in both. Each nullable field that is not
 * written as a Serializable is preceded by an int marker, 0 for null and 1 for present.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.converters.gson.AccountIdConverter
import com.torrevik.data.converters.gson.LocalDateConverter
import com.torrevik.data.converters.gson.SavingsGoalIdConverter
import com.torrevik.data.models.rules.ZenleDor
import org.joda.time.LocalDate
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class UpcomingSavingsEvent(
    @SerializedName("id") @Expose val id: Long,
    @SerializedName("amount") @Expose val amount: Cents,
    @SerializedName("goalId") @Expose @JsonAdapter(SavingsGoalIdConverter::class) val savingsGoalId: GoalId.SavingsGoalId?,
    @SerializedName("sentDate") @Expose @JsonAdapter(LocalDateConverter::class) val sentDate: LocalDate?,
    @SerializedName("accountId") @Expose @JsonAdapter(AccountIdConverter::class) val accountId: Id.AccountId?,
    @SerializedName("expectedAvailability") @Expose @JsonAdapter(LocalDateConverter::class) val expectedAvailability: LocalDate?,
    @SerializedName("ruleType") @Expose val ruleType: ZenleDor.RuleType?,
    @SerializedName("eventName") @Expose val eventName: String,
    @SerializedName("ruleId") @Expose val zenleDorId: Long?
) : Parcelable {

    /**
     * Fields go out in constructor order. Changing the order here without the same change in
     * createFromParcel makes every later read land on the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        amount.writeToParcel(out, flags)
        if (savingsGoalId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            savingsGoalId.writeToParcel(out, flags)
        }
        // A null LocalDate needs no marker, because writeSerializable records the null itself and
        // readSerializable hands it back as null.
        out.writeSerializable(sentDate)
        if (accountId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            accountId.writeToParcel(out, flags)
        }
        out.writeSerializable(expectedAvailability)
        if (ruleType == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // The enum travels as its name and is rebuilt with valueOf, which throws if the name
            // matches no RuleType constant.
            out.writeString(ruleType.name)
        }
        // eventName is non-null, so it has no marker and is read back with a non-null assertion.
        out.writeString(eventName)
        if(zenleDorId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(zenleDorId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val MANUAL_TRANSFER = "manual"

        @JvmField @Suppress("Unused")
        val CREATOR = object : Parcelable.Creator<UpcomingSavingsEvent> {
            override fun createFromParcel(parcel: Parcel): UpcomingSavingsEvent {
                return UpcomingSavingsEvent(
                    parcel.readLong(),
                    Cents.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else GoalId.SavingsGoalId.CREATOR.createFromParcel(parcel),
                    parcel.readSerializable() as LocalDate?,
                    if (parcel.readInt() == 0) null else Id.AccountId.CREATOR.createFromParcel(parcel),
                    parcel.readSerializable() as LocalDate?,
                    if (parcel.readInt() == 0) null else ZenleDor.RuleType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    if(parcel.readInt() == 0) null else parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<UpcomingSavingsEvent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
