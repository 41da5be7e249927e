/*
 * Represents a widget as holding a raw number, being empty, or showing a placeholder; the last two
 * are singletons.
 */
package com.torrevik.design.widgets

sealed class WidgetState {
    /**
     * Equal when raw matches, and raw is the hash, so two instances holding 7 are equal keys.
     */
    class RawNumber(val raw: Int) : WidgetState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RawNumber) return false

            if (raw != other.raw) return false

            return true
        }

        override fun hashCode(): Int {
            return raw
        }

        override fun toString(): String {
            return "Number(raw=$raw)"
        }
    }
    object EmptyState: WidgetState()
    object PlaceholderState: WidgetState()
}
