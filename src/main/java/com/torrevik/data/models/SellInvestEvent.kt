/*
 * Sell-side invest event that adds a list of trade items to the text, amount and investment goal
 * held by InvestEvent. It round-trips through a parcel in a fixed order: text, amount as a long,
 * goal id as a long, then the typed item list. The secondary constructor reads exactly what
 * writeToParcel writes, and CREATOR delegates to that constructor.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SellInvestEvent(
    text: String,
    amount: Cents,
    investmentGoalId: GoalId.InvestmentGoalId,
    @Expose @SerializedName("items") val items: List<TradeActivityItem>
) : InvestEvent(text, amount, investmentGoalId) {

    /**
     * Throws if the string or list read back is null, so the parcel must come from writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Cents(parcel.readLong()),
        GoalId.InvestmentGoalId(parcel.readLong()),
        parcel.createTypedArrayList(TradeActivityItem.CREATOR)!!
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SellInvestEvent) return false
        // Inherited fields must match before the items are compared.
        if (!super.equals(other)) return false

        return items == other.items
    }

    override fun hashCode(): Int {
        // Combines the inherited hash with the items, so events that are equal hash alike.
        return Objects.hash(super.hashCode(), items)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeLong(amount.value())
        parcel.writeLong(investmentGoalId.value)
        parcel.writeTypedList(items)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SellInvestEvent> {
        override fun createFromParcel(parcel: Parcel): SellInvestEvent =
            SellInvestEvent(parcel)

        override fun newArray(size: Int): Array<SellInvestEvent?> = arrayOfNulls(size)
    }
}
