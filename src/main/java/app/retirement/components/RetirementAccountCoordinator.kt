/*
 * Holds an optional id, text, checked and recommended flags, bullet points and an optional click
 * listener for a Coordinator entry. Equality and hashing are redefined so title and description
 * compare by their characters across CharSequence implementations.
 */
package app.retirement.components

import android.view.View

import app.component.Coordinator

public data class RetirementAccountCoordinator(
    private val id: String? = "",
    val title: CharSequence = "",
    val description: CharSequence = "",
    val isChecked: Boolean = false,
    val isRecommended: Boolean = false,
    private val bulletPoints: List<String> = emptyList(),
    val onClickListener: View.OnClickListener? = null
) : Coordinator {
    /**
     * Requires the same runtime class, then checks each field in turn and returns false at the
     * first mismatch. Bullet points compare element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RetirementAccountCoordinator
        if (id != other.id) return false
        if (!title.contentEquals(other.title)) return false
        if (!description.contentEquals(other.description)) return false
        if (isChecked != other.isChecked) return false
        if (isRecommended != other.isRecommended) return false
        if (bulletPoints != other.bulletPoints) return false
        return true
    }

    // The click listener takes no part in equality or hashing.
    override fun hashCode(): Int {
        // A null id starts the result at 0. Each later field multiplies the running result by 31
        // before adding its own hash, so field order changes the value. Text fields are hashed
        // through toString to agree with the content comparison in equals.
        var result = id?.hashCode() ?: 0
        result = 31 * result + title.toString().hashCode()
        result = 31 * result + description.toString().hashCode()
        result = 31 * result + isChecked.hashCode()
        result = 31 * result + isRecommended.hashCode()
        result = 31 * result + bulletPoints.hashCode()
        return result
    }
}
