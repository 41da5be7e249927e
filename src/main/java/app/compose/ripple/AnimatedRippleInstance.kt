/*
 * Draws one ripple through a host object fetched from factory: e starts that host with the time
 * and radius the last b call stored and keeps it in ripple, and b refreshes those values before
 * drawing it. ripple and visible live in state holders, and c and d both hand this instance back
 * to factory.a.
 */
package app.compose.ripple

import app.compose.ripple.f_2
import app.compose.ripple.h_2
import app.compose.ripple.i_2
import app.compose.ripple.l_2
import app.compose.ripple.m_2

import d0.g1_2
import d0.q1_2
import d0.r0_2
import d0.w1_2

import l60.o0_2

import t0.s_2

/** Ripple instance that draws its ripple through a host view obtained from [factory]. */
class AnimatedRippleInstance(
    private val bounded: Boolean,
    private val radius: Float,
    private val color: w1_2<s_2>,
    private val alpha: w1_2<f_2>,
    private val factory: i_2
) : m_2(bounded, alpha), g1_2 {
  private val rippleState: r0_2<l_2?> = q1_2.c(null)

  /** Current ripple in this instance */
  private var ripple: l_2?
    get() = rippleState.value
    set(value) {
      rippleState.value = value
    }

  private val visibleState: r0_2<Boolean> = q1_2.c(true)

  /** Toggled to make the instance draw again. */
  private var visible: Boolean
    get() = visibleState.value
    set(value) {
      visibleState.value = value
    }

  private var startTimeMillis: Long = s0.l_2.b.b()
  /**
   * Stays -1 until the first b call, so an e call made before any draw passes -1 to the host.
   */
  private var targetRadius: Int = -1

  private val onFadeOut: () -> Unit = {
    // Forces a redraw by toggling the observed state.
    visible = !visible
  }

  fun resetRipple() {
    ripple = null
  }

  override fun e(interaction: u.p_2, scope: o0_2) {
    val rippleHostView = factory.b(this)
    rippleHostView.b(
        interaction,
        bounded,
        startTimeMillis,
        targetRadius,
        color.value.u(),
        alpha.value.c(),
        onFadeOut,
    )
    ripple = rippleHostView
  }

  override fun a() {}

  override fun b(drawScope: v0.c_2) {
    // Stored here so the next e call can start its host with the values from the latest draw.
    startTimeMillis = drawScope.b()
    targetRadius =
        if (radius.isNaN()) {
          d60.a_2.c(h_2.a(drawScope, bounded, drawScope.b()))
        } else {
          drawScope.E(radius)
        }
    val targetColor = color.value.u()
    val targetAlpha = alpha.value.c()
    drawScope.e0()
    f(drawScope, radius, targetColor)
    val canvas = drawScope.Z().d()
    // Reading the state lets this draw observe it.
    visible
    ripple?.let { r ->
      r.f(drawScope.b(), targetRadius, targetColor, targetAlpha)
      r.draw(t0.c_2.b(canvas))
    }
  }

  override fun g(interaction: u.p_2) {
    // Acts on the current ripple whatever interaction is passed.
    ripple?.e()
  }

  override fun c() {
    fadeOut()
  }

  override fun d() {
    fadeOut()
  }

  private fun fadeOut() {
    factory.a(this)
  }
}
