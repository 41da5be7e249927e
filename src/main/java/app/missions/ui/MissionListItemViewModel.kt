/*
 * Holds the display data for one mission list row: a left image, title, subtitle, optional right
 * drawable and click handler. Its colours are resolved from optional colour strings at
 * construction. Null strings fall back to app resources, and given strings go through
 * Color.parseColor, which throws IllegalArgumentException on text it cannot parse.
 */
package app.missions.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.color.withAlpha
import app.goals4.DrawableTinter
import app.listitems.StyledLayoutViewModel2
import com.torrevik.R
import java.util.Objects

class MissionListItemViewModel(
    context: Context,
    val leftImageUrl: String,
    val title: String,
    val subtitle: String,
    val rightDrawable: Drawable? = null,
    backgroundColor: String? = null,
    textColor: String? = null,
    private val clickListener: ((View) -> Unit)? = null
) : StyledLayoutViewModel2(R.layout.mission_list_item) {

  fun onClick(view: View) {
    clickListener?.invoke(view)
  }

  /**
   * Equality ignores backgroundDrawable and the click listener, so rows that differ only in
   * background or click handling compare equal. hashCode hashes the same six values to stay
   * consistent.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as MissionListItemViewModel

    if (leftImageUrl != other.leftImageUrl) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (rightDrawable != other.rightDrawable) return false
    if (textColorValue != other.textColorValue) return false
    if (textColorSecondary != other.textColorSecondary) return false

    return true
  }

  override fun hashCode(): Int {
    return Objects.hash(leftImageUrl, title, subtitle, rightDrawable, textColorValue,
        textColorSecondary)
  }

  companion object {
    const val SPAN_SIZE = 8
  }

  val backgroundDrawable: Drawable? = if (backgroundColor == null) {
    ContextCompat.getDrawable(context, com.torrevik.R.drawable.rounded_border_bg_white)
  } else {
    DrawableTinter.loadTintedDrawable(
        context,
        com.torrevik.R.drawable.rounded_border,
        Color.parseColor(backgroundColor)
    )
  }

  val textColorValue: Int = if (textColor == null) {
    ContextCompat.getColor(context, com.torrevik.R.color.torrevik_lumin_5)
  } else {
    Color.parseColor(textColor)
  }

  val textColorSecondary: Int = if (textColor == null) {
    ContextCompat.getColor(context, com.torrevik.R.color.torrevik_lumin_70)
  } else {
    // The secondary colour is the same parsed colour with alpha 0x9A, which is 154 of 255, roughly
    // 60% opacity.
    Color.parseColor(textColor).withAlpha(0x9A)
  }
}
