/*
 * Extends InvestEvent with a list of transaction activity items, which Gson maps from the JSON key
 * items, and makes the event Parcelable. Text, amount and goal id go to the InvestEvent
 * constructor. writeToParcel and the parcel constructor share the order text, amount, goal id,
 * items.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OtherInvestEvent(
    text: String,
    amount: Cents,
    investmentGoalId: GoalId.InvestmentGoalId,

    @Expose @SerializedName("items")
    val items: List<TransactionActivityItem>
) : InvestEvent(text, amount, investmentGoalId) {

    companion object CREATOR : Parcelable.Creator<OtherInvestEvent> {
        override fun createFromParcel(parcel: Parcel): OtherInvestEvent {
            return OtherInvestEvent(parcel)
        }

        override fun newArray(size: Int): Array<OtherInvestEvent?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Items are rebuilt through TransactionActivityItem.CREATOR, which matches writeTypedList in
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        text = parcel.readString()!!,
        amount = Cents(parcel.readLong()),
        investmentGoalId = GoalId.InvestmentGoalId(parcel.readLong()),
        items = parcel.createTypedArrayList(TransactionActivityItem.CREATOR)!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeLong(amount.value())
        // Only the raw Long is written, and reading wraps it again in GoalId.InvestmentGoalId.
        parcel.writeLong(investmentGoalId.value)
        parcel.writeTypedList(items)
    }
}
