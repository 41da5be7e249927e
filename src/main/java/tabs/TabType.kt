package tabs

import androidx.annotation.IdRes
import com.torrevik.R

/**
 * A tab of MainActivity's bottom bar that a caller can ask for, by the id of its menu item.
 */
enum class TabType(@IdRes val menuItemId: Int) {
    FUNDING(R.id.tab_funding),
    PROFILE(R.id.tab_profile)
}
