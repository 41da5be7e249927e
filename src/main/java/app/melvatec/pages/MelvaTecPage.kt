/*
 * Describes a list page built from an image, title and subtitle; bind runs the base binding first,
 * then copies the three values into a GuidelineTitleBinding.
 */
package app.melvatec.pages

import android.graphics.drawable.Drawable
import androidx.databinding.ViewDataBinding
import app.databinding4.GuidelineTitleBinding
import app.soltevio.model.BindableListItem
import com.torrevik.R

class MelvaTecPage(
  private val image: Drawable,
  private val title: String,
  private val subtitle: String
) : BindableListItem() {

  override val layoutResId: Int
    get() = R.layout.viewmodel_savvy_shopping_page

  override val bindingVariableId: Int
    get() = 11

  override fun bind(binding: ViewDataBinding) {
    super.bind(binding)
    // Any other binding type is left as the base class bound it, with none of the three values
    // set.
    if (binding is GuidelineTitleBinding) {
      binding.image.setImageDrawable(image)
      binding.title.setText(title)
      binding.subtitle.setText(subtitle)
    }
  }
}
