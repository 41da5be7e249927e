/*
 * Tab state that uses the bottom bar menu with funding.
 */
package tabs

import com.torrevik.R

class FundingTabState : TabState() {
    override val menuResId: Int
        get() = R.menu.menu_main_bottombar_with_funding
}
