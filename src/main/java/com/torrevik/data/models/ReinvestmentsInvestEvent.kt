/*
 * Extends InvestEvent with a Gson-mapped list of detailed activity items and makes the whole event
 * Parcelable. writeToParcel and the Parcel constructor must keep the same order: text, then amount
 * as a long, then goal id as a long, then the typed item list.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReinvestmentsInvestEvent(
        text: String,
        amount: Cents,
        investmentGoalId: GoalId.InvestmentGoalId,
        @Expose
        @SerializedName("items")
        val items: List<TransactionDetailedActivityItem>
) : InvestEvent(text, amount, investmentGoalId) {

    /**
     * Rebuilds Cents and the goal id from their raw longs, and a null text or list makes the !!
     * throw.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            Cents(parcel.readLong()),
            GoalId.InvestmentGoalId(parcel.readLong()),
            parcel.createTypedArrayList(TransactionDetailedActivityItem.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeLong(amount.value())
        parcel.writeLong(investmentGoalId.value)
        // Pairs with createTypedArrayList, which reads each item back through
        // TransactionDetailedActivityItem.CREATOR.
        parcel.writeTypedList(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReinvestmentsInvestEvent> {
        override fun createFromParcel(parcel: Parcel): ReinvestmentsInvestEvent {
            return ReinvestmentsInvestEvent(parcel)
        }

        override fun newArray(size: Int): Array<ReinvestmentsInvestEvent?> {
            return arrayOfNulls(size)
        }
    }
}
