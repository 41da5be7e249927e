/*
 * Sealed tab state whose equality and hash depend only on the menu resource, so any two instances
 * of one kind compare equal; create picks funding or default.
 */
package tabs

import androidx.annotation.MenuRes

sealed class TabState {
    @get:MenuRes abstract val menuResId: Int

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return menuResId == (other as? TabState)?.menuResId
    }

    override fun hashCode(): Int {
        return menuResId
    }

    companion object {
        fun create(fundingEnabled: Boolean): TabState {
            return if (fundingEnabled) FundingTabState() else DefaultTabState()
        }
    }
}
