/*
 * Models a deposit investment event that adds a list of activity items to the text, amount and
 * goal id inherited from InvestEvent. Gson reads it through the serialized names, and Parcelable
 * support lets it pass between Android components. The parcel constructor has to read fields in
 * the exact order writeToParcel writes them.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DepositInvestEvent(
        text: String,
        amount: Cents,
        investmentGoalId: GoalId.InvestmentGoalId,
        @SerializedName("items") @Expose val items: List<TransactionActivityItem>
) : InvestEvent(text, amount, investmentGoalId) {

    /**
     * Reads text, amount, goal id and then items, mirroring writeToParcel; a null string or list
     * makes the non-null assertion throw.
     */
    constructor(parcel: Parcel) : this(
            text = parcel.readString()!!,
            amount = Cents(parcel.readLong()),
            investmentGoalId = GoalId.InvestmentGoalId(parcel.readLong()),
            items = parcel.createTypedArrayList(TransactionActivityItem.CREATOR)!!)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DepositInvestEvent) return false
        // Checks the inherited fields through the superclass before comparing items, so two events
        // with equal items but different amounts are not equal.
        if (!super.equals(other)) return false
        return items == other.items
    }

    override fun hashCode(): Int {
        // Mixes in the superclass hash so it stays consistent with equals, which also checks
        // inherited fields.
        return Objects.hash(super.hashCode(), items)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeLong(amount.value())
        parcel.writeLong(investmentGoalId.value)
        parcel.writeTypedList(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DepositInvestEvent> {
        override fun createFromParcel(parcel: Parcel): DepositInvestEvent {
            return DepositInvestEvent(parcel)
        }

        override fun newArray(size: Int): Array<DepositInvestEvent?> {
            return arrayOfNulls(size)
        }
    }
}
