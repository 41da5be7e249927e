package app.compose.ripple

import app.compose.ripple.f_2
import app.compose.ripple.g_2
import app.compose.ripple.m_2

import d0.g1_2
import d0.q1_2
import d0.w1_2

import l60.o0_2

import t0.s_2

/** Ripple instance that keeps one ripple animation per interaction and draws them itself. */
class RippleInstanceMap(
    /** When true, a ripple starts at the press position. */
    private val bounded: Boolean,

    /** The radius of the ripple. */
    private val radius: Float,

    /** The ripple color. */
    private val color: w1_2<s_2>,

    /** The ripple alpha values. */
    private val alpha: w1_2<f_2>
) : m_2(bounded, alpha), g1_2 {
  private val ripples: m0.r_2<u.p_2, g_2> = q1_2.a()

  override fun e(interaction: u.p_2, scope: o0_2) {
    // Finish all the previous ripples
    ripples.values.forEach { it.h() }
    // Unbounded ripples get a null origin; only bounded ones start at the interaction position.
    val rippleOrigin =
        if (bounded) {
          s0.f_2.d(interaction.a())
        } else {
          null
        }
    val rippleAnimation = g_2(rippleOrigin, radius, bounded)
    ripples[interaction] = rippleAnimation
    // The finally removes the entry even when the animation is cancelled, so ended ripples stop
    // being drawn.
    l60.h_2.d(scope) {
      try {
        rippleAnimation.d()
      } finally {
        ripples.remove(
            interaction,
        )
      }
    }
  }

  override fun g(interaction: u.p_2) {
    ripples[interaction]?.h()
  }

  override fun b(drawScope: v0.c_2) {
    val targetColor = color.value.u()
    drawScope.e0()
    f(drawScope, radius, targetColor)
    drawRipples(drawScope, targetColor)
  }

  override fun a() {}

  /**
   * Drops every ripple at once without finishing its animation.
   */
  override fun c() {
    ripples.clear()
  }

  override fun d() {
    ripples.clear()
  }

  private fun drawRipples(drawScope: v0.e_2, targetColor: Long) {
    ripples.forEach { (_, ripple) ->
      val rippleAlpha = alpha.value.c()
      // The alpha is read once per ripple but is the same for all; a zero alpha skips drawing
      // entirely.
      if (rippleAlpha != 0f) {
        val modulatedColor =
            s_2.k(
                targetColor,
                rippleAlpha.toFloat(),
            )
        ripple.e(drawScope, modulatedColor)
      }
    }
  }
}
