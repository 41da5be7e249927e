/*
 * Holds the id, hint and text-changed callback for an amount input, with equality and hashing
 * based only on id and hint.
 */
package ui.coordinators

import app.component.Coordinator

data class AmountInputCoordinator(
    private val id: String? = "",
    val hint: CharSequence? = "",
    val onAfterTextChanged: ((text: String) -> Unit)? = null
) : Coordinator {

    // The text callback is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AmountInputCoordinator

        if (id != other.id) return false
        if (hint != other.hint) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id or hint adds 0, so a coordinator with both fields null hashes to 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (hint?.hashCode() ?: 0)
        return result
    }
}
