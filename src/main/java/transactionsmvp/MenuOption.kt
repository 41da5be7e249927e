package transactionsmvp

/**
 * Options of the transactions screen's menu. MenuOption() shows no comment option.
 */
data class MenuOption(
    val showInfo: Boolean = false,
    val showHasNewComments: Boolean = false,
    val showHasComments: Boolean = false,
    val showAddComment: Boolean = false
)
