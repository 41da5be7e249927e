package app.compose.ripple

import app.compose.ripple.f_2
import app.compose.ripple.o_2

import t0.s_2

/** Ripple theme built from the default ripple color and alpha of a fixed base color. */
internal object DefaultRippleTheme : o_2 {
  override fun a(composer: d0.i_2, index: Int): Long {
    // The v call is paired with H before return; keep them balanced if the body changes.
    composer.v(2042140174)
    val color = o_2.a.b(s_2.b.a(),
        true,
    )
    composer.H()
    return color
  }

  override fun b(composer: d0.i_2, index: Int): f_2 {
    composer.v(-1629816343)
    val alpha = o_2.a.a(
        s_2.b.a(),
        true,
    )
    composer.H()
    return alpha
  }
}
