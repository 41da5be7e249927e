/*
 * Converts colors between ARGB ints and the CAM16 appearance model, and searches for a color with
 * a given hue, chroma and L*. fromIntInViewingConditions runs the forward path: ARGB to XYZ
 * through ColorUtils, CAT16 adaptation, nonlinear compression, then hue, J, chroma and the values
 * derived from them. toArgbInViewingConditions runs the reverse path from hue, chroma and J back
 * to XYZ and an ARGB int. solveToIntInViewingConditions bisects chroma, and for each trial chroma
 * findCamByTone bisects J until the rendered color's L* is within 0.2 of the target. Instances are
 * immutable, and the search helpers work in ViewingConditions.DEFAULT.
 */
package app.color;

// A color described by the CAM16 color appearance model.
class Cam16 {
    /**
     * Hue angle in degrees; the forward conversion keeps it in [0, 360).
     */
    private final float hue;
    private final float chroma;
    /**
     * CAM16 lightness J; the white of the viewing conditions gives 100.
     */
    private final float lightness;
    private final float brightness;
    private final float colorfulness;
    private final float saturation;
    /**
     * jstar, astar and bstar are the CAM16-UCS coordinates that distance compares;
     * toArgbInViewingConditions ignores them and reads only hue, chroma and lightness.
     */
    private final float jstar;
    private final float astar;
    private final float bstar;

    /**
     * Stores all nine values as given, without checks, so callers must pass values computed
     * together.
     */
    Cam16(float hue, float chroma, float lightness, float brightness, float colorfulness, float saturation, float jstar, float astar, float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.colorfulness = colorfulness;
        this.saturation = saturation;
        this.jstar = jstar;
        this.astar = astar;
        this.bstar = bstar;
    }

    // Bisects lightness J for a color of the given hue and chroma whose L* is close to tone.
    private static Cam16 findCamByTone(float hue, float chroma, float tone) {
        // Stays null if no J step passes both the tone check and the hue-drift check; callers
        // treat null as "no match at this chroma".
        Cam16 answer = null;
        // The 1000 starting values only matter for the early exit below, which needs both deltas
        // to be exactly zero.
        float bestDelta = 1000.0f;
        float bestChromaDelta = 1000.0f;
        // lowChroma and highChroma bound the J value passed as the first argument to fromJch;
        // halving 0 to 100 takes 14 steps to get under the 0.01 width.
        float lowChroma = 0.0f;
        float highChroma = 100.0f;
        while (Math.abs(lowChroma - highChroma) > 0.01f) {
            float midChroma = ((highChroma - lowChroma) / 2.0f) + lowChroma;
            // The tone is measured on the rendered ARGB color, that is, on what would actually be
            // returned.
            int argb = fromJch(midChroma, chroma, hue).toArgb();
            float midTone = ColorUtils.argbToLstar(argb);
            float delta = Math.abs(tone - midTone);
            // A candidate within 0.2 L* of the target is read back with fromInt and compared with
            // a color that has its own J and chroma but the requested hue; only a distance of 1.0
            // or less counts as a match.
            if (delta < 0.2f) {
                Cam16 cam = fromInt(argb);
                float deltaChroma = cam.distance(fromJch(cam.getLightness(), cam.getChroma(), hue));
                if (deltaChroma <= 1.0f) {
                    // A later passing step overwrites an earlier one without comparing deltas, so
                    // the result is the last candidate that passed.
                    answer = cam;
                    bestDelta = delta;
                    bestChromaDelta = deltaChroma;
                }
            }
            if (bestDelta == 0.0f && bestChromaDelta == 0.0f) {
                break;
            }
            // Relies on L* rising with J. Example: with target 50, a first trial at J 50 that
            // measures 48 sets lowChroma to 50, so the next trial is 75.
            if (midTone < tone) {
                lowChroma = midChroma;
            } else {
                highChroma = midChroma;
            }
        }
        return answer;
    }

    /**
     * Only the red, green and blue channels are read, so alpha has no effect.
     */
    static Cam16 fromInt(int argb) {
        return fromIntInViewingConditions(argb, ViewingConditions.DEFAULT);
    }

    static Cam16 fromIntInViewingConditions(int argb, ViewingConditions viewingConditions) {
        float[] xyz = ColorUtils.argbToXyz(argb);
        float x = xyz[0];
        float y = xyz[1];
        float z = xyz[2];
        float rC = (ColorUtils.cat16Matrix[0][0] * x) + (ColorUtils.cat16Matrix[0][1] * y) + (ColorUtils.cat16Matrix[0][2] * z);
        float gC = (ColorUtils.cat16Matrix[1][0] * x) + (ColorUtils.cat16Matrix[1][1] * y) + (ColorUtils.cat16Matrix[1][2] * z);
        float bC = (ColorUtils.cat16Matrix[2][0] * x) + (ColorUtils.cat16Matrix[2][1] * y) + (ColorUtils.cat16Matrix[2][2] * z);
        // Scales each adapted channel by the per-channel factor from getRgbD.
        float rD = viewingConditions.getRgbD()[0] * rC;
        float gD = viewingConditions.getRgbD()[1] * gC;
        float bD = viewingConditions.getRgbD()[2] * bC;
        // Compression works on the absolute value so the 0.42 power never gets a negative base,
        // and signum restores the sign; each response stays under 400 in magnitude.
        double rAF = Math.pow((viewingConditions.getFl() * Math.abs(rD)) / 100.0d, 0.42d);
        double gAF = Math.pow((viewingConditions.getFl() * Math.abs(gD)) / 100.0d, 0.42d);
        double bAF = Math.pow((viewingConditions.getFl() * Math.abs(bD)) / 100.0d, 0.42d);
        float rA = ((Math.signum(rD) * 400.0f) * ((float) rAF)) / (((float) rAF) + 27.13f);
        float gA = ((Math.signum(gD) * 400.0f) * ((float) gAF)) / (((float) gAF) + 27.13f);
        float bA = ((Math.signum(bD) * 400.0f) * ((float) bAF)) / (((float) bAF) + 27.13f);
        // a and b are the opponent axes. p1 feeds lightness through ac, and p2 is the denominator
        // term of the chroma formula.
        float a = ((float) (((11.0d * rA) + (-12.0d * gA)) + bA)) / 11.0f;
        float b = ((float) ((rA + gA) - (bA * 2.0d))) / 9.0f;
        float u = 20.0f * gA;
        float p2 = ((20.0f * rA) + u + (21.0f * bA)) / 20.0f;
        float p1 = ((40.0f * rA) + u + bA) / 20.0f;
        float atanDegrees = (((float) Math.atan2(b, a)) * 180.0f) / 3.1415927f;
        // atan2 yields -180 to 180 degrees, so negative angles are shifted up: -30 becomes 330.
        float hue = atanDegrees < 0.0f ? atanDegrees + 360.0f : atanDegrees >= 360.0f ? atanDegrees - 360.0f : atanDegrees;
        float hueRadians = (3.1415927f * hue) / 180.0f;
        float ac = p1 * viewingConditions.getNbb();
        float lightness = ((float) Math.pow(ac / viewingConditions.getAw(), viewingConditions.getC() * viewingConditions.getZ())) * 100.0f;
        // j is an intermediate term, not J (J is held in lightness); multiplied by the FL root it
        // gives brightness, the same formula fromJchInViewingConditions uses.
        float j = 4.0f / viewingConditions.getC() * ((float) Math.sqrt(lightness / 100.0f)) * (viewingConditions.getAw() + 4.0f);
        float brightness = j * viewingConditions.getFlRoot();
        // Hues below 20.14 are raised by 360 before the eccentricity cosine; for example, hue 10
        // is evaluated as 370.
        float huePrime = hue < 20.14d ? hue + 360.0f : hue;
        float eHue = 0.25f * ((float) (Math.cos(((huePrime * 3.141592653589793d) / 180.0d) + 2.0d) + 3.8d));
        float t = ((eHue * 3846.1538f) * viewingConditions.getNc()) * viewingConditions.getNcb();
        float p22 = t * ((float) Math.sqrt((a * a) + (b * b)));
        // pow is the alpha term, and chroma is alpha times the square root of J/100, so at J 25
        // chroma is half of alpha.
        float pow = ((float) Math.pow(1.64d - Math.pow(0.29d, viewingConditions.getN()), 0.73d)) * ((float) Math.pow(p22 / (p2 + 0.305f), 0.9d));
        float c = (((float) Math.sqrt(lightness / 100.0d)) * pow) * 1.0f;
        float chroma = c;
        float colorfulness = chroma * viewingConditions.getFlRoot();
        float p12 = (pow * viewingConditions.getC()) / (viewingConditions.getAw() + 4.0f);
        float t2 = (((float) Math.sqrt(p12)) * 50.0f) / 1.0f;
        // J* = 1.7J/(1 + 0.007J), so J 100 maps to 170/1.7 = 100. M* is 43.85965 times ln(1 +
        // 0.0228M), and a* and b* place M* at the hue angle.
        float jstar = ((1.7f * lightness) / ((0.007f * lightness) + 1.0f)) * 1.0f;
        float m2 = 43.85965f * ((float) Math.log((0.0228f * colorfulness) + 1.0f));
        return new Cam16(hue, chroma, lightness, brightness, colorfulness, t2, jstar, m2 * ((float) Math.cos(hueRadians)), m2 * ((float) Math.sin(hueRadians)));
    }

    private static Cam16 fromJch(float j, float c, float h) {
        return fromJchInViewingConditions(j, c, h, ViewingConditions.DEFAULT);
    }

    /**
     * Derives brightness, colorfulness, saturation and the UCS coordinates from J, chroma and hue
     * with the forward formulas; nothing is rendered here, so the result can describe a color that
     * sRGB cannot show.
     */
    private static Cam16 fromJchInViewingConditions(float j, float chromaParam, float hue, ViewingConditions viewingConditions) {
        float hueRadians = (3.1415927f * hue) / 180.0f;
        float brightness = 1.0f * (4.0f / viewingConditions.getC()) * ((float) Math.sqrt(j / 100.0d)) * (viewingConditions.getAw() + 4.0f) * viewingConditions.getFlRoot();
        float c = chromaParam * 1.0f;
        float chroma = c;
        float colorfulness = c * viewingConditions.getFlRoot();
        float t = ((c / ((float) Math.sqrt(j / 100.0d))) * viewingConditions.getC()) / (viewingConditions.getAw() + 4.0f);
        float t2 = (((float) Math.sqrt(t)) * 50.0f) / 1.0f;
        float jstar = ((1.7f * j) / ((0.007f * j) + 1.0f)) * 1.0f;
        float m2 = 43.85965f * ((float) Math.log((0.0228d * colorfulness) + 1.0d));
        return new Cam16(hue, chroma, j, brightness, colorfulness, t2, jstar, m2 * ((float) Math.cos(hueRadians)), m2 * ((float) Math.sin(hueRadians)));
    }

    static int solveToInt(float hueDegrees, float chroma, float lstar) {
        return solveToIntInViewingConditions(hueDegrees, chroma, lstar, ViewingConditions.DEFAULT);
    }

    // Finds a color with the given hue and L*, lowering chroma by bisection until one is found.
    static int solveToIntInViewingConditions(float hueDegrees, float chroma, float lstar, ViewingConditions viewingConditions) {
        // Chroma under 1, or an L* that rounds to 0 or 100 (for example 99.6), skips the search
        // and returns the gray of that L*.
        if (chroma < 1.0d || Math.round(lstar) <= 0.0d || Math.round(lstar) >= 100.0d) {
            return ColorUtils.lstarToArgb(lstar);
        }
        // Hue is clamped, not wrapped: -10 becomes 0 and 370 becomes 360.
        float hueParam = hueDegrees < 0.0f ? 0.0f : Math.min(360.0f, hueDegrees);
        float high = chroma;
        boolean bisectToLimit = true;
        float low = 0.0f;
        Cam16 answer = null;
        // The first pass tries the full chroma and returns at once if it matches. After a miss,
        // chroma is bisected until low and high are under 0.4 apart. Example for chroma 48: a miss
        // at 48 makes the next trial 24, and a hit at 24 sets low to 24 so the next trial is 36.
        for (float bisectToChroma = chroma; Math.abs(low - high) >= 0.4f; bisectToChroma = ((high - low) / 2.0f) + low) {
            // findCamByTone searches in ViewingConditions.DEFAULT; viewingConditions only affects
            // the final rendering.
            Cam16 possibleAnswer = findCamByTone(hueParam, bisectToChroma, lstar);
            if (bisectToLimit) {
                if (possibleAnswer != null) {
                    return possibleAnswer.toArgbInViewingConditions(viewingConditions);
                }
                bisectToLimit = false;
            } else if (possibleAnswer == null) {
                high = bisectToChroma;
            } else {
                low = bisectToChroma;
                answer = possibleAnswer;
            }
        }
        // low only rises on hits, so answer holds the highest chroma that matched; if none
        // matched, the gray of the requested L* is returned.
        return answer == null ? ColorUtils.lstarToArgb(lstar) : answer.toArgbInViewingConditions(viewingConditions);
    }

    /**
     * Euclidean distance over J*, a* and b*, raised to 0.63 and scaled by 1.41. Differences of 3,
     * 4 and 0 give 5, and 1.41 × 5^0.63 ≈ 3.89; identical colors give 0.
     */
    float distance(Cam16 other) {
        float dJ = getJstar() - other.getJstar();
        float dA = getAstar() - other.getAstar();
        float dB = getBstar() - other.getBstar();
        return (float) (1.41d * Math.pow(Math.sqrt((dJ * dJ) + (dA * dA) + (dB * dB)), 0.63d));
    }

    float getAstar() {
        return this.astar;
    }

    float getBstar() {
        return this.bstar;
    }

    float getChroma() {
        return this.chroma;
    }

    float getHue() {
        return this.hue;
    }

    float getLightness() {
        return this.lightness;
    }

    float getJstar() {
        return this.jstar;
    }

    int toArgbInViewingConditions(ViewingConditions viewingConditions) {
        // When chroma or J is zero, alpha is set to 0 instead of dividing by the square root of 0.
        float alpha = getChroma() == 0.0f || getLightness() == 0.0f ? 0.0f : getChroma() / ((float) Math.sqrt(getLightness() / 100.0d));
        // 1.1111 is 1/0.9, which undoes the 0.9 power that the forward path applies to t.
        float t = (float) Math.pow(alpha / Math.pow(1.64d - Math.pow(0.29d, viewingConditions.getN()), 0.73d), 1.1111111111111112d);
        float eHue = 0.25f * (((float) (Math.cos(2.0d + ((getHue() * 3.1415927f) / 180.0f)) + 3.8d)));
        float p1 = ((eHue * 3846.1538f) * viewingConditions.getNc()) * viewingConditions.getNcb();
        // Rebuilds the achromatic response by inverting J = 100(A/Aw)^(cz) from the forward path.
        float p2 = viewingConditions.getAw() * ((float) Math.pow(getLightness() / 100.0d, (1.0d / viewingConditions.getC()) / viewingConditions.getZ())) / viewingConditions.getNbb();
        float hueRadians = ((getHue() * 3.1415927f) / 180.0f) * 1.0f;
        // gamma is the magnitude of the opponent vector; a and b then place it at the hue angle.
        float gamma = (((((0.305f + p2) * 23.0f) * t) / (((23.0f * p1) + ((11.0f * t) * ((float) Math.cos(hueRadians)))) + ((108.0f * t) * ((float) Math.sin(hueRadians))))) * 1.0f) / 1.0f;
        float a = ((float) Math.cos(hueRadians)) * gamma;
        float b = ((float) Math.sin(hueRadians)) * gamma;
        float rA = ((((460.0f * p2) + (451.0f * a)) + (288.0f * b)) / 1403.0f) * 1.0f;
        float gA = ((((460.0f * p2) - (891.0f * a)) - (261.0f * b)) / 1403.0f) * 1.0f;
        float bA = ((((460.0f * p2) - (220.0f * a)) - (6300.0f * b)) / 1403.0f) * 1.0f;
        // If |rA| exceeds 400 the denominator turns negative and Math.max clamps the base to 0;
        // 2.3809 is 1/0.42, which undoes the forward compression.
        float rCBase = (float) Math.max(0.0d, (27.13d * Math.abs(rA)) / (400.0d - Math.abs(rA)));
        float rC = Math.signum(rA) * (100.0f / viewingConditions.getFl()) * 1.0f * ((float) Math.pow(rCBase, 2.380952380952381d));
        float gCBase = (float) Math.max(0.0d, (27.13d * Math.abs(gA)) / (400.0d - Math.abs(gA)));
        float gC = Math.signum(gA) * (100.0f / viewingConditions.getFl()) * 1.0f * ((float) Math.pow(gCBase, 2.380952380952381d));
        float bCBase = (float) Math.max(0.0d, (27.13d * Math.abs(bA)) / (400.0d - Math.abs(bA)));
        float bC = Math.signum(bA) * (100.0f / viewingConditions.getFl()) * 1.0f * ((float) Math.pow(bCBase, 2.380952380952381d));
        // Dividing by getRgbD reverses the per-channel adaptation from the forward path.
        float rF = rC / viewingConditions.getRgbD()[0];
        float gF = gC / viewingConditions.getRgbD()[1];
        float bF = bC / viewingConditions.getRgbD()[2];
        float x = (ColorUtils.cat16InverseMatrix[0][0] * rF) + (ColorUtils.cat16InverseMatrix[0][1] * gF) + (ColorUtils.cat16InverseMatrix[0][2] * bF);
        float y = (ColorUtils.cat16InverseMatrix[1][0] * rF) + (ColorUtils.cat16InverseMatrix[1][1] * gF) + (ColorUtils.cat16InverseMatrix[1][2] * bF);
        float z = (ColorUtils.cat16InverseMatrix[2][0] * rF) + (ColorUtils.cat16InverseMatrix[2][1] * gF) + (ColorUtils.cat16InverseMatrix[2][2] * bF);
        // The XYZ values are on a 0 to 100 scale for Y, the range that XYZToColor takes.
        return androidx.core.graphics.ColorUtils.XYZToColor(x, y, z);
    }

    int toArgb() {
        return toArgbInViewingConditions(ViewingConditions.DEFAULT);
    }
}
