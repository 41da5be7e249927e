/*
 * Static view-binding helpers, marked @JvmStatic so Java callers can use them, that give Android
 * views a background tint, a click action or a list-item view model.
 */
package app.binding

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.ViewCompat
import app.missions.ui.MissionListItemViewModel
import com.torrevik.missions.widgets.MissionListItem

object MissionViewBindings {

  @JvmStatic
  fun setTintColor(view: View, color: Int) {
    // Wraps the single color in a state list, so the view gets the same tint in every state.
    ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color))
  }

  @JvmStatic
  fun setOnClickRunnable(view: View, runnable: Runnable) {
    view.setOnClickListener { runnable.run() }
  }

  @JvmStatic
  fun bindViewModel(view: MissionListItem, viewModel: MissionListItemViewModel) {
    view.setViewModel(viewModel)
  }
}
