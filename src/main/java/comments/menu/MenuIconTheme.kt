/*
 * Selects plain or _dark drawable variants for the comment menu items.
 */
package comments.menu

enum class MenuIconTheme {
    WHITE, DARK
}
