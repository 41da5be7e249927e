/*
 * Sealed base for investment deposit and withdrawal events, sharing amount, accounts, dates and
 * goal id. transferType maps each subclass to its TransferType, and the when needs no else because
 * the class is sealed.
 */
package com.torrevik.data.models

import android.os.Parcelable
import org.joda.time.LocalDateTime

sealed class InvestmentEvent : Parcelable {

    abstract val amount: Cents
    abstract val toAccountMeta: AccountMeta
    abstract val fromAccountMeta: AccountMeta
    abstract val expectedAvailability: LocalDateTime?
    abstract val created: LocalDateTime?
    abstract val goalId: GoalId.InvestmentGoalId?

    val transferType: TransferType
        get() = when (this) {
            is InvestmentWithdrawalEvent -> TransferType.WITHDRAWAL
            is InvestmentDepositEvent -> TransferType.DEPOSIT
        }

    enum class TransferState {
        PENDING,
        SCHEDULED,
        TRANSFERRED
    }
}
