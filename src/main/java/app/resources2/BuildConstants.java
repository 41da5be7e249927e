/*
 * Holds one int, DEFAULT_VALUE, set to 11 during class initialization.
 */
package app.resources2;

public class BuildConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 11;
    }
}
