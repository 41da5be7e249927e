/*
 * Wraps content in MaterialTheme with the app typography and default shapes. Unless the caller
 * passes other colors, it uses a light scheme with black as primary and near-black as secondary.
 */
package app.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * Every lightColors slot that is not named here keeps the Material default.
 */
private val DEFAULT_STYLE =  lightColors(
    primary = ColorPalette.DEFAULT_BLACK,
    secondary = ColorPalette.NEAR_BLACK
)

@Composable
fun ThemedScaffold(
    colors: Colors = DEFAULT_STYLE,
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = colors,
        typography = AppTypography.defaultTextStyle,
        shapes = Shapes(),
        content = content
    )
}
