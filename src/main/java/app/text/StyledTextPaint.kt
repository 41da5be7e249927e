package app.text

import android.text.TextPaint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextDecoration

/**
 * As [Paint] don't provide API for tracking styling applied to text, this class resolve restates and keeps applied
 * style. It tries to set new styles only when new and current is different and don't provide a lot of getters.
 */
class StyledTextPaint(flags: Int, density: Float) : TextPaint(flags) {

    /**
     * Set before any text is measured, since TextPaint uses density to scale values given in
     * device-independent units.
     */
    init {
        this.density = density
    }

    private var textDecoration: TextDecoration = TextDecoration.None
    private var shadow: Shadow = Shadow.None

    fun applyColor(color: Color) {
        // Color.Unspecified leaves the current paint color unchanged.
        if (color.isSpecified) {
            val colorInt = color.toArgb()
            if (this.color != colorInt) {
                this.color = colorInt
            }
        }
    }

    fun setShadow(shadow: Shadow?) {
        // Null is treated as Shadow.None, which clears the shadow layer.
        val shadow = shadow ?: Shadow.None
        if (this.shadow != shadow) {
            this.shadow = shadow

            if (shadow == Shadow.None) {
                clearShadowLayer()
            } else {
                setShadowLayer(
                        this.shadow.blurRadius,
                        this.shadow.offset.x,
                        this.shadow.offset.y,
                        this.shadow.color.toArgb()
                )
            }
        }
    }

    fun setDecoration(decoration: TextDecoration?) {
        val decoration = decoration ?: TextDecoration.None

        if (textDecoration != decoration) {
            textDecoration = decoration

            // Both flags are recomputed from the same decoration, so a decoration without one of
            // them turns that flag off.
            isUnderlineText = textDecoration.contains(TextDecoration.Underline)
            isStrikeThruText = textDecoration.contains(TextDecoration.LineThrough)
        }
    }

}
