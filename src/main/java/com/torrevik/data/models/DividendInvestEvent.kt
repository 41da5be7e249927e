/*
 * Models a dividend investment event that carries detailed activity items. Its parcel layout has
 * the same four fields in the same order as the deposit event: text, amount as a long, goal id as
 * a long, then the typed item list. Reading and writing must stay in that order.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DividendInvestEvent(
    text: String,
    amount: Cents,
    investmentGoalId: GoalId.InvestmentGoalId,
    @SerializedName("items") @Expose val items: List<TransactionDetailedActivityItem>
) : InvestEvent(text, amount, investmentGoalId) {

    /**
     * Any null string or list read from the parcel fails at the non-null assertion, not later.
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
        parcel.writeTypedList(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DividendInvestEvent> {
        override fun createFromParcel(parcel: Parcel): DividendInvestEvent {
            return DividendInvestEvent(parcel)
        }

        override fun newArray(size: Int): Array<DividendInvestEvent?> {
            return arrayOfNulls(size)
        }
    }
}
