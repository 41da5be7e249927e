/*
 * Models a buy event in an investment goal: the inherited text, amount and goal id plus the list
 * of traded items. Gson exposes the items field, and Parcelable carries all four fields through
 * the secondary constructor and writeToParcel.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Objects

class BuyInvestEvent(
    text: String,
    amount: Cents,
    investmentGoalId: GoalId.InvestmentGoalId,
    @SerializedName("items")
    @Expose
    val items: List<TradeActivityItem>
) : InvestEvent(
    text, amount, investmentGoalId
) {

    /**
     * Reads the fields in the same order writeToParcel writes them: text, amount as raw cents,
     * goal id, then the item list; a null text or list throws here because of the !! assertions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Cents(parcel.readLong()),
        GoalId.InvestmentGoalId(parcel.readLong()),
        parcel.createTypedArrayList(TradeActivityItem.CREATOR)!!
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BuyInvestEvent) return false
        if (!super.equals(other)) return false
        return items == other.items
    }

    /**
     * Combines the parent hash with items, so events that equals treats as equal also hash alike.
     */
    override fun hashCode(): Int {
        return Objects.hash(super.hashCode(), items)
    }

    /**
     * Any change to this write order must be matched in the Parcel constructor, or later fields
     * are read from the wrong positions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeLong(amount.value())
        parcel.writeLong(investmentGoalId.value)
        parcel.writeTypedList(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuyInvestEvent> {
        override fun createFromParcel(parcel: Parcel): BuyInvestEvent {
            return BuyInvestEvent(parcel)
        }

        override fun newArray(size: Int): Array<BuyInvestEvent?> {
            return arrayOfNulls(size)
        }
    }
}
