/*
 * Immutable coordinator holding an optional explanation string, null by default.
 */
package app.transactionlock

import app.component.Coordinator

data class TransactionLockedCoordinator(
    val explanation: String? = null
) : Coordinator
