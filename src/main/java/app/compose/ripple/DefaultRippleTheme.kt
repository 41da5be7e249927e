package app.compose.ripple

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Ripple theme built from the default ripple color and alpha of a fixed base color. */
internal object DefaultRippleTheme : RippleTheme {
  @Composable
  override fun defaultColor(): Color {
    // The Compose compiler wraps each body in its own group.
    val color = RippleTheme.defaultRippleColor(Color.Black,
        true,
    )
    return color
  }

  @Composable
  override fun rippleAlpha(): RippleAlpha {
    val alpha = RippleTheme.defaultRippleAlpha(
        Color.Black,
        true,
    )
    return alpha
  }
}
