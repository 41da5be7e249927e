/*
 * Produces tinted drawables from a resource id or an existing drawable. Colour resources resolve
 * through ContextCompat, and every path ends in applyTint.
 */
package app.goals4

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

object DrawableTinter {

  @JvmStatic
  fun tintDrawable(context: Context, drawable: Drawable, @ColorRes tintColorRes: Int): Drawable =
    applyTint(drawable, ContextCompat.getColor(context, tintColorRes))

  fun getTintedDrawable(context: Context, @DrawableRes drawableRes: Int, @ColorRes tintColorRes: Int): Drawable =
    loadTintedDrawable(context, drawableRes,ContextCompat.getColor(context, tintColorRes))

  fun loadTintedDrawable(context: Context, drawableRes: Int, tintColor: Int): Drawable {
    val drawable: Drawable = ContextCompat.getDrawable(context, drawableRes)!!

    return applyTint(drawable, tintColor)
  }

  fun applyTint(drawable: Drawable, tintColor: Int): Drawable {
    // mutate gives the wrapper its own state, so the tint does not spread to other drawables
    // loaded from the same resource.
    val wrappedDrawable = DrawableCompat.wrap(drawable).mutate()

    DrawableCompat.setTint(wrappedDrawable, tintColor)

    return wrappedDrawable
  }

}
