/*
 * Adds up to three comment-related action items to a menu, with the dark or white icons chosen by
 * which extension is called. Each flag set in CommentMenuOptions adds its own item. All items
 * share the caller's itemId, so a click handler cannot tell them apart by id. Each item is shown
 * as an action when there is room.
 */
package comments.menu

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import com.torrevik.R

fun Menu.addDarkMenuItems(context: Context, menuOption: CommentMenuOptions, itemId: Int) =
    addMenuItems(this, context, menuOption, itemId, MenuIconTheme.DARK)

fun Menu.addLightMenuItems(context: Context, menuOption: CommentMenuOptions, itemId: Int) =
    addMenuItems(this, context, menuOption, itemId, MenuIconTheme.WHITE)

private fun addMenuItems(
    menu: Menu,
    context: Context,
    menuOption: CommentMenuOptions,
    itemId: Int,
    theme: MenuIconTheme
) {
    // Flags are checked independently, so with all three true the menu gets three items, and with
    // none it is left unchanged.
    if (menuOption.showAddComment) {
        menu
            .add(Menu.NONE, itemId, Menu.NONE, context.getString(R.string.add_comments_menu_option_title))
            .setIcon(
                when (theme) {
                    MenuIconTheme.WHITE -> R.drawable.ic_add_comment
                    MenuIconTheme.DARK -> R.drawable.ic_add_comment_dark
                }
            )
            ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }
    if (menuOption.showHasComments) {
        menu
            .add(Menu.NONE, itemId, Menu.NONE, context.getString(R.string.show_comments_menu_option_title))
            .setIcon(
                when (theme) {
                    MenuIconTheme.WHITE -> R.drawable.ic_has_comments
                    MenuIconTheme.DARK -> R.drawable.ic_has_comments_dark
                }
            )
            ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }
    // The new-comments item reuses the show-comments title and differs only by its icon.
    if (menuOption.showHasNewComments) {
        menu
            .add(Menu.NONE, itemId, Menu.NONE, context.getString(R.string.show_comments_menu_option_title))
            .setIcon(
                when (theme) {
                    MenuIconTheme.WHITE -> R.drawable.ic_has_new_comment
                    MenuIconTheme.DARK -> R.drawable.ic_has_new_comment_dark
                }
            )
            ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }
}
