/*
 * Describes a collapsible checkbox row: an id, a title, a styled paragraph, the checked state and
 * a listener for check changes. Equality and hashing cover the first four fields and leave the
 * listener out, so a change in checked state makes two instances differ but a different listener
 * does not.
 */
package ui.coordinators

import android.text.Spannable
import android.text.SpannableStringBuilder
import app.component.Coordinator

class ListCellCheckboxCollapsibleCoordinator(
  val id: String? = "",
  val title: CharSequence = "",
  val paragraph: Spannable = SpannableStringBuilder(),
  val isChecked: Boolean = false,
  val onCheckedListener: ((Boolean) -> Unit)? = null
) : Coordinator {
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other?.javaClass != javaClass) {
      return false
    }
    val otherCoordinator: ListCellCheckboxCollapsibleCoordinator = other as ListCellCheckboxCollapsibleCoordinator
    if (id != otherCoordinator.id) {
      return false
    }
    if (title != otherCoordinator.title) {
      return false
    }
    if (paragraph != otherCoordinator.paragraph) {
      return false
    }
    if (isChecked != otherCoordinator.isChecked) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    // Hashing starts from title rather than id, a different order from equals; the order only
    // changes the hash value, and equal instances still hash alike.
    var result: Int = title.hashCode()
    result = 31 * result + (id?.hashCode() ?: 0)
    result = 31 * result + paragraph.hashCode()
    result = 31 * result + isChecked.hashCode()
    return result
  }

  public override fun toString(): String =
      "ListCellCheckboxCollapsibleCoordinator(id=$id, title=$title, paragraph=$paragraph, isChecked=$isChecked, onCheckedListener=$onCheckedListener)"
}
