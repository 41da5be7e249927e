/*
 * List item for a generic action row. Its text and drawable are resolved from resource ids once,
 * at construction, and clicks go to the given listener.
 */
package app.wallet

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.soltevio.model.BindableListItem
import com.torrevik.R

class GenericActionViewModel(
    context: Context, textResId: Int, drawableResId: Int, private val clickListener: View.OnClickListener) : BindableListItem() {

  val text: String = context.getString(textResId)
  /**
   * Throws if the drawable resource cannot be loaded.
   */
  val drawable: Drawable = ContextCompat.getDrawable(context, drawableResId)!!
  private val variableId: Int = 11

  override fun bindingVariableId(): Int {
    return this.variableId
  }

  override fun layoutResId(): Int {
    return R.layout.viewmodel_generic_action
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) {
      return false
    }
    other as GenericActionViewModel
    // Only the resolved text is compared, so two actions with the same text but different icons or
    // listeners are equal.
    if (this.text != other.text) return false
    return true
  }

  override fun hashCode(): Int {
    return this.text.hashCode()
  }

  fun onClick(view: View) {
    this.clickListener.onClick(view)
  }
}
