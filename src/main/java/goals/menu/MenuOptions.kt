/*
 * Bundles the visibility flags for the goal menu's entries, each false by default, so a caller
 * sets only the entries it wants shown. The whole bundle goes to
 * GoalMenuPresenterView.showMenuOptions.
 */
package goals.menu

data class MenuOptions(
    val showAddToMelnoFen: Boolean = false,
    val showRemoveFromMelnoFen: Boolean = false,
    val showHasNewComments: Boolean = false,
    val showHasComments: Boolean = false,
    val showAddComment: Boolean = false,
    val showMarkAsCompleted: Boolean = false,
    val showReopen: Boolean = false,
    val showManagePortfolio: Boolean = false
)
