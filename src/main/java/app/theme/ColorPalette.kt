/*
 * Holds the app's colors as RGB triples: first a base palette, then default aliases built from it.
 * Only NEAR_BLACK and DEFAULT_BLACK are public, and ThemedScaffold uses both as its default theme
 * colors.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object ColorPalette{
    // ------
    // Base Palette
    // ------

    private val BLACK = Color(0, 0, 0)
    /**
     * Color(r, g, b) takes integer channels from 0 to 255 and is fully opaque. NEAR_BLACK is
     * public because the theme uses it as its secondary color.
     */
    val NEAR_BLACK = Color(11, 11, 13)
    private val DARK_GRAY = Color(23, 24, 26)
    private val GRAY = Color(143, 150, 163)
    private val SLATE = Color(171, 176, 186)
    private val SILVER = Color(199, 202, 209)
    private val LIGHT_GRAY = Color(226, 228, 233)
    private val OFF_WHITE = Color(245, 246, 247)
    private val WHITE = Color(255, 255, 255)


    private val GREEN = Color(4, 200, 128)
    private val RED = Color(218, 14, 74)
    private val NAVY = Color(25, 34, 128)
    private val TEAL = Color(31, 168, 206)
    private val YELLOW = Color(255, 221, 121)
    private val ORANGE = Color(255, 115, 0)
    private val PURPLE = Color(54, 20, 102)
    private val CORAL = Color(255, 166, 156)

    private val MINT = Color(220, 245, 236)
    private val DARK_GREEN = Color(3, 128, 82)
    private val CREAM = Color(255, 241, 199)
    private val GOLD = Color(173, 146, 66)
    private val PEACH = Color(255, 233, 215)
    private val RUST = Color(164, 66, 38)
    private val LIGHT_PINK = Color(255, 229, 236)
    private val CRIMSON = Color(204, 47, 87)

    // ---
    // Defaults
    // ---

    val DEFAULT_BLACK = BLACK

    /**
     * Aliases resolve through chains. For example, DEFAULT_LIGHT is DEFAULT_WHITE, which is WHITE
     * (255, 255, 255).
     */
    private val DEFAULT_WHITE = WHITE
    private val DEFAULT_LIGHT = DEFAULT_WHITE
    private val DEFAULT_TEAL = TEAL
    /**
     * Resolves through DEFAULT_BLACK to BLACK (0, 0, 0).
     */
    private val DEFAULT_DARK = DEFAULT_BLACK

    private val DEFAULT_GRAY = GRAY
    private val DEFAULT_SLATE = SLATE
    private val DEFAULT_OFF_WHITE = OFF_WHITE

    // Content Colors
    private val DEFAULT_CONTENT = DEFAULT_LIGHT
    /**
     * Resolves through DEFAULT_CONTENT and DEFAULT_LIGHT, so it ends up as white.
     */
    private val DEFAULT_CONTENT_LIGHT = DEFAULT_CONTENT

}
