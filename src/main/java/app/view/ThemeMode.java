package app.view;

/**
 * Enum class for the theme modes.
 */
public enum ThemeMode {
    /**
     * Declaration order fixes ordinal(): LIGHT is 0, DARK is 1.
     */
    LIGHT,        // Light theme mode
    DARK;         // Dark theme mode
}
