package app.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * space is used directly as a pixel offset.
 */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    // Every item but the first gets the space above it.
    if (parent.getChildAdapterPosition(view) > 0) {
      // Only the top edge is set; the other edges are left as they are.
      outRect.top = space
    }
  }
}
