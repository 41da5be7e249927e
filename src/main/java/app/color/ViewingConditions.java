/*
 * Computes the factors of the CAM16 color model for one set of surroundings and keeps them in
 * final fields. make turns a white point, an adapting luminance, a background L* and a surround
 * value into those factors. Its steps run in a fixed order, each using values from the ones
 * before, and the constructor only stores the results.
 */
package app.color;

/**
 * The surroundings a color is seen in, as the CAM16 model needs them: Cam16 reads the derived
 * factors through the getters, and DEFAULT is a mid-gray background under sRGB's white point.
 */
final class ViewingConditions {
    /**
     * Surround 2.0 picks the average case, and false makes the degree of adaptation depend on the
     * luminance instead of being full.
     */
    static final ViewingConditions DEFAULT = make(ColorUtils.whitePoint,
            (float) (((200.0d / Math.PI) * ColorUtils.lstarToY(50.0f)) / 100.0d), 50.0f, 2.0f, false);

    private final float aw;
    private final float nbb;
    private final float ncb;
    private final float c;
    private final float nc;
    private final float n;
    /**
     * One adaptation factor per channel, in red, green, blue order, as built in make.
     */
    private final float[] rgbD;
    private final float fl;
    private final float flRoot;
    private final float z;

    /**
     * Only make calls this constructor, so every instance holds a set of factors derived together
     * from the same inputs.
     */
    private ViewingConditions(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbD, float fl, float flRoot, float z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }

    float getAw() {
        return aw;
    }

    float getN() {
        return n;
    }

    float getNbb() {
        return nbb;
    }

    float getNcb() {
        return ncb;
    }

    float getC() {
        return c;
    }

    float getNc() {
        return nc;
    }

    float[] getRgbD() {
        return rgbD;
    }

    float getFl() {
        return fl;
    }

    float getFlRoot() {
        return flRoot;
    }

    float getZ() {
        return z;
    }

    // surround: 0 dark, 1 dim, 2 average; adaptingLuminance in cd/m^2; backgroundLstar on 0 to 100.
    static ViewingConditions make(float[] whitePoint, float adaptingLuminance, float backgroundLstar, float surround, boolean discountingIlluminant) {
        // The white point is carried into CAT16 space by a 3x3 matrix product, giving rW, gW and
        // bW; every later factor that depends on white uses these three.
        float[][] matrix = ColorUtils.cat16Matrix;
        float rW = (whitePoint[0] * matrix[0][0]) + (whitePoint[1] * matrix[0][1]) + (whitePoint[2] * matrix[0][2]);
        float gW = (whitePoint[0] * matrix[1][0]) + (whitePoint[1] * matrix[1][1]) + (whitePoint[2] * matrix[1][2]);
        float bW = (whitePoint[0] * matrix[2][0]) + (whitePoint[1] * matrix[2][1]) + (whitePoint[2] * matrix[2][2]);
        // f is linear in surround: 0 gives 0.8, 1 gives 0.9 and 2 gives 1.0. c interpolates within
        // one of two ranges split at f = 0.9. For surround 2, (1.0 - 0.9) * 10 = 1 gives c = 0.69,
        // and surround 0 gives 0.525.
        float f = (surround / 10.0f) + 0.8f;
        float c = f >= 0.9f ? ColorUtils.lerp(0.59f, 0.69f, (f - 0.9f) * 10.0f) : ColorUtils.lerp(0.525f, 0.59f, (f - 0.8f) * 10.0f);
        // With discounting, adaptation is full (d = 1); otherwise d rises with the adapting
        // luminance and is scaled by f.
        float d = discountingIlluminant ? 1.0f : f * (1.0f - ((1.0f / 3.6f) * ((float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f))));
        // Clamping keeps each channel factor below between no adaptation and full adaptation.
        d = Math.max(0.0f, Math.min(1.0f, d));
        // Each factor blends 100 over the white's channel value with 1, weighted by d: d = 0 gives
        // 1 for every channel, and d = 1 gives 100 / rW and so on.
        float[] rgbD = {((100.0f / rW) * d) + 1.0f - d, ((100.0f / gW) * d) + 1.0f - d, ((100.0f / bW) * d) + 1.0f - d};
        // k shrinks toward 0 as luminance grows, so the linear term of fl dominates at low
        // luminance and the cube-root term at high luminance; a luminance of 0 gives k = 1, k4F =
        // 0 and fl = 0.
        float k = 1.0f / ((5.0f * adaptingLuminance) + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        float fl = (k4 * adaptingLuminance) + (0.1f * k4F * k4F * ((float) Math.cbrt(5.0d * adaptingLuminance)));
        // n is the background's Y relative to the white's Y; z and nbb both follow from it.
        float n = ColorUtils.lstarToY(backgroundLstar) / whitePoint[1];
        float z = ((float) Math.sqrt(n)) + 1.48f;
        float nbb = 0.725f / ((float) Math.pow(n, 0.2d));
        float[] rgbAFactors = {
                (float) Math.pow(((fl * rgbD[0]) * rW) / 100.0d, 0.42d),
                (float) Math.pow(((fl * rgbD[1]) * gW) / 100.0d, 0.42d),
                (float) Math.pow(((fl * rgbD[2]) * bW) / 100.0d, 0.42d)};
        // The white's adapted channels pass through the same saturating response that rgbA stores,
        // and aw weights them into one achromatic value scaled by nbb.
        float[] rgbA = {
                (rgbAFactors[0] * 400.0f) / (rgbAFactors[0] + 27.13f),
                (rgbAFactors[1] * 400.0f) / (rgbAFactors[1] + 27.13f),
                (rgbAFactors[2] * 400.0f) / (rgbAFactors[2] + 27.13f)};
        float aw = ((rgbA[0] * 2.0f) + rgbA[1] + (rgbA[2] * 0.05f)) * nbb;
        // nc is stored as f itself and ncb as the same value as nbb; flRoot is precomputed here as
        // the fourth root of fl.
        return new ViewingConditions(n, aw, nbb, nbb, c, f, rgbD, fl, (float) Math.pow(fl, 0.25d), z);
    }
}
