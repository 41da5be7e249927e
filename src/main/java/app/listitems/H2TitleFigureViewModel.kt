package app.listitems

import android.view.View
import app.image2.ImageSource
import app.resources2.LayoutRes

/**
 * Does not have a subtitle
 * Has two captions
 */
data class H2TitleFigureViewModel(
  val h2: String,
  val title: String,
  private val image: ImageSource,
  var imageClickListener: View.OnClickListener? = null,
  override val styleRes: Int = 0
) : ImageItemBaseViewModel(
  ImageItemViewModel(
    image = image
  ),
  LayoutRes.h2_title_figure_a
) {}
