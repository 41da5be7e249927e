/*
 * View contract that receives the current ShownTabs when tab visibility changes.
 */
package app.feed2

import app.awaits.DialogView

interface ShownTabsView : DialogView {
    fun onTabsChanged(shownTabs: ShownTabs)

}
