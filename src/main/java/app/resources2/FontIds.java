/*
 * Holds eleven int constants with consecutive values from 2131296258 to 2131296268 in declaration
 * order. Eight are blank finals set in the static block, so only funkisq and the two semibold
 * fields are compile-time constants.
 */
package app.resources2;

public final class FontIds {
    public static final int funkisq = 2131296258;
    public static final int funkisqheadline_bold;
    public static final int funkisqheadline_light;
    public static final int funkisqheadline_medium;
    public static final int funkisqheadline_regular;
    public static final int funkisqheadline_semibold = 2131296263;
    public static final int funkisqtext_bold;
    public static final int funkisqtext_light;
    public static final int funkisqtext_medium;
    public static final int funkisqtext_regular;
    public static final int funkisqtext_semibold = 2131296268;

    static {
        // Runs once at class initialization; each blank final must get exactly one assignment here
        // or compilation fails.
        funkisqheadline_bold = 2131296259;
        funkisqheadline_light = 2131296260;
        funkisqheadline_medium = 2131296261;
        funkisqheadline_regular = 2131296262;
        funkisqtext_bold = 2131296264;
        funkisqtext_light = 2131296265;
        funkisqtext_medium = 2131296266;
        funkisqtext_regular = 2131296267;
    }
}
