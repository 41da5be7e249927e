package app.goals4

import android.view.View
import android.view.Window

/**
 * Asks for dark status bar icons, for a light surface drawn behind the status bar. The window's
 * decor view carries the flag; without a window the given view does.
 */
fun setLightStatusBar(view: View, window: Window?) {
    val decorView = window?.decorView ?: view
    decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}
