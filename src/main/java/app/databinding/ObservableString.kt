/*
 * An observable string holder that defaults to empty text and bases equality and hashing on its
 * current value.
 */
package app.databinding

import androidx.databinding.ObservableField

class ObservableString : ObservableField<String> {

    constructor() : super("")

    constructor(s: String?) : super(s ?: "")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || ObservableString::class.java != other.javaClass) {
            return false
        }
        val l = other as ObservableString
        return get() == l.get()
    }

    override fun hashCode(): Int {
        // 236 is returned only when the stored value is null.
        return get()?.hashCode() ?: 236
    }

    /**
     * Returns true for both a null and an empty value.
     */
    fun isEmpty(): Boolean {
        return get().isNullOrEmpty()
    }

}
