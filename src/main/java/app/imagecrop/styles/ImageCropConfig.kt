package app.imagecrop.styles

/**
 * Which crop style the crop screen uses; intents carry the ordinal.
 */
enum class ImageCropConfig {
    GOAL,
    PROFILE
}
