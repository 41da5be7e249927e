/*
 * Maps a transaction classification to the drawable resource id of its icon. Most listed types map
 * to one fixed icon, and several share one. RULE_TRANSFER and any type not listed take the dollar
 * icon when income is true and the card icon otherwise, so the income flag matters only for those.
 */
package dalravio

import com.torrevik.R
import com.torrevik.data.models.TransactionClassificationType

fun TransactionClassificationType.transactionIcon(income: Boolean): Int =
        when (this) {
                TransactionClassificationType.INTERNAL_TRANSFER -> R.drawable.ic_icon_transfer_24px
                TransactionClassificationType.GOAL_DEPOSIT -> R.drawable.ic_icon_flag_24px
                // Goal deposits and withdrawals share the flag icon whatever the income flag is.
                TransactionClassificationType.GOAL_WITHDRAWAL -> R.drawable.ic_icon_flag_24px
                TransactionClassificationType.TORREVIK_INCENTIVE -> R.drawable.ic_icon_dollar_24px
                TransactionClassificationType.CHECK_PAYMENT -> R.drawable.ic_icon_sendmoney_24px
                TransactionClassificationType.INTEREST -> R.drawable.ic_icon_percentage_24px
                TransactionClassificationType.CARD_PURCHASE -> R.drawable.ic_icon_cardother_24px
                // Backup withholding shares the percentage icon with INTEREST.
                TransactionClassificationType.BACKUP_WITHHOLDING -> R.drawable.ic_icon_percentage_24px
                TransactionClassificationType.DIRECT_DEPOSIT -> R.drawable.ic_icon_dollar_24px
                TransactionClassificationType.JALVOTOR_DEPOSIT -> R.drawable.ic_icon_jalvotor_24px
                // Example: a rule transfer with income true gets ic_icon_dollar_24px, and with
                // income false gets ic_icon_cardother_24px.
                TransactionClassificationType.RULE_TRANSFER -> {
                    if (income) R.drawable.ic_icon_dollar_24px else R.drawable.ic_icon_cardother_24px
                }
            else -> if (income) R.drawable.ic_icon_dollar_24px else R.drawable.ic_icon_cardother_24px
        }
