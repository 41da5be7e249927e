/*
 * Full-screen zero-state list item that shows a title, subtitle and button, and runs the given
 * callback when the button is clicked. Equality and hash use only the three texts and ignore the
 * callback.
 */
package app.wallet

import app.soltevio.model.BindableListItem
import com.torrevik.R
import java.util.Objects

class FullscreenZeroStateViewModel(
    val title: String, val subtitle: String, val buttonText: String, private val listener: () -> Unit
) : BindableListItem() {

  private val zeroStateTextSize: Int = 12
  override fun bindingVariableId(): Int {
    return this.zeroStateTextSize
  }

  override fun layoutResId(): Int {
    return R.layout.viewmodel_fullscreen_zero_state
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if ((other == null) || (other.javaClass != this.javaClass)) return false
    other as FullscreenZeroStateViewModel
    // The non-short-circuit or evaluates all three comparisons; any difference makes the items
    // unequal.
    if ((this.title != other.title) or (this.subtitle != other.subtitle) or (this.buttonText != other.buttonText)) return false
    return true
  }

  override fun hashCode(): Int {
    return Objects.hash(this.title, this.subtitle, this.buttonText)
  }

  fun onButtonClick() {
    this.listener.invoke()
  }
}
