package colorspace

data class WhitePoint(val x: Float, val y: Float) {

    /**
     * Converts this white point into XYZ triplet (Y = 1).
     */
    fun toXyz(): FloatArray {
        val xyz = FloatArray(3)
        // Dividing by y scales the result so Y is 1; a y of zero gives infinite or NaN components.
        xyz[0] = x / y
        xyz[1] = 1.0f
        xyz[2] = (1.0f - x - y) / y
        return xyz
    }
}
