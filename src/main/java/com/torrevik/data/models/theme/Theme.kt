package com.torrevik.data.models.theme

/**
 * The app's colour theme: light, dark, as the system sets it, or dark while battery saver is on.
 */
enum class Theme {
    LIGHT,
    DARK,
    SYSTEM,
    BATTERY_SAVER
}
