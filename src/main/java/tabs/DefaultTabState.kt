/*
 * Tab state that uses the main bottom bar menu.
 */
package tabs

import com.torrevik.R

class DefaultTabState : TabState() {
    override val menuResId: Int
        get() = R.menu.menu_main_bottombar
}
