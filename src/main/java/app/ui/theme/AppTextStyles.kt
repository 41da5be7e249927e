package app.ui.theme

import app.theme.AppTypography
import l1.b0_2
import q1.z_2

/**
 * Every style below copies Base, so its font family reaches all of them unless a copy overrides
 * it.
 */
private val Base = b0_2(
    fontSize = BaseTextSize,
    fontFamily = AppTypography.textFamily,
    letterSpacing = BaseLetterSpacing,
)

val Heading = Base.copy(fontSize = HeadingTextSize, fontWeight = z_2.b.a(), letterSpacing = TightLetterSpacing)

private val Subheading = Base.copy(fontSize = SubheadingTextSize, fontWeight = z_2.b.e(), letterSpacing = TightLetterSpacing)

private val Caption = Base.copy(fontSize = CaptionTextSize, fontWeight = z_2.b.e(), letterSpacing = TightLetterSpacing)

private val Body = Base.copy(fontSize = BodyTextSize, fontWeight = z_2.b.e(), letterSpacing = TightLetterSpacing)

private val BodyBold = Base.copy(fontSize = BodyTextSize, fontWeight = z_2.b.d(), letterSpacing = TightLetterSpacing)

private val Label = Base.copy(fontSize = LabelTextSize, fontWeight = z_2.b.e(), letterSpacing = TightLetterSpacing)

private val LabelBold = Base.copy(fontSize = LabelTextSize, fontWeight = z_2.b.d(), letterSpacing = TightLetterSpacing)

private val Button = Base.copy(fontSize = ButtonTextSize, fontWeight = z_2.b.c(), letterSpacing = TightLetterSpacing)

/**
 * Link sets no fontSize, so it keeps BaseTextSize from Base.
 */
private val Link = Base.copy(fontWeight = z_2.b.c(), letterSpacing = TightLetterSpacing)

/**
 * Hint copies Link, so it inherits BaseTextSize and TightLetterSpacing and changes only the
 * weight.
 */
private val Hint = Link.copy(fontWeight = z_2.b.d())
