/*
 * Sealed base for the outcomes a transaction list load emits.
 */
package app.transactions3

sealed class TransactionListResult
