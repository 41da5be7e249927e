/*
 * Collects the user's transfer choices as mutable, parcelable data: source id, destination id,
 * amount and two bank flags. The Parcelable support lets the holder survive being written to a
 * Parcel. Its predicates classify and validate the choices, and toTransferMoneyRequest converts
 * them into the API request. Callers should check isValid first, because the conversion forces
 * non-null values.
 */
package com.torrevik.transfers.contracts

import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.api.bodies.requests.TransferMoneyRequest
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId.InvestmentGoalId
import com.torrevik.data.models.GoalId.SavingsGoalId
import com.torrevik.data.models.Id
import com.torrevik.data.models.Id.SharedAccountId

class TransferContract {

    /**
     * Simple class to hold user input during the transfer process.
     * Simplifies checks.
     */
    data class TransferMoneyHolder(
        var fromId: Id? = null,
        var toId: Id? = null,
        var amount: Cents? = null,
        var fromTorrevikBank: Boolean = false,
        var toTorrevikBank: Boolean = false
    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<TransferMoneyHolder> {
                // Reads the fields in exactly the order writeToParcel writes them: both ids, then
                // the amount, then the two flags, where any non-zero int means true.
                override fun createFromParcel(parcel: Parcel) = TransferMoneyHolder(
                    parcel.readParcelable<Id>(TransferMoneyHolder::class.java.classLoader),
                    parcel.readParcelable<Id>(TransferMoneyHolder::class.java.classLoader),
                    parcel.readParcelable<Cents>(TransferMoneyHolder::class.java.classLoader),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<TransferMoneyHolder>(size)
            }
        }

        fun isInvestmentGoalTransfer(): Boolean {
            // Matches an investment-goal source paired with a savings-goal or investment-goal
            // destination. isValid rejects exactly these pairs, so any valid holder returns false
            // here.
            return fromId is InvestmentGoalId && toId is SavingsGoalId ||
                    fromId is InvestmentGoalId && toId is InvestmentGoalId
        }

        fun isToSharedAccount(): Boolean {
            // A source from Torrevik bank returns false whatever the destination is. A
            // savings-goal source also returns false.
            return !fromTorrevikBank && fromId !is SavingsGoalId && toId is SharedAccountId
        }

        /**
         * Throws a NullPointerException if fromId, toId or amount is null.
         */
        fun toTransferMoneyRequest() = TransferMoneyRequest(fromId!!, toId!!, amount!!)

        fun hasSameTypeAndValue() = if (fromId != null && toId != null) {
            // Two ids with equal values but different subclasses count as different. A null on
            // either side returns false.
            fromId!!::class == toId!!::class && fromId!!.value == toId!!.value
        } else {
            false
        }

        fun isValid(): Boolean = fromId != null &&
                toId != null &&
                amount != null &&
                Cents.zero != amount &&
                !(fromId is InvestmentGoalId && toId is SavingsGoalId) &&
                !(fromId is InvestmentGoalId && toId is InvestmentGoalId)

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeParcelable(fromId, flags)
            writeParcelable(toId, flags)
            writeParcelable(amount, flags)
            // Booleans are written as 1 or 0 to match the reads in createFromParcel.
            writeInt(if (fromTorrevikBank) 1 else 0)
            writeInt(if (toTorrevikBank) 1 else 0)
            Unit
        }
    }
}
