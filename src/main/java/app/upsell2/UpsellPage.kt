/*
 * Shows an upsell page as a list item. It sets an image on the data-bound layout and gives the
 * layout's nested paragraph binding the title-paragraph coordinator supplied at construction.
 */
package app.upsell2

import android.graphics.drawable.Drawable
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.bindings.TitleParagraphBinding
import app.components.TitleParagraphCoordinator
import app.soltevio.model.BindableListItem
import com.torrevik.R

class UpsellPage(
  private val image: Drawable?,
  private val titleParagraphCoordinator: TitleParagraphCoordinator
) : BindableListItem() {

  override fun bindingVariableId(): Int = 11

  @LayoutRes override fun layoutResId(): Int = R.layout.viewmodel_dream_team_upsell_page

  override fun bind(binding: ViewDataBinding) {
    // The base bind runs before the cast, so a binding of the wrong type fails only after it.
    super.bind(binding)
    (binding as TitleParagraphBinding)
        .apply {
          // Inside apply, image refers to the binding's view, so this@UpsellPage is needed to
          // reach the item's drawable.
          image.setImageDrawable(this@UpsellPage.image)
          paragraph.coordinator = titleParagraphCoordinator
        }
  }
}
