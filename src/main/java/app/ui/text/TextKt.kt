package app.ui.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.theme.ColorPalette
import app.ui.theme.Heading
import app.ui2.clickableIfNotNull

/**
 * The style is always Heading, so callers can set colour and alignment but not
 * typography. A null onClick adds no click handling.
 */
@Composable
fun Text(
        modifier: Modifier = Modifier,
        text: String,
        color: Color = ColorPalette.DEFAULT_BLACK,
        textAlign: TextAlign = TextAlign.Start,
        onClick: (() -> Unit)? = null
) {
        Text(
                text = text,
                color = color,
                modifier = modifier
                        .clickableIfNotNull(onClick),
                textAlign = textAlign,
                style = Heading
        )
}
