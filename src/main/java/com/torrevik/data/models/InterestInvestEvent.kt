/*
 * Is an investment event that also carries a list of activity items, and can be parcelled.
 * writeToParcel and the Parcel constructor must keep the same field order: text, amount as a long,
 * goal id as a long, then the typed item list. Equality comes from InvestEvent, so items play no
 * part in it.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InterestInvestEvent(
    text: String,
    amount: Cents,
    investmentGoalId: GoalId.InvestmentGoalId,

    @field:SerializedName("items")
    @field:Expose
    val items: List<TransactionActivityItem>
) : InvestEvent(text, amount, investmentGoalId) {

    /**
     * The !! calls throw if the parcel holds a null text or item list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Cents(parcel.readLong()),
        GoalId.InvestmentGoalId(parcel.readLong()),

        parcel.createTypedArrayList(TransactionActivityItem.CREATOR)!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeLong(amount.value())
        parcel.writeLong(investmentGoalId.value)

        // Each item is written through its own Parcelable form, and it is read back with
        // TransactionActivityItem.CREATOR.
        parcel.writeTypedList(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR is how the Parcelable framework finds this factory.
     */
    companion object CREATOR : Parcelable.Creator<InterestInvestEvent> {
        override fun createFromParcel(parcel: Parcel): InterestInvestEvent {
            return InterestInvestEvent(parcel)
        }

        override fun newArray(size: Int): Array<InterestInvestEvent?> {
            return arrayOfNulls(size)
        }
    }
}
