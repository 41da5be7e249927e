/*
 * Immutable name-to-flag pair; as a data class it gets value-based equality and copying.
 */
package app.gatekeeper

data class GateKeeper(val name: String, val value: Boolean)
