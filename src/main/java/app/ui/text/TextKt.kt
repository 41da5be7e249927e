package app.ui.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.theme.ColorPalette
import app.ui.theme.AppTextStyles
import app.ui2.clickable

/**
 * The style is always AppTextStyles.heading, so callers can set colour and alignment but not
 * typography. A null onClick is passed to clickable unchanged.
 */
@Composable
fun Text(
        modifier: Modifier = Modifier,
        text: String,
        color: Color = ColorPalette.Black,
        textAlign: TextAlign = TextAlign.Start,
        onClick: (() -> Unit)? = null
) {
        Text(
                text = text,
                color = color,
                modifier = modifier
                        .clickable(onClick),
                textAlign = textAlign,
                style = AppTextStyles.heading
        )
}
