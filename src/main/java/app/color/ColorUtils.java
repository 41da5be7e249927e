/*
 * Color-math helpers used by Cam16. They convert between ARGB, linear sRGB scaled to 0–100, XYZ,
 * relative luminance Y and CIE L*, and also provide the CAT16 matrices and a linear interpolation.
 */
package app.color;

import android.graphics.Color;

final class ColorUtils {
    /**
     * cat16InverseMatrix undoes cat16Matrix: Cam16 applies cat16Matrix on the way in and the
     * inverse on the way out.
     */
    static final float[][] cat16InverseMatrix = {new float[]{1.8620678f, -1.0112547f, 0.14918678f}, new float[]{0.38752654f, 0.62144744f, -0.00897398f}, new float[]{-0.0158415f, -0.03412294f, 1.0499644f}};
    /**
     * The reference white is scaled so that Y is 100, matching the 0 to 100 output of
     * linearizeChannel.
     */
    static final float[] whitePoint = {95.047f, 100.0f, 108.883f};
    static final float[][] cat16Matrix = {new float[]{0.401288f, 0.650173f, -0.051461f}, new float[]{-0.250268f, 1.204414f, 0.045854f}, new float[]{-0.002079f, 0.048952f, 0.953127f}};
    /**
     * The middle row yields Y, which argbToY uses on its own.
     */
    static final float[][] srgbToXyzMatrix = {new float[]{0.41233894f, 0.35762063f, 0.18051042f}, new float[]{0.2126f, 0.7152f, 0.0722f}, new float[]{0.01932141f, 0.11916382f, 0.9503448f}};

    // Converts an L* value to a gray ARGB color.
    static int lstarToArgb(float lstar) {
        // L* below 1 returns -16777216 and above 99 returns -1, which are opaque black and opaque
        // white as ARGB ints.
        if (lstar < 1.0f) {
            return -16777216;
        }
        if (lstar > 99.0f) {
            return -1;
        }
        boolean linear = false;
        float y = (16.0f + lstar) / 116.0f;
        // X, Y and Z get the same relative value (cubic above L* 8, linear below), so after
        // scaling by whitePoint the color is a gray.
        float yRelative = lstar > 8.0f ? (y * y) * y : lstar / 903.2963f;
        float cube = (y * y) * y;
        if (cube > 0.008856452f) {
            linear = true;
        }
        float xRelative = linear ? cube : ((116.0f * y) - 16.0f) / 903.2963f;
        float zRelative = linear ? cube : ((116.0f * y) - 16.0f) / 903.2963f;

        float x = xRelative * whitePoint[0];
        float yScaled = yRelative * whitePoint[1];
        float z = zRelative * whitePoint[2];
        return androidx.core.graphics.ColorUtils.XYZToColor(x, yScaled, z);
    }

    static float argbToLstar(int argb) {
        return yToLstar(argbToY(argb));
    }

    static float yToLstar(float y) {
        float yNormalized = y / 100.0f;
        // Below the threshold L* is linear in Y. Above it, Y 100 gives a cube root of 1, and 116 −
        // 16 = 100.
        if (yNormalized <= 0.008856452f) {
            return 903.2963f * yNormalized;
        }
        return (((float) Math.cbrt(yNormalized)) * 116.0f) - 16.0f;
    }

    static float linearizeChannel(int channel) {
        float normalized = channel / 255.0f;
        // Removes the sRGB transfer curve: channel 255 gives 100 and channel 0 gives 0.
        float linear = normalized <= 0.04045f ? normalized / 12.92f : (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4000000953674316d);
        return 100.0f * linear;
    }

    static float[] argbToXyz(int argb) {
        float r = linearizeChannel(Color.red(argb));
        float g = linearizeChannel(Color.green(argb));
        float b = linearizeChannel(Color.blue(argb));
        float x = (srgbToXyzMatrix[0][0] * r) + (srgbToXyzMatrix[0][1] * g) + (srgbToXyzMatrix[0][2] * b);
        float y = (srgbToXyzMatrix[1][0] * r) + (srgbToXyzMatrix[1][1] * g) + (srgbToXyzMatrix[1][2] * b);
        float z = (srgbToXyzMatrix[2][0] * r) + (srgbToXyzMatrix[2][1] * g) + (srgbToXyzMatrix[2][2] * b);

        float[] xyz = {x, y, z};
        return xyz;
    }

    static float argbToY(int argb) {
        float r = linearizeChannel(Color.red(argb));
        float g = linearizeChannel(Color.green(argb));
        float b = linearizeChannel(Color.blue(argb));
        return (srgbToXyzMatrix[1][0] * r) + (srgbToXyzMatrix[1][1] * g) + (srgbToXyzMatrix[1][2] * b);
    }

    static float lstarToY(float lstar) {
        // L* 50 gives (66/116)^3 ≈ 0.184, so Y ≈ 18.4, and yToLstar maps that back to 50.
        float yRelative = lstar > 8.0f ? (float) Math.pow((16.0d + lstar) / 116.0d, 3.0d) : lstar / 903.2963f;
        return 100.0f * yRelative;
    }

    /**
     * Not clamped: with start 10 and stop 20, amount 0.25 gives 12.5, and amounts outside 0 to 1
     * extrapolate.
     */
    static float lerp(float start, float stop, float amount) {
        return start + ((stop - start) * amount);
    }
}
