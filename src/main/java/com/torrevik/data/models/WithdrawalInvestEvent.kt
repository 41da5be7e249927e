/*
 * Models a withdrawal investment event that adds a list of TransactionActivityItem entries to the
 * fields inherited from InvestEvent. The Parcel constructor reads the text, the amount as raw
 * cents, the goal id and then the typed list, which is the same order writeToParcel writes them.
 * The companion CREATOR only delegates to that constructor. equals and hashCode extend the
 * superclass versions with the items list.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WithdrawalInvestEvent(
    text: String,
    amount: Cents,
    investmentGoalId: GoalId.InvestmentGoalId,
    @SerializedName("items")
    @Expose
    val items: List<TransactionActivityItem>
) : InvestEvent(
    text = text,
    amount = amount,
    investmentGoalId = investmentGoalId
) {
    companion object CREATOR : Parcelable.Creator<WithdrawalInvestEvent> {
        override fun createFromParcel(parcel: Parcel): WithdrawalInvestEvent {
            return WithdrawalInvestEvent(parcel)
        }

        override fun newArray(size: Int): Array<WithdrawalInvestEvent?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The read order must match writeToParcel exactly. The !! fails fast if the typed list comes
     * back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Cents(parcel.readLong()),
        GoalId.InvestmentGoalId(parcel.readLong()),
        parcel.createTypedArrayList(TransactionActivityItem.CREATOR)!!,
    ) {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WithdrawalInvestEvent) return false
        // Any mismatch in the inherited fields ends the check before the items are compared.
        if (!super.equals(other)) return false

        return items == other.items
    }

    /**
     * The hash mixes in the same items used by equals, so equal events hash alike.
     */
    override fun hashCode(): Int = Objects.hash(super.hashCode(), items)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeLong(amount.value())
        parcel.writeLong(investmentGoalId.value)
        // This pairs with createTypedArrayList(TransactionActivityItem.CREATOR) in the Parcel
        // constructor.
        parcel.writeTypedList(items)
    }

    override fun describeContents(): Int {
        return 0
    }
}
