/*
 * Defines dp and sp constants for spacing, sizes, text sizes and letter spacing. Only the
 * constants not marked private can be used outside this file, and AppTextStyles builds its styles
 * from them.
 */
package app.ui.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// === Spacing ===
private val Spacing16 = 16.dp
/**
 * dp scales with screen density, so 12.dp is 24 pixels at density 2.0.
 */
private val Spacing12 = 12.dp
private val Spacing8 = 8.dp
private val Spacing2 = 2.dp
private val Spacing4 = 4.dp
private val Spacing24 = 24.dp
private val Spacing32 = 32.dp
private val Spacing48 = 48.dp
private val Spacing56 = 56.dp
private val Spacing64 = 64.dp
private val Spacing0 = 0.dp
private val Spacing1 = 1.dp
private val Spacing20 = 20.dp
private val Spacing10 = 10.dp

// === Text sizes ===
private val TextSize8 = 8.sp
private val TextSize4 = 4.sp
val BaseLetterSpacing = 2.sp
val HeadingTextSize = 42.sp
private val TextSize16 = 16.sp
val SubheadingTextSize = 36.sp
private val TextSize12 = 12.sp
private val TextSize24 = 24.sp
val CaptionTextSize = 24.sp
private val TextSize36 = 36.sp
/**
 * Unlike dp, sp also follows the user's font scale, so at scale 1.5 this 16.sp size draws as large
 * as 24.dp.
 */
val BodyTextSize = 16.sp
val BaseTextSize = 16.sp
val LabelTextSize = 12.sp
val ButtonTextSize = 10.sp
private val SecondaryTextSize12 = 12.sp
private val TextSize10 = 10.sp

// === Sizes ===
private val Size3 = 3.dp
private val Size56 = 56.dp
private val Size8 = 8.dp
private val Size24 = 24.dp
private val SecondarySize8 = 8.dp
private val Size4 = 4.dp
private val Size6 = 6.dp
private val Size2 = 2.dp

// === Letter spacing ===
val TightLetterSpacing = (-0.031).sp
