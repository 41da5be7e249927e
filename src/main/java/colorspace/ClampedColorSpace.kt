/*
 * Defines a color space whose a and i both pass the first three components through h60.k_2.l with
 * bounds -2 and 2.
 */
package colorspace

import colorspace.b_2
import colorspace.c_2

/**
 * Color space whose components are clamped to the range [-2, 2] in both directions.
 */
class ClampedColorSpace(name: String, id: Int) : c_2(
    name,
    b_2.a.c(),
    id
) {

    private fun clampComponent(x: Float): Float {
        return h60.k_2.l(x, -2f, 2f)
    }

    /**
     * Overwrites indices 0 to 2 of the caller's own array and returns it, so the input needs at
     * least three elements.
     */
    override fun a(v: FloatArray): FloatArray {
        v[0] = clampComponent(v[0])
        v[1] = clampComponent(v[1])
        v[2] = clampComponent(v[2])
        return v
    }

    override fun i(v: FloatArray): FloatArray {
        return a(v)
    }

    /**
     * d and e report the same bounds, 2 and -2, for every component index.
     */
    override fun d(component: Int): Float = 2f
    override fun e(component: Int): Float = -2f
}
