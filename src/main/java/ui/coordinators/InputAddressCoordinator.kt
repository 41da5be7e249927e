/*
 * Models an address input by id, hint and a callback that receives the parsed text after each
 * change, with equals and hashCode kept in step over id and hint.
 */
package ui.coordinators

import app.component.Coordinator

data class InputAddressCoordinator(
    val id: String? = "",
    val hint: CharSequence? = "",
    val onAfterTextChanged: ((parsedInput: String) -> Unit)? = null
) : Coordinator {

    // The callback is left out of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InputAddressCoordinator

        if (id != other.id) return false
        if (hint != other.hint) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id or hint adds 0, so when both are null the hash is 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (hint?.hashCode() ?: 0)
        return result
    }
}
