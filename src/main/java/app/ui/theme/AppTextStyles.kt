/*
 * Builds text styles by copying one base TextStyle and overriding its size, weight and letter
 * spacing, so every style shares the base font family. Only Heading can be used outside this file.
 */
package app.ui.theme

import app.theme.AppTypography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Base's 2.sp letter spacing applies only to Base itself, because every derived style replaces it
 * with TightLetterSpacing.
 */
private val Base = TextStyle(
    fontSize = BaseTextSize,
    fontFamily = AppTypography.textFamily,
    letterSpacing = BaseLetterSpacing,
)

val Heading = Base.copy(fontSize = HeadingTextSize, fontWeight = FontWeight.Light, letterSpacing = TightLetterSpacing)

private val Subheading = Base.copy(fontSize = SubheadingTextSize, fontWeight = FontWeight.Normal, letterSpacing = TightLetterSpacing)

private val Caption = Base.copy(fontSize = CaptionTextSize, fontWeight = FontWeight.Normal, letterSpacing = TightLetterSpacing)

private val Body = Base.copy(fontSize = BodyTextSize, fontWeight = FontWeight.Normal, letterSpacing = TightLetterSpacing)

private val BodyBold = Base.copy(fontSize = BodyTextSize, fontWeight = FontWeight.Bold, letterSpacing = TightLetterSpacing)

private val Label = Base.copy(fontSize = LabelTextSize, fontWeight = FontWeight.Normal, letterSpacing = TightLetterSpacing)

private val LabelBold = Base.copy(fontSize = LabelTextSize, fontWeight = FontWeight.Bold, letterSpacing = TightLetterSpacing)

private val Button = Base.copy(fontSize = ButtonTextSize, fontWeight = FontWeight.Medium, letterSpacing = TightLetterSpacing)

/**
 * Link keeps Base's 16.sp size. Hint copies Link, so it has the same size and tight spacing but a
 * bold weight.
 */
private val Link = Base.copy(fontWeight = FontWeight.Medium, letterSpacing = TightLetterSpacing)

private val Hint = Link.copy(fontWeight = FontWeight.Bold)
