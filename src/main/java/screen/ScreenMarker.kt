package screen

/**
 * Marks a full screen of the app; it declares nothing.
 */
interface ScreenMarker
