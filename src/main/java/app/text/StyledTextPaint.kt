package app.text

import android.text.TextPaint
import s0.f_2
import t0.n0_2
import t0.s_2
import t0.u_2
import v1.d_2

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

    private var textDecoration: d_2 = d_2.b.b()
    private var shadow: n0_2 = n0_2.d.a()

    fun applyColor(color: Long) {
        // A color equal to s_2.b.e() leaves the current paint color unchanged.
        if (color != s_2.b.e()) {
            val colorInt = u_2.k(color)
            if (this.color != colorInt) {
                this.color = colorInt
            }
        }
    }

    fun setShadow(shadow: n0_2?) {
        // Null is treated as n0_2.d.a(), which clears the shadow layer.
        val shadow = shadow ?: n0_2.d.a()
        if (this.shadow != shadow) {
            this.shadow = shadow

            if (shadow == n0_2.d.a()) {
                clearShadowLayer()
            } else {
                setShadowLayer(
                        this.shadow.b(),
                        f_2.l(this.shadow.d()),
                        f_2.m(this.shadow.d()),
                        u_2.k(this.shadow.c())
                )
            }
        }
    }

    fun setDecoration(decoration: d_2?) {
        val decoration = decoration ?: d_2.b.b()

        if (textDecoration != decoration) {
            textDecoration = decoration

            // Both flags are recomputed from the same decoration, so a decoration without one of
            // them turns that flag off.
            isUnderlineText = textDecoration.d(d_2.b.c())
            isStrikeThruText = textDecoration.d(d_2.b.a())
        }
    }

}
