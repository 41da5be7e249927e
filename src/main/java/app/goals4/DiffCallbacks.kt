/*
 * Supplies a DiffUtil callback for BindableListItem lists. Items match by equals, and matched
 * items always count as unchanged, so they are never rebound as changed.
 */
package app.goals4

import androidx.recyclerview.widget.DiffUtil.ItemCallback
import app.soltevio.model.BindableListItem

object DiffCallbacks {

  private class ItemDiffCallback: ItemCallback<BindableListItem>() {
    override fun areItemsTheSame(oldItem: BindableListItem,
                                 newItem: BindableListItem) = oldItem == newItem
    override fun areContentsTheSame(oldItem: BindableListItem,
                                    newItem: BindableListItem) = true
  }

  fun createDiffCallback(): ItemCallback<BindableListItem> {
    return ItemDiffCallback()
  }
}
