/*
 * Immutable row data for a transaction list: an id, three squircle image coordinators, four text
 * fields and an optional click listener. Every field has a default, so callers set only what they
 * need. Equality and hash cover every field except the click listener, so two items that differ
 * only in their listener compare equal.
 */
package app.transaction

import android.view.View
import app.component.Coordinator
import ui.coordinators.SquircleImageCoordinator

class TransactionItem(
    val id: String? = "",
    val squircleImageCoordinator: SquircleImageCoordinator = SquircleImageCoordinator(),
    val title: CharSequence = "",
    val subtitle: CharSequence = "",
    val value: CharSequence = "",
    val valueSubtitle: CharSequence = "",
    val smallSquircleImageCoordinator: SquircleImageCoordinator = SquircleImageCoordinator(),
    val badgeImageCoordinator: SquircleImageCoordinator? = SquircleImageCoordinator(),
    val clickListener: View.OnClickListener? = null)
  : Coordinator {

  /**
   * Text fields are CharSequence and are compared with their own equals, so a String and a
   * different CharSequence type holding the same characters may not be equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TransactionItem) return false
    if (this.id != other.id) return false
    if (this.squircleImageCoordinator != other.squircleImageCoordinator) return false
    if (this.title != other.title) return false
    if (this.subtitle != other.subtitle) return false
    if (this.value != other.value) return false
    if (this.valueSubtitle != other.valueSubtitle) return false
    if (this.smallSquircleImageCoordinator != other.smallSquircleImageCoordinator) return false
    if (this.badgeImageCoordinator != other.badgeImageCoordinator) return false
    return true
  }

  override fun hashCode(): Int {
    // A null id hashes as 0, as does a null badge below. Each step multiplies by 31 before adding
    // the next field, using the same fields that equals compares.
    var result = this.id?.hashCode() ?: 0
    result = 31 * result + this.squircleImageCoordinator.hashCode()
    result = 31 * result + this.title.hashCode()
    result = 31 * result + this.subtitle.hashCode()
    result = 31 * result + this.value.hashCode()
    result = 31 * result + this.valueSubtitle.hashCode()
    result = 31 * result + this.smallSquircleImageCoordinator.hashCode()
    result = 31 * result + (this.badgeImageCoordinator?.hashCode() ?: 0)
    return result
  }

  /**
   * Lists every field, including the click listener, even though equals ignores it.
   */
  override fun toString(): String {
    return "TransactionItemCoordinator(id=" + this.id + ", " +
        "squircleImageCoordinator=" + this.squircleImageCoordinator + ", " +
        "title=" + this.title + ", " +
        "subtitle=" + this.subtitle + ", " +
        "value=" + this.value + ", " +
        "valueSubtitle=" + this.valueSubtitle + ", " +
        "smallSquircleImageCoordinator=" + this.smallSquircleImageCoordinator + ", " +
        "badgeImageCoordinator=" + this.badgeImageCoordinator + ", " +
        "clickListener=" + this.clickListener + ")"
  }
}
