/*
 * Shows one upsell page as a list item by writing an image, title and subtitle straight into the
 * views of its data-bound layout.
 */
package app.upsell2

import android.graphics.drawable.Drawable
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.bindings.ImageTitleSubtitleBinding
import app.soltevio.model.BindableListItem
import com.torrevik.R

class UpsellAltPage(
  private val image: Drawable?,
  private val title: String,
  private val subtitle: String
) : BindableListItem() {

  /**
   * UpsellPage returns the same binding variable id.
   */
  override fun bindingVariableId(): Int = 11

  @LayoutRes override fun layoutResId(): Int = R.layout.viewmodel_dream_team_upsell_page_alt

  override fun bind(binding: ViewDataBinding) {
    super.bind(binding)
    (binding as ImageTitleSubtitleBinding).let {
      // A null image leaves the ImageView with no drawable.
      it.image.setImageDrawable(image)
      it.titleText.text = title
      it.subtitleText.text = subtitle
    }
  }
}
