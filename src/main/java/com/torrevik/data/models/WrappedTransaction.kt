/*
 * Presents a Transaction or a ManualEntry through one set of properties. Each value comes from the
 * transaction when one is present and otherwise from the manual entry. If both are null, the
 * manualEntry!! access throws during construction.
 */
package com.torrevik.data.models

import java.util.Date

/**
 * Wrapper for [Transaction] and [ManualEntry] objects.
 */
class WrappedTransaction(
    val transaction: Transaction? = null,
    val manualEntry: ManualEntry? = null
) : Comparable<WrappedTransaction> {
    constructor(t: Transaction) : this(t, null)

    constructor(m: ManualEntry) : this(null, m)

    val isPending: Boolean = transaction?.isPending ?: false
    /**
     * Manual entries are always reported as expenses and as not pending.
     */
    val type: Transaction.Type = transaction?.type ?: Transaction.Type.expense
    // Falls back to the manual entry's date converted to a Date
    val date: Date = transaction?.date ?: manualEntry!!.date.toDateTimeAtStartOfDay().toDate()
    val metadata = transaction?.metadata
    val description: String = transaction?.description ?: manualEntry!!.description
    val id: Long? = transaction?.id ?: manualEntry!!.id
    val amount: Cents = transaction?.amount ?: manualEntry!!.amount

    val isManualEntry: Boolean
        get() = manualEntry != null

    override fun compareTo(other: WrappedTransaction): Int {
        // The operands are reversed, so sorting puts newer dates first. For example, a wrapper
        // dated 1000 ms compared with one dated 2000 ms returns 1, so it sorts after.
        return other.date.time.compareTo(this.date.time)
    }
}
