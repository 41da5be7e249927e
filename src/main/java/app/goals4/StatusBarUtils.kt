package app.goals4

import android.graphics.Color
import android.view.View
import android.view.Window

/**
 * Status bar of a bottom sheet dialog's window: drawn see-through, so the screen beneath shows,
 * with dark icons (a light status bar) unless [isLight] is false.
 */
object StatusBarUtils {
    fun updateStatusBar(rootView: View, window: Window?, isLight: Boolean = true) {
        window?.statusBarColor = Color.TRANSPARENT
        val flags = rootView.systemUiVisibility
        rootView.systemUiVisibility = if (isLight) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
