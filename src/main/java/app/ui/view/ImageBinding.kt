/*
 * Binds an ImageSource to a SimpleDraweeView, picking how to load it from the source's concrete
 * type. Each call first makes the view visible and resets the rounding, so a view that is bound
 * again does not keep its earlier state. A null source hides the view.
 */
package app.ui.view

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import app.image2.ImageSource
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.drawee.generic.RoundingParams

fun SimpleDraweeView.bindImage(
  source: ImageSource?
) {
  // This has to come first: a view hidden by an earlier null bind only shows again because of this
  // line.
  visibility = View.VISIBLE
  // Rounding is set to null when the source is not a circle, so a circle from an earlier bind is
  // cleared.
  hierarchy.setRoundingParams(
    if (source?.roundAsCircle == true) RoundingParams.asCircle() else null)

  if (source is ImageSource.UrlImage) {
    setImageURI(source.imageUrl)
  } else if (source is ImageSource.UrlPlaceholderImage) {
    setImageURI(source.imageUrl)
    hierarchy.setPlaceholderImage(source.placeholderRes)
  } else if (source is ImageSource.ResImage) {
    setImageResource(source.drawableRes)
  } else if (source is ImageSource.DrawableImage) {
    setImageDrawable(source.drawable)
  } else if (source is ImageSource.InitialsImage){
    // With no initials the image is cleared; otherwise the URI is cleared and only a solid colour
    // background from colorRes is set, and no initials text is drawn here.
    if (source.initials.isEmpty()) {
      setImageDrawable(null)
    } else {
      setImageURI(null as String?)
      hierarchy.setBackgroundImage(
        ColorDrawable(ContextCompat.getColor(context, source.colorRes)))
    }
  } else if (source == null) {
    visibility = View.GONE
  }
}
