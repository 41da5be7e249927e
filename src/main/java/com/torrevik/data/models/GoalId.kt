/*
 * A sealed GoalId wraps a Long, and its two subclasses mark savings and investment goals. Each
 * subclass passes its companion prefix up to GoalId, which builds a string identifier and maps the
 * subclass to a GoalType. Both subclasses write only the raw Long to a Parcel, so the parcel does
 * not record which subclass wrote it.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable

sealed class GoalId (
        override val value: Long = 0,
        private val prefix: String
) : Id(value) {
    /**
     * Built once on first access; SavingsGoalId(42) gives "s_42" and InvestmentGoalId(7) gives
     * "i_7".
     */
    val identifier: String by lazy { "${prefix}_${value}" }

    /**
     * No else branch is needed because the sealed class has only these two subclasses.
     */
    val type: GoalType by lazy {
        when (this) {
            is SavingsGoalId -> GoalType.SAVINGS_GOAL
            is InvestmentGoalId -> GoalType.INVESTMENT_GOAL
        }
    }

    data class SavingsGoalId(
            override val value: Long = 0
    ) : GoalId(value, prefix) {
        companion object {
            const val prefix = "s"

            @JvmField
            val CREATOR: Parcelable.Creator<SavingsGoalId> = object : Parcelable.Creator<SavingsGoalId> {
                override fun createFromParcel(parcel: Parcel): SavingsGoalId = SavingsGoalId(parcel.readLong())

                override fun newArray(size: Int): Array<SavingsGoalId?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(value)
        }
    }

    data class InvestmentGoalId(
            override val value: Long = 0
    ) : GoalId(value, prefix) {
        companion object {
            const val prefix = "i"

            @JvmField
            val CREATOR: Parcelable.Creator<InvestmentGoalId> = object : Parcelable.Creator<InvestmentGoalId> {
                override fun createFromParcel(parcel: Parcel): InvestmentGoalId = InvestmentGoalId(parcel.readLong())

                override fun newArray(size: Int): Array<InvestmentGoalId?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(value)
        }

    }
}
