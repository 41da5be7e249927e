/*
 * Holds a fixed set of two status strings, NEW and UPDATED.
 */
package bank.connection

val CHANGE_STATUSES = setOf("NEW", "UPDATED")
