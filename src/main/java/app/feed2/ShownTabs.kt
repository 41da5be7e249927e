/*
 * Records which optional feed tabs are visible; the count is computed lazily once, since both
 * flags are immutable.
 */
package app.feed2

data class ShownTabs(
    val showShared: Boolean = false,
    val showComments: Boolean = false
) {
    val tabCount: Int by lazy {
        // The count never drops below one; both flags true yields 3.
        var count = 1
        if (showShared) {
            count++
        }
        if (showComments) {
            count++
        }
        count
    }

    private val multipleTabs: Boolean by lazy {
        tabCount > 1
    }

    fun hasMultipleTabs(): Boolean {
        return multipleTabs
    }
}
