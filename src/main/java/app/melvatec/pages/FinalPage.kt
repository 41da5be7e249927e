/*
 * Describes the last list page, which binds through the base class first and then writes the given
 * username into the layout.
 */
package app.melvatec.pages

import androidx.databinding.ViewDataBinding
import app.databinding4.TopBottomGuidelineBinding
import app.soltevio.model.BindableListItem
import com.torrevik.R

class FinalPage(private val username: String) : BindableListItem() {

  override val layoutResId: Int
    get() = R.layout.viewmodel_savvy_shopping_final_page

  override val bindingVariableId: Int
    get() = 11

  override fun bind(binding: ViewDataBinding) {
    super.bind(binding)
    // The type check skips the username when the binding is of another type, so a mismatched
    // layout leaves it unset.
    if (binding is TopBottomGuidelineBinding) {
      binding.username.setText(username)
    }
  }
}
