package app.ui.theme

import w1.g_2
import w1.q_2

// === Spacing ===
private val Spacing16 = g_2.h(16f)
private val Spacing12 = g_2.h(12f)
private val Spacing8 = g_2.h(8f)
private val Spacing2 = g_2.h(2f)
private val Spacing4 = g_2.h(4f)
private val Spacing24 = g_2.h(24f)
private val Spacing32 = g_2.h(32f)
private val Spacing48 = g_2.h(48f)
private val Spacing56 = g_2.h(56f)
private val Spacing64 = g_2.h(64f)
private val Spacing0 = g_2.h(0f)
private val Spacing1 = g_2.h(1f)
private val Spacing20 = g_2.h(20f)
private val Spacing10 = g_2.h(10f)

// === Text sizes ===
private val TextSize8 = q_2.c(8)
private val TextSize4 = q_2.c(4)
/**
 * Public because AppTextStyles builds Base from it; every style there overrides it with
 * TightLetterSpacing.
 */
val BaseLetterSpacing = q_2.c(2)
val HeadingTextSize = q_2.c(42)
private val TextSize16 = q_2.c(16)
val SubheadingTextSize = q_2.c(36)
private val TextSize12 = q_2.c(12)
private val TextSize24 = q_2.c(24)
val CaptionTextSize = q_2.c(24)
private val TextSize36 = q_2.c(36)
/**
 * BodyTextSize and BaseTextSize both hold 16 but are separate values, so changing one leaves the
 * other.
 */
val BodyTextSize = q_2.c(16)
val BaseTextSize = q_2.c(16)
val LabelTextSize = q_2.c(12)
val ButtonTextSize = q_2.c(10)
private val SecondaryTextSize12 = q_2.c(12)
private val TextSize10 = q_2.c(10)

// === Sizes ===
private val Size3 = g_2.h(3f)
private val Size56 = g_2.h(56f)
/**
 * Size8 and SecondarySize8 hold the same value but are separate declarations.
 */
private val Size8 = g_2.h(8f)
private val Size24 = g_2.h(24f)
private val SecondarySize8 = g_2.h(8f)
private val Size4 = g_2.h(4f)
private val Size6 = g_2.h(6f)
private val Size2 = g_2.h(2f)

// === Letter spacing ===
val TightLetterSpacing = q_2.b(-0.031)
